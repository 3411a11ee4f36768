/*
 * Shared HTTP helper: one AsyncHttpClient posts each request to the server_url resource and routes
 * the text answer to the caller's HttpModleImpI. A parse failure goes to onHttpFailure, the
 * success code to onBusinessSuccess with the whole ContentResBean, any other code to
 * onBusinessFailed, and the logout code to a logout and the login screen.
 */
package com.selvirel.lrdj.core.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.selvirel.lrdj.beans.ContentResBean;
import com.selvirel.lrdj.common.R;
import com.selvirel.lrdj.core.config.AppConfig;
import com.selvirel.lrdj.core.util.PageUtils;
import com.selvirel.lrdj.model.HttpModleImpI;
import com.selvirel.lrdj.view.login.LoginActivity;

import cz.msebera.android.httpclient.Header;

/**
 * Posts a service code, the session and the request's params to the server; the answer comes back
 * on the calling thread's looper as a ContentResBean.
 */
public class HttpUtils
{
	private static HttpUtils httpUtils = new HttpUtils();

	private AsyncHttpClient client = new AsyncHttpClient();

	public static HttpUtils getInstance() {
		return httpUtils;
	}

	public void requestDataParams(final Context context, String code, RequestParams params, final HttpModleImpI modle) {
		// put changes the caller's params, so a reused RequestParams keeps these keys; a later
		// call simply overwrites them.
		params.put("serviceCode", code);
		params.put("djsessionid", AppConfig.djsessionid);
		client.post(context, context.getString(R.string.server_url), params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				ContentResBean contentResBean;
				try {
					contentResBean = JSON.parseObject(responseString, ContentResBean.class);
				} catch (Exception e) {
					// A throwing parse and a null result both end in the same failure branch
					// below.
					contentResBean = null;
				}
				if (contentResBean == null) {
					modle.onHttpFailure("数据解析异常");
				} else if (AppConfig.BUSINESSSUCCESS.equals(contentResBean.getRetCode())) {
					modle.onBusinessSuccess(contentResBean);
				} else if (AppConfig.LOGOUT.equals(contentResBean.getRetCode())) {
					// This branch calls no model method, so the caller gets no answer for this
					// request.
					AppConfig.logOut(context);
					PageUtils.getInstance().startActivity(context, LoginActivity.class);
				} else {
					modle.onBusinessFailed(contentResBean.getRetCode(), contentResBean.getRetMsg());
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				// throwable can be null, so the status code is reported instead, e.g. 网络异常:500.
				modle.onHttpFailure(throwable != null ? throwable.getMessage() : "网络异常:" + statusCode);
			}
		});
	}
}
