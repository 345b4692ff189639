/*
 * Transparent activity that runs one permission request and routes the system's answer to the
 * listener held by PermissionUtil. onStart asks PermissionUtil to request the missing permissions,
 * and onRequestPermissionsResult then reads the listener back from PermissionUtil and reports a
 * grant, a denial or a cancel. A denial with request code 200 leaves the activity open behind
 * PermissionUtil's settings dialog, while the other handled outcomes finish it.
 */
package com.mivemex.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 功   能：透明Activity，请求权限
 */

public class PermissionActivity extends Activity
{
    private PermissionListener permissionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The field is assigned only in onRequestPermissionsResult, so here it is still null and
        // the log prints true.
        Log.e("sky", "onCreate() mPermissionListener: " + (permissionListener == null));
        setContentView(ResourceLookup.getLayoutId(PermissionActivity.this, "qs_activity_permission"));
        overridePendingTransition(0, 0);
    }


    @Override
    protected void onStart()
    {
        super.onStart();
        // Runs on each start, so the request is repeated whenever the activity becomes visible
        // again while it is still open.
        PermissionUtil.getInstance().requestPermission(PermissionActivity.this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults)
    {
        // Fetched fresh for each result because the singleton owns the listener, not this
        // activity.
        permissionListener = PermissionUtil.getInstance().getPermissionListener();
        // Empty results mean the request was interrupted: that is a cancel, not a grant.
        if (grantResults.length > 0 && PermissionUtil.getInstance().hasAllPermissionsGranted(grantResults))
        {
            if (permissionListener != null)
                permissionListener.PermissionGranted();
            finish();
        }
        else if (grantResults.length > 0 && !PermissionUtil.getInstance().shouldShowRequestPermissionRationale(PermissionActivity.this, permissions))
        {
            // Reached only when no requested permission may still be asked again. For example, the
            // user grants CAMERA and denies a location permission with do-not-ask-again; neither
            // shows a rationale, so the denied list becomes just the location permission. The loop
            // reads both arrays by the same index.
            if (permissions.length != grantResults.length)
                return;
            List<String> lstDenyPermissions = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++)
            {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED)
                    lstDenyPermissions.add(permissions[i]);
            }
            if (permissionListener != null)
            {
                permissionListener.PermissionDenied(requestCode, lstDenyPermissions);
                // Code 200 is the one requestPermission uses; for it the activity stays open under
                // the settings dialog, which finishes it on cancel or back, and other codes finish
                // at once.
                if (requestCode == 200)
                    PermissionUtil.getInstance().showMissingPermissionDialog(PermissionActivity.this, lstDenyPermissions, permissionListener);
                else
                    finish();
            }
            else
                finish();
        }
        else
        {
            // At least one denial may still be asked again, or the request was interrupted.
            if (permissionListener != null)
                permissionListener.PermissionCanceled(requestCode);
            finish();
        }
        overridePendingTransition(0, 0);
    }

    /**
     * Every finish goes through here, including those from the dialog and from PermissionUtil, so
     * none of them plays an exit animation.
     */
    @Override
    public void finish()
    {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
