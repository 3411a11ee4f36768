package com.selvirel.lrdj.presenter.forgotpwd;

import com.loopj.android.http.RequestParams;

/**
 * Presenter contract: Asks the server to send the account a verification code (DJ100010050).
 */
public interface ForgotPwdPresenterImpI {

    /**
     * HttpUtils adds serviceCode and djsessionid to these params.
     */
    void forgotPwd(RequestParams params);
}
