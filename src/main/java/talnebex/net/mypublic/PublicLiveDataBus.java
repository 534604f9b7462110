package talnebex.net.mypublic;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * Event bus for events shared between modules (video call status, follow/like refreshes); one
 * MutableLiveData per key, shared by both with() forms.
 */
public class PublicLiveDataBus {
    private static final PublicLiveDataBus INSTANCE = new PublicLiveDataBus();
    private final Map<String, MutableLiveData<Object>> bus = new HashMap<>();

    private PublicLiveDataBus() {
    }

    public static PublicLiveDataBus getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        MutableLiveData<Object> data = bus.get(key);
        if (data == null) {
            data = new MutableLiveData<>();
            bus.put(key, data);
        }
        return (MutableLiveData<T>) data;
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }
}
