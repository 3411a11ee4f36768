/*
 * Process-wide static state for the logged-in user, app identity and screen metrics, backed by the
 * information SharedPreferences from MySharedPreferences. setUserInfo writes a login response to
 * preferences only, and getUserInfo copies the preferences back into the static fields, so callers
 * reload after a write, as setUserPhoto does. getUserType sets appType and pushAppType from the
 * package name. The version and push-state helpers each read or write a single preference key.
 */
package com.selvirel.lrdj.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.selvirel.lrdj.beans.login.LoginResBean;
import com.selvirel.lrdj.beans.login.UserTypeItem;
import com.selvirel.lrdj.lib.tools.Constant;
import com.selvirel.lrdj.lib.tools.ModuleInterface;
import com.selvirel.lrdj.lib.tools.MySharedPreferences;

import java.util.List;

public class AppConfig {

	/**
	 * 登录用户头像
	 */
	public static String userPhoto;// 用户头像

	public static boolean isLogin = false;
	
	public static String userType;// 用户类型
	/**
	 * 用户ID
	 */
	public static String userId;
	/**
	 * 用户名
	 */
	public static String userName;
	/**
	 * 真实姓名 teacherName
	 */
	public static String realName;
	/**
	 * sessionid
	 */
	public static String djsessionid;

	/**
	 * APP当前版本号
	 */
	public static String cVersion = "2.6.0";

	/**
	 * 空字符串
	 */
	public static String Empty = "";

	public static String userNick;// 用户昵称 teacherCode/userCode
	public static String schoolId;// 幼儿园ID
	public static String userSex;// 用户性别
	public static String schoolName = "";// 幼儿园名称
	public static String homeState;// 幼儿园权限
	public static String loginStatus;// 登录状态，4和5表示新用户
	public static String childSex;// 孩子性别
	public static String childBirthDay;// 孩子出生日期
	// 老师专用参数
	/**
	 * 班级ID
	 */
	public static String classId;
	/**
	 * 年级ID
	 */
	public static String gradeId;
	public static String className = "";// 班级名称

	// 家长专用参数
	public static String childId;
	/**
	 * 是否主家长
	 */
	public static String isMajor;
	/**
	 * 家长类别
	 */
	public static String parentType;
	
	public static String pushAppType;//10 : 管理版 11：老师版 12：家长版
	
	public static String BUSINESSSUCCESS = "0";
	public static String LOGOUT = "99999";
	
	public static boolean isDeBug = false;
	
	/**
	 * 屏幕的宽度
	 */
	public static int phoneWidth = 0;
	
	/**
	 * 屏幕的高度
	 */
	public static int phoneHeight = 0;
	
	/**
	 * 屏幕的密度
	 */
	public static int densityDpi = 0;
	
	/**
	 * 屏幕的比例
	 */
	public static float density = 0;
	
	public static String sysType = "0";
	
	
	public static String schoolBgImageUrl;//幼儿园头部背景图片URL
	
	//老师版课程相关参数
	public static String level_Id;//课程ID
	
	/**
	 * Stays empty until getUserType recognizes the package; BaseActivity retries while it is
	 * empty.
	 */
	public static String appType = "";//当前app类型

	public static String CACHE_CONFIG="DJ100020140,DJ100160011,DJ100040010,DJ100040090,DJ100180002,DJ100190002,DJ100190003,DJ100030010,DJ100130123,";
	
	//申请记录静态
	public static String[] items = {"托班","小班","中班","大班","学前班"};
	/**
	 * Parallel to items: the class label at each index pairs with the value at the same index, so
	 * index 2 pairs with "2".
	 */
	public static String[] itemsValue={"0","1","2","3","4"};
	 
	public static void getUserInfo(Context context) {
		// A null context leaves every field unchanged.
		if (context != null) {
			SharedPreferences sharedPreferences = MySharedPreferences
					.getInformationInstance(context);
			isLogin = sharedPreferences.getBoolean("isLogin", false);
			userType = sharedPreferences.getString("userType", "");
			userId = sharedPreferences.getString("userId", "");
			userName = sharedPreferences.getString("userName", "");
			realName = sharedPreferences.getString("realName", "");
			userPhoto = sharedPreferences.getString("userPhoto", "");
			userNick = sharedPreferences.getString("userNick", "");
			schoolId = sharedPreferences.getString("schoolId", "");
			userSex = sharedPreferences.getString("userSex", "");
			classId = sharedPreferences.getString("classId", "");
			// Unlike the other fields, gradeId, homeState, childSex and childBirthDay default to
			// "0" when absent.
			gradeId = sharedPreferences.getString("gradeId", "0");
			djsessionid = sharedPreferences.getString("djsessionid", "");
			childId = sharedPreferences.getString("childId", ""); 
			isMajor =  sharedPreferences.getString("isMajor", "");
			parentType = sharedPreferences.getString("parentType", "");
			schoolName = sharedPreferences.getString("schoolName", "");
			// loginStatus is read from the userState key, which setUserInfo fills from
			// getLoginStatus.
			loginStatus = sharedPreferences.getString("userState", "");
			className = sharedPreferences.getString("className", "");
			homeState=sharedPreferences.getString(Constant.HOME_STATE, "0");
			childSex = sharedPreferences.getString("childSex", "0");
			childBirthDay = sharedPreferences.getString("childBirthDay", "0");
			schoolBgImageUrl = sharedPreferences.getString("schoolBgImageUrl", "");
		}
	}

	/**
	 * 设置登录信息
	 * 
	 * @param context
	 */
	public static void setUserInfo(Context context, LoginResBean loginResBean) {
		if (context != null) {
			SharedPreferences sharedPreferences = MySharedPreferences
					.getInformationInstance(context);
			// The first commit stores the account-level fields and marks isLogin true; the static
			// fields keep their old values until getUserInfo runs.
			sharedPreferences
					.edit()
					.putBoolean("isLogin", true)
					.putString("userId", loginResBean.getUserId())
					.putString("userName", loginResBean.getUserName())
					.putString("realName", loginResBean.getRealName())
					.putString("userPhoto", loginResBean.getUserPhoto())
					.putString("userNick", loginResBean.getUserNick())
					.putString("schoolId", loginResBean.getSchoolId())
					.putString("userSex", loginResBean.getUserSex())
					.putString("schoolName", loginResBean.getSchoolName())
					.putString("djsessionid", loginResBean.getDjsessionid())
					.putString("userState", loginResBean.getLoginStatus())
					.putString("schoolBgImageUrl", loginResBean.getSchoolBgImageUrl())
					.putString(Constant.HOME_STATE, loginResBean.getSiteStatus())
					.commit();
			
			
			List<UserTypeItem> list = loginResBean.getUserDetail();
			// Only the first user-detail entry is saved; if the list is null or empty, the class
			// and child keys keep whatever an earlier login stored.
			if(null != list && list.size()>0){
				sharedPreferences.edit()
						.putString("classId", list.get(0).getClassId())
						.putString("userType", list.get(0).getUserType()).
						putString("isMajor", list.get(0).getIsMajor())
						.putString("parentType", list.get(0).getParentType())
						.putString("childId", list.get(0).getChildId())
						.putString("gradeId", list.get(0).getGradeId())
						.putString("className", list.get(0).getClassName())
						.putString("childSex", list.get(0).getChildSex())
						.putString("childBirthDay", list.get(0).getChildBirthDay())
						.commit();
			}
		}
	}
	
	
	/**
	 * 设置用户头像
	 * @param context
	 * @param url
	 */
	public static void  setUserPhoto(Context context,String url) {
		SharedPreferences sharedPreferences = MySharedPreferences
				.getInformationInstance(context);
		sharedPreferences
				.edit()
				.putString("userPhoto", url).commit();
		
		// Reloads every field, not only userPhoto, so the static copy matches the preferences.
		getUserInfo(context);
	}

	/**
	 * 退出登录
	 * 
	 * @param context
	 */
	public static void logOut(Context context) {
		// The static session id is cleared even with a null context; StartPageActivity checks only
		// this id when deciding on auto login, while the other profile keys and isLogin stay
		// stored.
		djsessionid="";
		if (context != null) {
			SharedPreferences sharedPreferences = MySharedPreferences
					.getInformationInstance(context);
			sharedPreferences.edit().putString("djsessionid", "").putString(Constant.ISPUSH_SENDSUCCESS_FORUID, "")
					.commit();
		}
	}

	/**
	 * 获取最当前app版本号
	 * @return
	 */
	public static String getcVersion(Context context) {
		
		// The context is ignored; the result is always the compiled cVersion field.
		return cVersion;
	}
	
	public static void getUserType(Context context)
	{
		try {
			//检查能否获取当前包信息
			context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			//获取app当前包名
			String packageNames = getAppPackage(context);
			
			// getAppPackage returns "" rather than null on failure, and "" falls into the
			// unknown-package branch.
			if (null != packageNames) 
			{
				// Mapping: kindergarten gives appType "100" and push type "10", teacher gives
				// "010" and "11", and parents gives "001" and "12"; any other package only shows
				// the toast and leaves both fields unchanged.
				if (packageNames.equals("com.selvirel.lrdj08.kindergarten")) {
					appType = "100";
					pushAppType = "10";
				} 
				else if (packageNames.equals("com.selvirel.lrdj08.teacher")) {
					appType = "010";
					pushAppType = "11";
				}
				else if (packageNames.equals("com.selvirel.lrdj08.parents")) {
					appType = "001";
					pushAppType = "12";
				}
				else{
					ModuleInterface.getInstance().showToast(context, "未获取到用户身份", Toast.LENGTH_SHORT);
				}
			}
			else{
				ModuleInterface.getInstance().showToast(context, "未获取到用户身份", Toast.LENGTH_SHORT);
			}
			
		} catch (PackageManager.NameNotFoundException e) {
			
			ModuleInterface.getInstance().showToast(context, "未获取到用户身份", Toast.LENGTH_SHORT);
		}
	}
	
	/**
	 * 获取取到app的当前包名
	 * @param context
	 * @return
	 */
	public static String getAppPackage(Context context)
	{
		PackageManager packageManager = null;
		PackageInfo packageInfo = null;
		try {
			packageManager = context.getPackageManager();
			packageInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// Returns an empty string on failure, so getImageLoaderCachePath still builds a path,
			// just without the package segment.
			return "";
		}
		
		return packageInfo.packageName;
	}
	
	/**
	 * 获取ImageLoader的缓存到 sd卡上的目录
	 * @param context
	 * @return
	 */
	public static String getImageLoaderCachePath(Context context)
	{
		// Built by plain concatenation, so any separators must come from the Constant prefix and
		// suffix.
		return Constant.privatePath+getAppPackage(context)+Constant.imgCachePath;
	}
	/**
	 * 获取网络类型
	 * @param context
	 * @return
	 */
	public static  String getNetWorkType(Context context) {
		 
	  String netType = null;
	  try {
	    ConnectivityManager connManager = (ConnectivityManager) context
	        .getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
	    // No active network yields null.
	    if (networkInfo == null)
	      return netType;
	    int nType = networkInfo.getType();
	    // Only Wi-Fi gets a name; a mobile or other network type, and any exception, also return
	    // null.
	    if (nType == ConnectivityManager.TYPE_WIFI) {
	      netType = "WIFI";
	    }
	    
	  } catch (Exception e) {
	  }
	 
	  return netType;
	}
	/**
	 * 保存之前版本的版本号
	 * @param context
	 * @param cVersion
	 */
	public static void setPrevious_CVersion(Context context,String cVersion)
	{
		if(context!=null)
		{
			SharedPreferences sharedPreferences = MySharedPreferences.getInformationInstance(context);
			// Stored under old_versioncode; StartPageActivity compares this value with getcVersion
			// to show the guide once per version.
			sharedPreferences.edit().putString("old_versioncode", cVersion).commit();
		}
	}
	
	/**
	 *	获取之前版本的版本号
	 * @param context
	 * @return
	 */
	public static String getPrevious_CVersion(Context context)
	{
		String versionCode="";
		if(context!=null)
		{
			SharedPreferences sharedPreferences = MySharedPreferences.getInformationInstance(context);
			versionCode=sharedPreferences.getString("old_versioncode", "");
		}
		return versionCode;
	}

	public static void setSendState(Context context,String userID){
		if(context!=null){
			SharedPreferences sharedPreferences = MySharedPreferences.getInformationInstance(context);
			// The same key is emptied by logOut and by StartPageActivity at every launch.
			sharedPreferences.edit().putString(Constant.ISPUSH_SENDSUCCESS_FORUID,userID).commit();
		}
	}
	/**
	 * Returns "" when the context is null or nothing is stored.
	 */
	public static String getSendState(Context context){
		String UserIDs="";
		if(context!=null){
			SharedPreferences sharedPreferences = MySharedPreferences.getInformationInstance(context);
			UserIDs=sharedPreferences.getString(Constant.ISPUSH_SENDSUCCESS_FORUID, "");
		}
		return UserIDs;
	}
}
