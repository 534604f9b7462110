package talnebex.net.facetofacejobprojrct.dialog;

import android.content.Context;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;

/**
 * Province/city lists for the two-wheel address picker, read from the string array
 * address_province_city ("province:city,city,..."); cities are in the same order as provinces.
 */
public class ParseAddressUtils {
    private static final List<Province> options1Items = new ArrayList<>();
    private static final List<List<String>> options2Items = new ArrayList<>();

    public static class Province implements IPickerViewData {
        private final String name;

        Province(String name) {
            this.name = name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    /** Loads the lists once; later calls keep them. */
    public static synchronized void initAddress(Context context) {
        if (!options1Items.isEmpty()) return;
        for (String line : context.getResources().getStringArray(R.array.address_province_city)) {
            int split = line.indexOf(':');
            if (split <= 0) continue;
            options1Items.add(new Province(line.substring(0, split)));
            options2Items.add(new ArrayList<>(Arrays.asList(line.substring(split + 1).split(","))));
        }
    }

    public static List<Province> getOptions1Items() {
        return options1Items;
    }

    public static List<List<String>> getOptions2Items() {
        return options2Items;
    }
}
