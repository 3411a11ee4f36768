package com.selvirel.lrdj.lib.tools;

import android.os.Environment;

/**
 * 常量
 */
public class Constant
{
	/** 幼儿园权限的存储键 */
	public static final String HOME_STATE = "home_state";

	/** 推送已发送用户的存储键 */
	public static final String ISPUSH_SENDSUCCESS_FORUID = "ispush_sendsuccess_foruid";

	/** 应用私有目录的上级，后接包名 */
	public static String privatePath = Environment.getExternalStorageDirectory().getPath() + "/Android/data/";

	/** 图片缓存目录，接在包名后 */
	public static String imgCachePath = "/cache/images";
}
