/*
 * Holds the single Application instance for getInstance, sets up ImageLoader's unlimited disk
 * cache at startup, and keeps a list of registered screens that exit finishes in one pass.
 */
package com.selvirel.lrdj.base;

import android.app.Activity;
import android.app.Application;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.selvirel.lrdj.core.config.AppConfig;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * Application: keeps every screen so exit() can close them all, and sets up the ImageLoader.
 */
public class MyApplication extends Application
{
	private static MyApplication instance;

	private List<Activity> activityList = new LinkedList<Activity>();

	/**
	 * Null until onCreate has run, so callers must not use it earlier in process start.
	 */
	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		File cacheDir = new File(AppConfig.getImageLoaderCachePath(this));
		// Creates the folder and any missing parents before the cache is built on it.
		cacheDir.mkdirs();
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this)
				.diskCache(new UnlimitedDiskCache(cacheDir)).build();
		ImageLoader.getInstance().init(configuration);
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	/**
	 * 退出应用：关闭所有页面
	 */
	public void exit() {
		for (Activity activity : activityList) {
			activity.finish();
		}
		// Clearing drops the finished screens' references; later addActivity calls start a new
		// list.
		activityList.clear();
	}
}
