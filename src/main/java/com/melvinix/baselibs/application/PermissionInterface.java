/*
 * Contract a host implements to name the permissions it needs, its request code and its
 * grant-outcome callbacks.
 */
package com.melvinix.baselibs.application;

public interface PermissionInterface {
    /**
     * 设置需要请求进入程序需要申请的权限
     * @return
     */
    String[] getPermissions();

    /**
     * 权限申请成功
     */
    void requestPermissionsSuccess();

    /**
     * 权限申请失败
     */
    void requestPermissionsFail();

    int getPermissionsRequestCode();
}
