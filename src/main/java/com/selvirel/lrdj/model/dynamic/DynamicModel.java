/*
 * Requests a DynamicResBean through the shared HttpUtils singleton and hands the result to the
 * presenter passed in by the caller. The success wrapper is unpacked here: its content string is
 * parsed into a DynamicResBean with fastjson, and the wrapper's total count is copied onto it.
 * Business failures and HTTP failures go straight through to the presenter unchanged.
 */
package com.selvirel.lrdj.model.dynamic;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.selvirel.lrdj.beans.ContentResBean;
import com.selvirel.lrdj.beans.dynamic.DynamicResBean;
import com.selvirel.lrdj.core.http.HttpUtils;
import com.selvirel.lrdj.model.BaseModle;
import com.selvirel.lrdj.model.HttpModleImpI;
import com.selvirel.lrdj.presenter.PresenterImpl;
import com.loopj.android.http.RequestParams;

public class DynamicModel extends BaseModle implements DynamicModelImpI {

    /**
     * Held for the model's lifetime and given to HttpUtils on every request.
     */
    private Context context;

    public DynamicModel(Context context) {
        this.context = context;
    }

    @Override
    public void getDynamicModel(RequestParams params, final PresenterImpl presenter) {
        HttpUtils.getInstance().requestDataParams(context, "DJ100020140", params, new HttpModleImpI() {
            @Override
            public void onBusinessSuccess(Object bean) {
                ContentResBean contentResBean = (ContentResBean) bean;
                DynamicResBean dynamicResBean = JSON.parseObject(contentResBean.getContent(), DynamicResBean.class);
                // This runs after parsing, so the wrapper's count replaces any count field that
                // was parsed from the content.
                dynamicResBean.setTotleCount(contentResBean.getTotleCount());
                presenter.onSuccess(dynamicResBean);
            }

            @Override
            public void onBusinessFailed(String errorCode, String errorDesc) {
                presenter.onBusinessFailed(errorCode, errorDesc);
            }

            @Override
            public void onHttpFailure(String failureDesc) {
                presenter.onHttpFailure(failureDesc);
            }
        });
    }
}
