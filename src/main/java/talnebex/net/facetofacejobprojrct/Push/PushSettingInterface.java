/*
 * Lets callers register a PushCallback and start push setup with an application Context.
 */
package talnebex.net.facetofacejobprojrct.Push;

import android.content.Context;

public interface PushSettingInterface {

    void setPushCallback(PushCallback pushCallback);

    void initPush(Context applicationContext);

}
