/*
 * Resolves layout and view ids by name in the calling package at runtime, and getIdentifier
 * returns 0 when no resource has that name.
 */
package com.mivemex.permissions;

import android.content.Context;

/**
 * 本地资源查询工具类
 * 作用：根据资源名得到资源ID
 */
public final class ResourceLookup
{

    public static int getLayoutId(Context context, String resName)
    {
        return context.getResources().getIdentifier(resName, "layout", context.getPackageName());
    }

    public static int getViewId(Context context, String resName)
    {
        return context.getResources().getIdentifier(resName, "id", context.getPackageName());
    }


}
