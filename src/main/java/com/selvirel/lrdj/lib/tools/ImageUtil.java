/*
 * Two helpers that build Universal Image Loader options per call and load a URL into an ImageView,
 * both caching on disk.
 */
package com.selvirel.lrdj.lib.tools;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 图片显示
 */
public class ImageUtil
{
	/**
	 * @param cornerRadius 圆角像素
	 */
	public static void Display(ImageView imageView, String url, int cornerRadius) {
		// Always caches in memory and on disk and rounds the corners; no loading or failure
		// picture is set.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.displayer(new RoundedBitmapDisplayer(cornerRadius)).build();
		ImageLoader.getInstance().displayImage(url, imageView, options);
	}

	public static void Display(ImageView imageView, String url, int loadingRes, int failRes, boolean cacheInMemory,
			ImageLoadingListener listener) {
		// failRes covers both a failed load and an empty or null url; memory caching is the
		// caller's choice.
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(loadingRes)
				.showImageForEmptyUri(failRes).showImageOnFail(failRes).cacheInMemory(cacheInMemory)
				.cacheOnDisk(true).build();
		ImageLoader.getInstance().displayImage(url, imageView, options, listener);
	}
}
