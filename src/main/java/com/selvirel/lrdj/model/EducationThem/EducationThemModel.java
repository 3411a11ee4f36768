/*
 * Requests an education list from the server under a fixed service code and hands the result to a
 * presenter. On business success HttpUtils delivers a ContentResBean, and fastjson parses its
 * content string into an EducationResBean. The total count is read from the envelope, not from the
 * parsed content. Business and network failures go to the presenter unchanged.
 */
package com.selvirel.lrdj.model.EducationThem;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.selvirel.lrdj.beans.ContentResBean;
import com.selvirel.lrdj.beans.education.EducationResBean;
import com.selvirel.lrdj.core.http.HttpUtils;
import com.selvirel.lrdj.model.BaseModle;
import com.selvirel.lrdj.model.HttpModleImpI;
import com.selvirel.lrdj.presenter.PresenterImpl;
import com.loopj.android.http.RequestParams;

public class EducationThemModel extends  BaseModle implements EducationThemModelImpI{
    private Context context;
    public EducationThemModel(Context context){
        this.context=context;
    }

    @Override
    public void getEducationListModel(final Context context, RequestParams requestParams, final PresenterImpl presenter) {
        HttpUtils.getInstance().requestDataParams(context, "DJ100030010",requestParams,new HttpModleImpI() {
            @Override
            public void onBusinessSuccess(Object obj) {
                ContentResBean contentResBean= (ContentResBean) obj;
                EducationResBean educationResBean= JSON.parseObject(contentResBean.getContent(),EducationResBean.class);
                // The count is copied onto the parsed bean before delivery, so the presenter
                // receives both the list data and the total in one object.
                educationResBean.setTotleCount(contentResBean.getTotleCount());
                presenter.onSuccess(educationResBean);
            }

            @Override
            public void onBusinessFailed(String retCode, String retMsg) {
                presenter.onBusinessFailed(retCode,retMsg);

            }

            @Override
            public void onHttpFailure(String msg) {
                presenter.onHttpFailure(msg);
            }
        });
    }
}
