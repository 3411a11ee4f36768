/*
 * Every call opens the same private file by name, so all callers share one set of keys.
 */
package com.selvirel.lrdj.lib.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one "information" preferences file.
 */
public class MySharedPreferences
{
	public static SharedPreferences getInformationInstance(Context context) {
		return context.getSharedPreferences("information", Context.MODE_PRIVATE);
	}
}
