/*
 * Receives auto-login outcomes: a LoginResBean on success, else error text and code.
 */
package com.selvirel.lrdj.view.register.parents;

import com.selvirel.lrdj.beans.login.LoginResBean;

public  interface AutoLoginViewImpl
{
public void onAutoLoginSuccess(LoginResBean resBean);
public void onAutoLoginFailed(String error, String sysCode);
}
