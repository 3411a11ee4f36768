/*
 * Starts a screen by class with optional extras, through one shared instance.
 */
package com.selvirel.lrdj.core.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */
public class PageUtils
{
	private static PageUtils pageUtils = new PageUtils();

	public static PageUtils getInstance() {
		return pageUtils;
	}

	public void startActivity(Context context, Class<?> cls) {
		startActivity(context, cls, null);
	}

	public void startActivity(Context context, Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(context, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		// Callers pass an Activity context; Android rejects a start from other contexts without
		// FLAG_ACTIVITY_NEW_TASK, which is not set here.
		context.startActivity(intent);
	}
}
