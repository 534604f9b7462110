/*
 * Wraps runtime permission requests for an activity. requestPermissions asks only for the ones
 * still denied. The activity's result callback forwards to requestPermissionsResult, which reports
 * success or failure to the same interface.
 */
package com.melvinix.baselibs.application;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Asks for the permissions a PermissionInterface names and reports success or failure to it.
 */
public class PermissionHelper {
    private final Activity mActivity;
    private final PermissionInterface mPermissionInterface;

    public PermissionHelper(Activity activity, PermissionInterface permissionInterface) {
        this.mActivity = activity;
        this.mPermissionInterface = permissionInterface;
    }

    public void requestPermissions() {
        String[] denied = PermissionUtil.getDeniedPermissions(mActivity, mPermissionInterface.getPermissions());
        // A null from getDeniedPermissions is taken as nothing to ask for, so success is reported
        // at once without a system dialog.
        if (denied == null) {
            mPermissionInterface.requestPermissionsSuccess();
        } else {
            PermissionUtil.requestPermissions(mActivity, denied, mPermissionInterface.getPermissionsRequestCode());
        }
    }

    /**
     * @return true when the result belongs to this helper's request code
     */
    public boolean requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != mPermissionInterface.getPermissionsRequestCode()) {
            return false;
        }
        // An empty result is counted as failure rather than success.
        if (grantResults.length == 0) {
            mPermissionInterface.requestPermissionsFail();
            return true;
        }
        // One denied permission is enough to fail the whole request.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                mPermissionInterface.requestPermissionsFail();
                return true;
            }
        }
        mPermissionInterface.requestPermissionsSuccess();
        return true;
    }
}
