/*
 * Runs the start page's network steps through HttpUtils. startPageData fires the version and
 * start-picture requests back to back without waiting, so the view may get their answers in either
 * order. autoLogin stores the parsed user and opens the tab page, or opens login on any failure;
 * both ends go through nextPage, which needs the context to be an Activity.
 */
package com.selvirel.lrdj.presenter.checkversion;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.selvirel.lrdj.base.BaseTabActivity;
import com.selvirel.lrdj.base.StartPageViewImpl;
import com.selvirel.lrdj.beans.ContentResBean;
import com.selvirel.lrdj.beans.checkversion.CheckversionResBean;
import com.selvirel.lrdj.beans.login.LoginResBean;
import com.selvirel.lrdj.core.config.AppConfig;
import com.selvirel.lrdj.core.http.HttpUtils;
import com.selvirel.lrdj.core.util.PageUtils;
import com.selvirel.lrdj.model.HttpModleImpI;
import com.selvirel.lrdj.presenter.BasePresenter;
import com.selvirel.lrdj.view.login.LoginActivity;

/**
 * Start page requests: the version (DJ100010030), the start picture (DJ100010040) and the
 * auto-login with the stored session (DJ100010020), which opens the tab page or the login page.
 */
public class StartPagePresenter extends BasePresenter implements StartPagePresenterImpI {

    private Context context;
    private StartPageViewImpl startPageView;

    public StartPagePresenter(Context context, StartPageViewImpl startPageView) {
        this.context = context;
        this.startPageView = startPageView;
    }

    @Override
    public void startPageData() {
        HttpUtils.getInstance().requestDataParams(context, "DJ100010030", new RequestParams(), new HttpModleImpI() {
            @Override
            public void onBusinessSuccess(Object obj) {
                ContentResBean contentResBean = (ContentResBean) obj;
                // The content string is parsed a second time into the version bean; the view
                // receives the bean, not the envelope.
                startPageView.onCheckVersionSuccess(JSON.parseObject(contentResBean.getContent(), CheckversionResBean.class));
            }

            @Override
            public void onBusinessFailed(String retCode, String retMsg) {
                startPageView.onCheckVersionFailed(retCode, retMsg);
            }

            @Override
            public void onHttpFailure(String msg) {
                startPageView.onHttpFailed(msg);
            }
        });
        HttpUtils.getInstance().requestDataParams(context, "DJ100010040", new RequestParams(), new HttpModleImpI() {
            @Override
            public void onBusinessSuccess(Object obj) {
                ContentResBean contentResBean = (ContentResBean) obj;
                // Only the imgUrl field is read from content, so the view gets a plain String,
                // e.g. {"imgUrl":"a.png"} yields a.png.
                startPageView.onStartImgSuccess(JSON.parseObject(contentResBean.getContent()).getString("imgUrl"));
            }

            @Override
            public void onBusinessFailed(String retCode, String retMsg) {
                startPageView.onStartImgFailed(retCode, retMsg);
            }

            @Override
            public void onHttpFailure(String msg) {
                // Both requests report network errors to the same onHttpFailed, so the view may
                // receive it twice.
                startPageView.onHttpFailed(msg);
            }
        });
    }

    @Override
    public void autoLogin() {
        // No params of its own: the request carries only the djsessionid and serviceCode that
        // HttpUtils adds.
        HttpUtils.getInstance().requestDataParams(context, "DJ100010020", new RequestParams(), new HttpModleImpI() {
            @Override
            public void onBusinessSuccess(Object obj) {
                ContentResBean contentResBean = (ContentResBean) obj;
                // User info is stored before the tab page starts, so that page can read it at
                // launch.
                AppConfig.setUserInfo(context, JSON.parseObject(contentResBean.getContent(), LoginResBean.class));
                nextPage(BaseTabActivity.class);
            }

            @Override
            public void onBusinessFailed(String retCode, String retMsg) {
                // Business and network failures take the same route to login.
                nextPage(LoginActivity.class);
            }

            @Override
            public void onHttpFailure(String msg) {
                nextPage(LoginActivity.class);
            }
        });
    }

    private void nextPage(Class<?> page) {
        // Starts the next screen before finishing this one, so Back cannot return to the start
        // page.
        PageUtils.getInstance().startActivity(context, page);
        ((Activity) context).finish();
    }
}
