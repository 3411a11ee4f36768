package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's analytics SDK, which no registry serves: it sends nothing and only logs
 * the calls the app makes.
 */
public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    /**
     * Umeng's SDK starts a usage session here for later upload; this stub only writes a debug log.
     */
    public static void onResume(Context context) {
        Log.d(TAG, "onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause " + context.getClass().getSimpleName());
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
        Log.d(TAG, "setCatchUncaughtExceptions " + enabled);
    }
}
