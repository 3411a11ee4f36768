/*
 * Static pass-throughs to the Umeng MobclickAgent: page resume and pause for session counting, and
 * crash capture switched on.
 */
package com.selvirel.lrdj.core.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟统计
 */
public class UmengAnalyticsTools
{
	/**
	 * Pair with the pause call in the same screen's lifecycle.
	 */
	public static void umengMobclickAgentonResume(Context context) {
		MobclickAgent.onResume(context);
	}

	public static void umengMobclickAgentonPause(Context context) {
		MobclickAgent.onPause(context);
	}

	/**
	 * 设置错误捕获
	 */
	public static void setCatchUncaughtExceptions() {
		MobclickAgent.setCatchUncaughtExceptions(true);
	}
}
