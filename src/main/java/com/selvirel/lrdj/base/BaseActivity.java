/*
 * Base for the app's activities: on creation it fills AppConfig.appType from the package name if
 * it is still empty and registers the activity with MyApplication. It also reports each resume and
 * pause to the analytics helper in matching pairs.
 */
package com.selvirel.lrdj.base;

import android.app.Activity;
import android.os.Bundle;

import com.selvirel.lrdj.core.config.AppConfig;
import com.selvirel.lrdj.core.util.UmengAnalyticsTools;

public class BaseActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if(AppConfig.appType== null || AppConfig.appType.equals(""))
		{
			AppConfig.getUserType(this);
		}
			
		MyApplication.getInstance().addActivity(this);	
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		
		UmengAnalyticsTools.umengMobclickAgentonResume(this);
		
		// Repeated on every resume, so a missing app type is looked up again whenever the activity
		// returns.
		if(AppConfig.appType== null || AppConfig.appType.equals(""))
		{
			AppConfig.getUserType(this);
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		UmengAnalyticsTools.umengMobclickAgentonPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
}
