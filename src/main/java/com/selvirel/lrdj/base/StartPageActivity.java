/*
 * Launch screen that records display metrics, asks StartPagePresenter for the start-page data, and
 * then routes the user. With a saved session id, the presenter's auto login takes over. Without
 * one, it waits three seconds and opens the login page, or the guide page on the first launch of a
 * new version. Presenter results come back through the StartPageViewImpl callbacks, and the
 * start-image success callback draws the returned URL.
 */
package com.selvirel.lrdj.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.selvirel.lrdj.beans.checkversion.CheckversionResBean;
import com.selvirel.lrdj.core.config.AppConfig;
import com.selvirel.lrdj.core.util.PageUtils;
import com.selvirel.lrdj.core.util.UmengAnalyticsTools;
import com.selvirel.lrdj.lib.tools.ImageUtil;
import com.selvirel.lrdj.lib.tools.MyLog;
import com.selvirel.lrdj.lib.tools.MySharedPreferences;
import com.selvirel.lrdj.presenter.checkversion.StartPagePresenter;
import com.selvirel.lrdj.presenter.checkversion.StartPagePresenterImpI;
import com.selvirel.lrdj.view.login.LoginActivity;
import com.selvirel.lrdj08.parents.R;

public class StartPageActivity extends BaseActivity implements StartPageViewImpl
{
	private Context mContext;
	private StartPagePresenterImpI startPagePresenterImpI = null;
	
	private ImageView app_startPage_img;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before initAppParams and initPageData, because both pass mContext to preference
		// helpers.
		mContext = this;
		
		//设置app错误捕获
		UmengAnalyticsTools.setCatchUncaughtExceptions();

		startPagePresenterImpI = new StartPagePresenter(this,this);
		
		initAppParams();
		initPageData();
		
		setContentView(R.layout.app_startpage);
		app_startPage_img=(ImageView)findViewById(R.id.app_startPage_img);
		final Handler h =new Handler();
		// Reloads the saved profile so djsessionid reflects the last login or logout; an empty id
		// means AppConfig.logOut ran or no login has happened.
		AppConfig.getUserInfo(StartPageActivity.this);
		if(AppConfig.djsessionid!=null && !AppConfig.djsessionid.equals("")){
			MyLog.writeSystemLog("自动登录...");
			startPagePresenterImpI.autoLogin();
		}else{
			MyLog.writeSystemLog("不进行自动登录...");
			h.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Example: a first install has nothing stored, so "" differs from "2.6.0" and
					// the guide opens; once the version is saved below, later launches go straight
					// to login.
					if(AppConfig.getPrevious_CVersion(mContext).equals(AppConfig.getcVersion(mContext)))
					{
						PageUtils.getInstance().startActivity(mContext, LoginActivity.class);
					}else
					{
						//启动引导界面
						Bundle bundle = new Bundle();
						bundle.putBoolean("Islogin", false);
						PageUtils.getInstance().startActivity(mContext, GuideActivity.class,bundle);
					}
					//记录上次版本号，比较之后才记录，新版本只显示一次引导
					AppConfig.setPrevious_CVersion(mContext, AppConfig.cVersion);
					// Finishing removes the launch screen from the back stack once the next page
					// has been started.
					finish();
				}
			}, 3000);}
		}
	
	private void initPageData()
	{

		// Clears the stored push send state on every launch.
		AppConfig.setSendState(mContext,"");
		startPagePresenterImpI.startPageData();
	}
	
	private void initAppParams()
	{
		DisplayMetrics dm = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		AppConfig.phoneWidth = dm.widthPixels;
		AppConfig.phoneHeight = dm.heightPixels;
		AppConfig.density = dm.density;
		AppConfig.densityDpi = dm.densityDpi;
		
		// Density is also persisted as screen_density, separately from the static fields.
		MySharedPreferences.getInformationInstance(mContext).edit().putFloat(
				"screen_density", dm.density).commit();
	}
	
	@Override
	public void onHttpFailed(Object obj) {
		
	}

	@Override
	public void onCheckVersionSuccess(Object obj) {
		// obj must be a CheckversionResBean; any other type throws ClassCastException here.
		CheckversionResBean checkversionResBean = (CheckversionResBean) obj;
		
		checkversionResBean.getVersion();
	}

	@Override
	public void onCheckVersionFailed(String code, String msg) {
		
	}

	//启动页面的代码 
	@Override
	public void onStartImgSuccess(Object obj) {
		String url = (String) obj;
		// Both drawable arguments use the same resource.
		ImageUtil.Display(app_startPage_img, url,
				com.selvirel.lrdj.common.R.drawable.huiben_play_jiazaitubiao,
				com.selvirel.lrdj.common.R.drawable.huiben_play_jiazaitubiao, false, null);
	}
	@Override
	public void onStartImgFailed(String code, String msg) {
		
	}
}
