/*
 * Sends the replay-switch and push-switch setting requests through the shared HttpUtils singleton
 * and passes each outcome on to the presenter given. Both methods follow the same pattern and
 * differ only in the service code they send. Neither keeps any state beyond the Context given at
 * construction, so the calls can be made in any order.
 */
package com.selvirel.lrdj.model.securitysetting.security;

import android.content.Context;

import com.selvirel.lrdj.core.http.HttpUtils;
import com.selvirel.lrdj.model.BaseModle;
import com.selvirel.lrdj.model.HttpModleImpI;
import com.selvirel.lrdj.presenter.PresenterImpl;
import com.loopj.android.http.RequestParams;

public class SecuritySettingModle extends BaseModle implements SecuritySettingModleImpI{
    private Context context;

    public SecuritySettingModle(Context context){
        this.context=context;
    }


    @Override
    public void setReplaySwitchM(RequestParams params, final PresenterImpl presenter) {
        HttpUtils.getInstance().requestDataParams(context, "DJ100010130", params, new HttpModleImpI() {
            @Override
            public void onBusinessSuccess(Object obj) {
                presenter.onSuccess(obj);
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

    @Override
    public void setPushSwitchM(RequestParams params, final PresenterImpl presenter) {
        HttpUtils.getInstance().requestDataParams(context, "DJ100010120", params, new HttpModleImpI() {
            @Override
            public void onBusinessSuccess(Object obj) {
                presenter.onSuccess(obj);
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
