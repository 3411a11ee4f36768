package com.selvirel.lrdj.base;

/**
 * Callbacks of the start page's presenter: the version check and the start picture.
 */
public interface StartPageViewImpl
{
	/**
	 * Network or parse failure of either request, since the version and picture requests share it.
	 */
	public void onHttpFailed(Object obj);
	public void onCheckVersionSuccess(Object obj);
	public void onCheckVersionFailed(String code, String msg);
	public void onStartImgSuccess(Object obj);
	public void onStartImgFailed(String code, String msg);
}
