/*
 * Fetches a class list under a fixed service code, using the context given at construction. On
 * business success the ContentResBean's content string is parsed with fastjson into a
 * ClassListResBean and passed to the presenter's onSuccess. Business failures with their code and
 * message, and network failures, go to the same presenter unchanged.
 */
package com.selvirel.lrdj.model.classlist;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.selvirel.lrdj.beans.ContentResBean;
import com.selvirel.lrdj.beans.classlist.ClassListResBean;
import com.selvirel.lrdj.core.http.HttpUtils;
import com.selvirel.lrdj.model.BaseModle;
import com.selvirel.lrdj.model.HttpModleImpI;
import com.selvirel.lrdj.presenter.PresenterImpl;
import com.loopj.android.http.RequestParams;

public class ClassListModel extends  BaseModle implements ClassListModelImpl {


    private Context context;

    public ClassListModel(Context context){
        this.context=context;

    }

    @Override
    public void getClassList(RequestParams params, final PresenterImpl model) {
        // The stored constructor context is used here, so it must still be usable when the request
        // is made.
        HttpUtils.getInstance().requestDataParams(context, "DJ100070100",params,new HttpModleImpI() {
            @Override
            public void onBusinessSuccess(Object obj) {
                ContentResBean contentResBean= (ContentResBean) obj;
                ClassListResBean classListResBean= JSON.parseObject(contentResBean.getContent(),ClassListResBean.class);
                model.onSuccess(classListResBean);
            }

            @Override
            public void onBusinessFailed(String retCode, String retMsg) {
                model.onBusinessFailed(retCode,retMsg);

            }

            @Override
            public void onHttpFailure(String msg) {
                model.onHttpFailure(msg);
            }
        });
    }
}
