package talnebex.net.facetofacejobprojrct.Push;

/**
 * Offline-push credentials from the vendor consoles (Xiaomi, OPPO) and the certificate ids that
 * the IM console issues for Huawei and Vivo. The project ships none: they stay empty until the
 * app's own accounts are entered here.
 */
public class PrivateConstants {
    public static String xiaomiPushAppId = "";
    public static String xiaomiPushAppKey = "";
    public static String oppoPushAppKey = "";
    public static String oppoPushAppSecret = "";
    public static long huaweiPushBussinessId = 0;
    public static long vivoPushBussinessId = 0;
}
