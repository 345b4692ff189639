package com.mivemex.permissions;

import java.util.List;

/**
 * 功   能：权限请求结果接口
 */

public interface PermissionListener
{
    /**
     * 已获取所有权限
     */
    void PermissionGranted();

    /**
     * 权限拒绝
     *
     * @param requestCode         请求码
     * @param lstDeniedPermission 拒绝的权限清单
     */
    void PermissionDenied(int requestCode, List<String> lstDeniedPermission);

    /**
     * 权限被拒绝，仍可再次请求
     *
     * @param requestCode 请求码
     */
    void PermissionCanceled(int requestCode);

    /**
     * 退出
     */
    void PermissionQuit();
}
