/*
 * Login screen: the button checks the account length and that a password was typed, shows a
 * progress dialog, then posts both fields under code DJ100010010 through HttpUtils. Each of the
 * three callbacks first dismisses that dialog. On business success the reply content becomes the
 * stored user and the tab page replaces this screen. Either failure leaves the screen open and
 * shows the message in a dialog. The forgot-password link opens its own screen.
 */
package com.selvirel.lrdj.view.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.selvirel.lrdj.base.BaseTabActivity;
import com.selvirel.lrdj.beans.ContentResBean;
import com.selvirel.lrdj.beans.login.LoginResBean;
import com.selvirel.lrdj.core.config.AppConfig;
import com.selvirel.lrdj.core.http.HttpUtils;
import com.selvirel.lrdj.core.util.InputValidation;
import com.selvirel.lrdj.core.util.PageUtils;
import com.selvirel.lrdj.lib.tools.ModuleInterface;
import com.selvirel.lrdj.model.HttpModleImpI;
import com.selvirel.lrdj.view.UIDetailActivity;
import com.selvirel.lrdj.view.forgotpwd.ForgotPwdActivity;
import com.selvirel.lrdj08.parents.R;

/**
 * Login with an 11-character account and a password (DJ100010010); success stores the user and
 * opens the tab page.
 */
public class LoginActivity extends UIDetailActivity {
    private EditText username_edt;
    private EditText password_edt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewItem(R.layout.login);
        showPage();
        setPageName("登录");
        username_edt = (EditText) findViewById(R.id.usernameEdt);
        password_edt = (EditText) findViewById(R.id.passwordEdt);
        findViewById(R.id.loginBtn).setOnClickListener(this);
        findViewById(R.id.forgotPwd).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Runs the inherited back-button handling before the screen's own ids are checked.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.forgotPwd:
                PageUtils.getInstance().startActivity(this, ForgotPwdActivity.class);
                break;
            case R.id.loginBtn:
                String username_str = username_edt.getText().toString();
                String password_str = password_edt.getText().toString();
                // A refusal breaks out before the progress dialog, so no request is sent; a
                // 10-character account, for example, gives the account toast and the password is
                // never checked.
                if (!InputValidation.getInstance().inputLengthVal(username_str, 11)) {
                    ModuleInterface.getInstance().showToast(this, "请输入11位账户", Toast.LENGTH_SHORT);
                    break;
                } else if (!InputValidation.getInstance().inputNullVal(password_str)) {
                    ModuleInterface.getInstance().showToast(this, "请输入密码", Toast.LENGTH_SHORT);
                    break;
                }
                // Shown before the request; each callback in login dismisses it as its first step.
                ModuleInterface.getInstance().showProgressDialog(this, null);
                login(username_str, password_str);
                break;
        }
    }

    private void login(String username_str, String password_str) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("userName", username_str);
        requestParams.add("password", password_str);
        HttpUtils.getInstance().requestDataParams(this, "DJ100010010", requestParams, new HttpModleImpI() {
            @Override
            public void onBusinessSuccess(Object obj) {
                ModuleInterface.getInstance().dismissProgressDialog();
                // The business payload is a ContentResBean whose content is a JSON string;
                // fastjson maps it onto LoginResBean before AppConfig stores it.
                ContentResBean contentResBean = (ContentResBean) obj;
                AppConfig.setUserInfo(LoginActivity.this, JSON.parseObject(contentResBean.getContent(), LoginResBean.class));
                PageUtils.getInstance().startActivity(LoginActivity.this, BaseTabActivity.class);
                // Finishing takes login off the back stack, so pressing back on the tab page does
                // not return here.
                finish();
            }

            @Override
            public void onBusinessFailed(String retCode, String retMsg) {
                ModuleInterface.getInstance().dismissProgressDialog();
                // retMsg is the server's own text, for example its wrong-password message, and the
                // user can retry on the same screen.
                showDialog(retMsg, null);
            }

            @Override
            public void onHttpFailure(String msg) {
                ModuleInterface.getInstance().dismissProgressDialog();
                showDialog(msg, null);
            }
        });
    }
}
