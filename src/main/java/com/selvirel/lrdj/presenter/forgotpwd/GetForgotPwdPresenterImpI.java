package com.selvirel.lrdj.presenter.forgotpwd;

import com.loopj.android.http.RequestParams;

/**
 * Presenter contract: Sets the new password, taken with the verification code (DJ100010060).
 */
public interface GetForgotPwdPresenterImpI {

    /**
     * HttpUtils adds serviceCode and djsessionid to these params.
     */
    void getForgotPwd(RequestParams params);
}
