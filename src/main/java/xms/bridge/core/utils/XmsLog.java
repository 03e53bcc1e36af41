package xms.bridge.core.utils;

import android.util.Log;

/**
 * Debug log of the calls that the bridge routes to either library.
 */
public final class XmsLog {
    private XmsLog() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
