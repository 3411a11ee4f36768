/*
 * Callbacks through which the presenters report the verification code request and password reset
 * results to the activity.
 */
package com.selvirel.lrdj.view.forgotpwd;

import com.selvirel.lrdj.view.BaseViewImpl;

public interface ForgotPwdViewImpI extends BaseViewImpl {
    void onForgotPwdSuccess(Object obj);
    void onForgotPwdFailed(String retCode,String retMsg);

    void onGetForgotPwdSuccess(Object obj);
    void onGetForgotPwdFailed(String retCode,String retMsg);
}
