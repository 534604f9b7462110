package talnebex.net.facetofacejobprojrct.support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.MediaStore;

import butterknife.internal.DebouncingOnClickListener;

import com.melvinix.baselibs.mcl.LiveDataBus;
import com.tencent.imsdk.v2.V2TIMManager;

import org.robolectric.DefaultTestLifecycle;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import stubs.media.MediaStoreProvider;

import talnebex.net.facetofacejobprojrct.im.TXIMUtils;
import talnebex.net.facetofacejobprojrct.location.LocationFragment;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.TUIKit;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import talnebex.net.mypublic.PublicLiveDataBus;

/**
 * Each test is a newly started app process against a newly started backend: the API stand-in
 * and the IM stand-in go back to their start (not started, nobody signed in), and the process-wide state the app keeps in statics (the event buses,
 * which keep each key's last event, and the location tab's single instance) starts empty.
 * ButterKnife's click guard is a static re-armed by a runnable on the main looper; a test that ends
 * right after a click drops that runnable, so it is re-armed here, or the next test's first click is lost.
 * The device's media store is the stand-in MediaStoreProvider, registered as a phone's system has it.
 */
public class AppTestLifecycle extends DefaultTestLifecycle {
    private static final Class<?> IM_STORE = ReflectionHelpers.loadClass(AppTestLifecycle.class.getClassLoader(),
            "com.tencent.imsdk.v2.IMStore");

    @Override
    public void beforeTest(Method method) {
        super.beforeTest(method);
        AppRunner.server().reset();
        for (String store : new String[]{"profiles", "blackLists", "conversations", "undelivered"}) {
            ((Map<?, ?>) ReflectionHelpers.getStaticField(IM_STORE, store)).clear();
        }
        // the IM SDK (not started, nobody signed in) and chat kit are started anew by the new process, with only its own listeners
        V2TIMManager.getInstance().unInitSDK();
        ReflectionHelpers.setStaticField(TXIMUtils.class, "sInitialized", false);
        ((List<?>) ReflectionHelpers.getField(V2TIMManager.getMessageManager(), "listeners")).clear();
        ((List<?>) ReflectionHelpers.getStaticField(TUIKit.class, "sIMEventListeners")).clear();
        ((List<?>) ReflectionHelpers.getField(ConversationManagerKit.getInstance(), "mConversations")).clear();
        ((Map<?, ?>) ReflectionHelpers.getField(LiveDataBus.getInstance(), "bus")).clear();
        ((Map<?, ?>) ReflectionHelpers.getField(PublicLiveDataBus.getInstance(), "bus")).clear();
        ReflectionHelpers.setStaticField(LocationFragment.class, "fragment", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // the device's media store, which MediaStore.Images.Media.insertImage writes to
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /**
     * Replies still on their way to this test's screens are taken while their session is valid. After the next
     * test's reset the stand-in would refuse that session (600), and a screen left from this test would then sign
     * the next test's user out.
     */
    @Override
    public void afterTest(Method method) {
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            if (AppRunner.server().quietFor(100)) {
                break;
            }
        }
        super.afterTest(method);
    }
}
