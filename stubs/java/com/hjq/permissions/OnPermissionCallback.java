// Stand-in for XXPermissions (com.hjq.permissions, JitPack-only): the result of a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** @param all true when every requested permission is granted */
    void onGranted(List<String> permissions, boolean all);

    /** @param never true when the permissions can never be granted (not declared in the manifest) */
    void onDenied(List<String> permissions, boolean never);
}
