/*
 * Model contract for the two security-setting switches. Each method sends params built by the
 * caller and reports the result to the presenter given.
 */
package com.selvirel.lrdj.model.securitysetting.security;

import com.selvirel.lrdj.presenter.PresenterImpl;
import com.loopj.android.http.RequestParams;

public interface SecuritySettingModleImpI {
    /**
     * 重播开关设置
     */
    public void setReplaySwitchM(RequestParams params,PresenterImpl presenterImpl);

    /**
     * 推送开关设置
     */
    public void setPushSwitchM(RequestParams params,PresenterImpl presenterImpl);
}
