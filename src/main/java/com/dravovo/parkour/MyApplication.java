/*
 * Application class that adds nothing to the wrapper's startup beyond calling its onCreate.
 */
package com.dravovo.parkour;

import com.unicom.shield.UnicomApplicationWrapper;

public class MyApplication extends UnicomApplicationWrapper
{
    @Override
    public void onCreate ()
    {
        super.onCreate();
    }
}
