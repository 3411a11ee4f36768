/*
 * Debug and info logging to Logcat, under the fixed lrdj tag unless a tag is given.
 */
package com.selvirel.lrdj.lib.tools;

import android.util.Log;

/**
 * 日志
 */
public class MyLog
{
	private static final String TAG = "lrdj";

	public static void log(String msg) {
		Log.d(TAG, msg);
	}

	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}

	/**
	 * 系统流程日志
	 */
	public static void writeSystemLog(String msg) {
		Log.i(TAG, msg);
	}
}
