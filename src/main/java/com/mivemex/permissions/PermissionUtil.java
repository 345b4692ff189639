/*
 * Holds one shared listener and drives a runtime request for the dangerous permissions declared in
 * the manifest. A caller sets the listener with initPermissionUtil and then calls
 * startRequestPermissions. On API 23 and later that launches PermissionActivity, whose onStart
 * calls requestPermission and whose result handler reads the same listener back through
 * getPermissionListener. requestPermission keeps the manifest entries that appear in
 * PermissionConstants.DANGEROUS_PERMISSIONS and are not yet granted, then asks for them with
 * request code 200. Because the listener lives in the singleton, it must be set before the request
 * starts or no callback fires.
 */
package com.mivemex.permissions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/***
 * 默认只处理危险权限 PermissionConstants 中定义的危险权限
 *
 */
public class PermissionUtil
{

    /**
     * Created on the first getInstance call and reused after that, so the listener below outlives
     * each PermissionActivity.
     */
    private static PermissionUtil instance;
    /**
     * Only initPermissionUtil writes this, and every reader skips its callback when it is null.
     */
    private PermissionListener mPermissionListener;

    private static final Lock lock = new ReentrantLock();

    /**
     * Builds the instance under the lock so two threads racing on first use cannot each create one
     * and hold different listeners.
     */
    public static PermissionUtil getInstance()
    {
        try
        {
            lock.lock();
            if (instance == null)
            {
                instance = new PermissionUtil();
            }
        } finally
        {
            lock.unlock();
        }
        return instance;
    }

    public PermissionListener getPermissionListener()
    {
        return mPermissionListener;
    }

    public void initPermissionUtil(PermissionListener mPermissionListener)
    {
        this.mPermissionListener = mPermissionListener;
    }


    public void startRequestPermissions(Activity activity)
    {
        Log.e("", "requestPermission() Build.VERSION.SDK_INT: " + Build.VERSION.SDK_INT);
        // Below API 23, permissions listed in the manifest are granted at install, so no activity
        // is shown and success is reported at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            //透明的Activity
            Intent i = new Intent(activity, PermissionActivity.class);
            // CLEAR_TOP clears any activities that sit above an existing PermissionActivity in the
            // target task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(i);
            // Zero animations on both sides keep the transparent activity from visibly sliding in.
            activity.overridePendingTransition(0, 0);
        }
        else if (mPermissionListener != null)
        {
            mPermissionListener.PermissionGranted();
        }

    }

    /**
     * 请求manifest中声明且尚未授权的危险权限；
     * 如果全部已授权，调用回调并关闭Activity
     *
     * @see #startRequestPermissions(Activity activity)
     */
    protected void requestPermission(Activity activity)
    {
        // Example: for a manifest with INTERNET and CAMERA, where only CAMERA is on the dangerous
        // list and it is not yet granted, this yields just CAMERA; once CAMERA is granted it
        // yields an empty array.
        String[] lstAllDeniedPermission = getPermissionAllDenied(activity, getDangerousPermissionArrayInManifest(activity));
        if (lstAllDeniedPermission.length > 0)
            ActivityCompat.requestPermissions(activity, lstAllDeniedPermission, 200);
        else
        {
            // Nothing is pending, so the listener hears success here rather than through
            // onRequestPermissionsResult, and the host activity closes without animation.
            if (mPermissionListener != null)
                mPermissionListener.PermissionGranted();
            if (activity != null)
            {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }

        }


    }

    /**
     * 检查是否所有权限都已授权
     */
    protected boolean hasAllPermissionsGranted(@NonNull int[] grantResults)
    {
        // Any single denial makes the result false, and an empty array returns true, which is why
        // PermissionActivity checks the length first.
        for (int grantResult : grantResults)
            if (grantResult == PackageManager.PERMISSION_DENIED)
                return false;
        return true;
    }

    /**
     * 获取未授权的权限
     */
    private String[] getPermissionAllDenied(Activity context, String[] lstPermission)
    {
        // Arrays.asList gives a fixed-size list that cannot shrink, so entries are removed from a
        // copy while the loop walks the original array.
        List<String> lstPermissionClone = new ArrayList<String>(Arrays.asList(lstPermission));
        for (String item : lstPermission)
        {
            // remove drops one matching entry per call, so a permission listed twice is removed
            // once for each time it appears.
            if (ActivityCompat.checkSelfPermission(context, item) == PackageManager.PERMISSION_GRANTED)
                lstPermissionClone.remove(item);
        }
        return lstPermissionClone.toArray(new String[]{});
    }

    /**
     * 返回用户曾经的拒绝状态 true：未勾选不再提示  false ：禁止弹出权限请求
     */
    protected boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions)
    {
        // Returns true as soon as any permission may still be asked again, and false for an empty
        // argument list; a false result sends PermissionActivity into its denied branch.
        boolean bResult = false;
        for (String permission : permissions)
        {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
            {
                bResult = true;
                break;
            }
        }
        return bResult;
    }


    /**
     * 缺少权限提示对话框，可跳转至系统设置页面
     */
    protected void showMissingPermissionDialog(final Activity context, final List<String> lstMissingPermission, final PermissionListener listener)
    {

        // The theme is looked up by name in this package, and the view comes from the
        // qs_dialog_permission layout with its cancel and confirm views found by id name.
        Dialog dialog = new Dialog(context, context.getResources().getIdentifier("Theme.NormalDialogStyle", "style", context.getPackageName()));
        final View exitDialogView = View.inflate(context, ResourceLookup.getLayoutId(context, "qs_dialog_permission"), null);
        TextView tv_cancel = exitDialogView.findViewById(ResourceLookup.getViewId(context, "cancel"));
        TextView tv_confirm = exitDialogView.findViewById(ResourceLookup.getViewId(context, "confirm"));

        dialog.setContentView(exitDialogView);
        // Outside taps are ignored, so the dialog closes only through its two buttons or the back
        // key.
        dialog.setCanceledOnTouchOutside(false);

        Window dlgWindow = dialog.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dlgWindow.getAttributes();
        // Width is 80% of the display width, for example 864 px on a 1080 px display, and a
        // dimAmount of 0 leaves the screen behind undimmed.
        lp.width = (int) (d.getWidth() * 0.8);
        lp.gravity = Gravity.CENTER;
        lp.alpha = 1.0f;
        lp.dimAmount = 0f;
        dlgWindow.setAttributes(lp);

        dialog.show();

        tv_cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Cancel reports PermissionQuit first, then closes both the dialog and the
                // permission activity.
                if (listener != null)
                    listener.PermissionQuit();
                dialog.dismiss();
                context.finish();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The activity is left running, so when it starts again its onStart calls
                // requestPermission and the check picks up whatever the user changed in settings.
                dialog.dismiss();
                startAppSettings(context);
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                // Back is consumed and handled like cancel, while other keys return false and keep
                // their default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    if (listener != null)
                    {
                        listener.PermissionQuit();
                    }
                    dialog.dismiss();
                    context.finish();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 跳转至系统设置页面
     */
    private void startAppSettings(Activity context)
    {
        Intent intent = new Intent();
        // Opens the system details page for this app's own package.
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NO_HISTORY keeps the settings screen off the back stack once it is left, and
        // EXCLUDE_FROM_RECENTS keeps it out of the recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }


    /**
     * 获取AndroidManifest.xml里面定义的权限列表
     */
    private String[] getPermissionArrayInManifest(Context context)
    {
        // Stays empty if the package lookup throws or the manifest declares none.
        String[] permissions = new String[0];
        try
        {
            // GET_PERMISSIONS is needed for requestedPermissions to be filled, and that field is
            // null when the manifest requests none.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null)
                permissions = info.requestedPermissions;//获取到声明的权限
        } catch (Exception e)
        {
            // A failed lookup is only logged, so callers get an empty array and request nothing.
            e.printStackTrace();
        }
        return permissions;
    }

    /**
     * 获取manifest声明的危险权限
     */
    private String[] getDangerousPermissionArrayInManifest(Context context)
    {
        String[] lstPermission = getPermissionArrayInManifest(context);
        String[] lstDangerousPermission = PermissionConstants.DANGEROUS_PERMISSIONS;//危险权限列表
        // An empty manifest array is returned unchanged; otherwise the result keeps manifest order
        // and drops every entry missing from the dangerous list.
        if (lstPermission.length > 0)
        {
            // Works on copies for the same reason as getPermissionAllDenied, since lists from
            // asList cannot shrink.
            List<String> lstPermissionTemp = new ArrayList<String>(Arrays.asList(lstPermission));
            List<String> lstDangerousPermissionTemp = new ArrayList<String>(Arrays.asList(lstDangerousPermission));
            for (int index = 0, length = lstPermission.length; index < length; index++)
            {
                if (!lstDangerousPermissionTemp.contains(lstPermission[index]))
                    lstPermissionTemp.remove(lstPermission[index]);
            }
            return lstPermissionTemp.toArray(new String[]{});
        }
        return lstPermission;
    }


}
