/*
 * Sends the caller's params as DJ100010050 and maps the three HttpUtils outcomes onto the
 * forgot-password view.
 */
package com.selvirel.lrdj.presenter.forgotpwd;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.selvirel.lrdj.core.http.HttpUtils;
import com.selvirel.lrdj.model.HttpModleImpI;
import com.selvirel.lrdj.presenter.BasePresenter;
import com.selvirel.lrdj.view.forgotpwd.ForgotPwdViewImpI;

/**
 * Asks the server to send the account a verification code (DJ100010050).
 */
public class ForgotPwdPresenter extends BasePresenter implements ForgotPwdPresenterImpI {

    private Context context;
    private ForgotPwdViewImpI forgotPwdViewImpI;

    public ForgotPwdPresenter(Context context, ForgotPwdViewImpI forgotPwdViewImpI) {
        this.context = context;
        this.forgotPwdViewImpI = forgotPwdViewImpI;
    }

    @Override
    public void forgotPwd(RequestParams params) {
        // Which fields params must carry is for the caller; only serviceCode and djsessionid are
        // added on the way.
        HttpUtils.getInstance().requestDataParams(context, "DJ100010050", params, new HttpModleImpI() {
            @Override
            public void onBusinessSuccess(Object obj) {
                // Hands on the raw ContentResBean, since this answer needs no parsing here.
                forgotPwdViewImpI.onForgotPwdSuccess(obj);
            }

            @Override
            public void onBusinessFailed(String retCode, String retMsg) {
                forgotPwdViewImpI.onForgotPwdFailed(retCode, retMsg);
            }

            @Override
            public void onHttpFailure(String msg) {
                // GetForgotPwdPresenter reports to the same onHttpFailed, so one view handler
                // covers both steps' network errors.
                forgotPwdViewImpI.onHttpFailed(msg);
            }
        });
    }
}
