package host;

import android.util.Log;

import com.dravovo.parkour.CppBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's C++ side: a Robolectric shadow of CppBridge's natives that records each
 * call, in order, as "Name(arg,arg)" and logs it under the tag "CppBridge".
 */
@Implements(CppBridge.class)
public class ShadowCppBridge {

    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    @Implementation
    protected static void JavaPayCallBack(String serialId, int result) {
        record("JavaPayCallBack(" + serialId + "," + result + ")");
    }

    @Implementation
    protected static void IsOpenMonthGiftWowan(int open) {
        record("IsOpenMonthGiftWowan(" + open + ")");
    }

    @Implementation
    protected static void NotifyPayWay(int way, int type) {
        record("NotifyPayWay(" + way + "," + type + ")");
    }

    private static void record(String call) {
        calls.add(call);
        Log.i("CppBridge", call);
    }
}
