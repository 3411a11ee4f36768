/*
 * Second step of the password reset: posts the caller's params as DJ100010060 and reports to the
 * same view as ForgotPwdPresenter, through its own success and failure callbacks.
 */
package com.selvirel.lrdj.presenter.forgotpwd;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.selvirel.lrdj.core.http.HttpUtils;
import com.selvirel.lrdj.model.HttpModleImpI;
import com.selvirel.lrdj.presenter.BasePresenter;
import com.selvirel.lrdj.view.forgotpwd.ForgotPwdViewImpI;

/**
 * Sets the new password, taken with the verification code (DJ100010060).
 */
public class GetForgotPwdPresenter extends BasePresenter implements GetForgotPwdPresenterImpI {

    private Context context;
    private ForgotPwdViewImpI forgotPwdViewImpI;

    public GetForgotPwdPresenter(Context context, ForgotPwdViewImpI forgotPwdViewImpI) {
        this.context = context;
        this.forgotPwdViewImpI = forgotPwdViewImpI;
    }

    @Override
    public void getForgotPwd(RequestParams params) {
        // Whatever the caller put in params is posted as is, next to serviceCode and djsessionid.
        HttpUtils.getInstance().requestDataParams(context, "DJ100010060", params, new HttpModleImpI() {
            @Override
            public void onBusinessSuccess(Object obj) {
                // The raw ContentResBean is passed on unparsed.
                forgotPwdViewImpI.onGetForgotPwdSuccess(obj);
            }

            @Override
            public void onBusinessFailed(String retCode, String retMsg) {
                // Distinct from onForgotPwdFailed, so the view knows this step was refused.
                forgotPwdViewImpI.onGetForgotPwdFailed(retCode, retMsg);
            }

            @Override
            public void onHttpFailure(String msg) {
                // Network failures share onHttpFailed with the first step.
                forgotPwdViewImpI.onHttpFailed(msg);
            }
        });
    }
}
