package talnebex.net.facetofacejobprojrct.video.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.melvinix.baselibs.mcl.ToastUtil;

/**
 * Opens a map app at a point given in GCJ-02 (AMap) coordinates: Gaode first, then Baidu, then
 * Tencent Maps, whichever is installed.
 */
public class JumpMapUtil {

    public static void jump(Activity activity, double lat, double lon, String name) {
        String label = name == null ? "" : Uri.encode(name);
        String app = activity.getPackageName();
        String[][] maps = {
                {"com.autonavi.minimap", "androidamap://viewMap?sourceApplication=" + app + "&poiname=" + label
                        + "&lat=" + lat + "&lon=" + lon + "&dev=0"},
                {"com.baidu.BaiduMap", "baidumap://map/marker?location=" + lat + "," + lon + "&title=" + label
                        + "&coord_type=gcj02&src=" + app},
                {"com.tencent.map", "qqmap://map/marker?marker=coord:" + lat + "," + lon + ";title:" + label
                        + "&referer=" + app}};
        for (String[] map : maps) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(map[1])).setPackage(map[0]));
                return;
            } catch (ActivityNotFoundException e) {
                // not installed, try the next one
            }
        }
        ToastUtil.show("请先安装地图应用");
    }
}
