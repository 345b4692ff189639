package com.unicom.shield;

import android.app.Application;

import com.unicom.dcLoader.Utils;

/**
 * Stand-in for the carrier-billing SDK's application wrapper: its onCreate initialises the billing
 * SDK (Utils).
 */
public class UnicomApplicationWrapper extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.getInstances().initSDK(this);
    }
}
