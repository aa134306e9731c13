package com.lorlalia.sdk.inner.log;

import android.util.Log;

/**
 * The SDK's log: debug for server replies, log for the user's events.
 */
public class EventLogger {
    private static final String TAG = "SdkEvent";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void log(String event) {
        Log.i(TAG, event);
    }
}
