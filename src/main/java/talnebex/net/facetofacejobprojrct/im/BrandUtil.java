package talnebex.net.facetofacejobprojrct.im;

import android.os.Build;

/**
 * Phone maker checks that pick the vendor push channel (Xiaomi, Huawei/Honor, vivo; else OPPO).
 */
public class BrandUtil {

    public static boolean isBrandXiaoMi() {
        return is("xiaomi") || is("redmi");
    }

    public static boolean isBrandHuawei() {
        return is("huawei") || is("honor");
    }

    public static boolean isBrandVivo() {
        return is("vivo");
    }

    private static boolean is(String brand) {
        return brand.equalsIgnoreCase(Build.BRAND) || brand.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
