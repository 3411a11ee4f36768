/*
 * Screen for resetting a forgotten password from an account name, a verification code and a new
 * password typed twice. Tapping the verification text checks the account and sends a code request
 * through forgotPwdPresenterImpI. Tapping the button checks all four fields and sends the reset
 * through getForgotPwdPresenterImpI. Each request first opens a progress dialog, and every result
 * callback closes it before showing a toast or dialog. The activity is the view for both
 * presenters, which are built in onCreate after the layout and context are ready.
 */
package com.selvirel.lrdj.view.forgotpwd;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selvirel.lrdj.core.util.InputValidation;
import com.selvirel.lrdj.lib.Interface.SDKDialogClickListener;
import com.selvirel.lrdj.lib.tools.ModuleInterface;
import com.selvirel.lrdj.lib.tools.MyLog;
import com.selvirel.lrdj.presenter.forgotpwd.ForgotPwdPresenter;
import com.selvirel.lrdj.presenter.forgotpwd.ForgotPwdPresenterImpI;
import com.selvirel.lrdj.presenter.forgotpwd.GetForgotPwdPresenter;
import com.selvirel.lrdj.presenter.forgotpwd.GetForgotPwdPresenterImpI;
import com.selvirel.lrdj.view.UIDetailActivity;
import com.selvirel.lrdj08.parents.R;
import com.loopj.android.http.RequestParams;

public class ForgotPwdActivity extends UIDetailActivity implements
        ForgotPwdViewImpI {
    /**
     * Assigned in onCreate and handed to both presenters and every toast or dialog call, so it is
     * null until onCreate reaches that point.
     */
    private Context context;
    private ForgotPwdPresenterImpI forgotPwdPresenterImpI;
    private GetForgotPwdPresenterImpI getForgotPwdPresenterImpI;
    private EditText username_edt;
    private EditText verificationCode_edt;
    private EditText newpwd_edt;
    private EditText newpwdagain_edt;
    /**
     * Field text is read into these strings on each click; verificationCode_str stays null until
     * the reset button has been pressed once.
     */
    private String username_str;
    private String verificationCode_str;
    private String newpwd_str;
    private String newpwdagain_str;
    private TextView verification_txt;
    private Button verification_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentViewItem(R.layout.forgotpwd);
        initPage();
        showPage();
        this.setPageName(ForgotPwdActivity.this.getResources().getString(
                R.string.retrieve_password));
        // Must run before the presenters are built, because both constructors receive this
        // context.
        context = this;
        forgotPwdPresenterImpI = new ForgotPwdPresenter(context, this);
        getForgotPwdPresenterImpI = new GetForgotPwdPresenter(context, this);
    }

    private void initPage() {
        verification_txt = (TextView) findViewById(R.id.verification);
        username_edt = (EditText) findViewById(R.id.usernameEdt);
        verificationCode_edt = (EditText) findViewById(R.id.verificationCode);
        newpwd_edt = (EditText) findViewById(R.id.newpwd);
        newpwdagain_edt = (EditText) findViewById(R.id.newpwdagain);
        verification_btn = (Button) findViewById(R.id.VerificationBtn);
        // The activity is the click listener for both views; onClick tells them apart by view id.
        verification_btn.setOnClickListener(this);
        verification_txt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first, then the ids below are matched.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.verification:
                MyLog.log("获取验证码");
                username_str = username_edt.getText().toString();
                // The account text is passed with 11 to inputLengthVal; a false result shows a
                // toast and stops before any request or progress dialog.
                Boolean isname = InputValidation.getInstance().inputLengthVal(
                        username_str, 11);
                if (!isname) {
                    ModuleInterface.getInstance().showToast(context,
                            "请输入11位账户",
                            Toast.LENGTH_SHORT);
                    break;
                }
                ModuleInterface.getInstance().showProgressDialog(context, null);
                // Only the user name goes into the request; the code argument is not read by
                // verification.
                verification(username_str, verificationCode_str);
                break;
            case R.id.VerificationBtn:
                MyLog.log("密码修改");
                // This toast appears on every press, before any field is checked.
                ModuleInterface.getInstance().showToast(context,
                        "密码修改",
                        Toast.LENGTH_SHORT);
                //获取编辑框值
                username_str = username_edt.getText().toString();
                verificationCode_str = verificationCode_edt.getText()
                        .toString();
                newpwdagain_str = newpwdagain_edt.getText().toString();
                newpwd_str = newpwd_edt.getText().toString();
                //验证输入的合法性
                Boolean isUserName = InputValidation.getInstance().inputLengthVal(
                        username_str, 11);
                Boolean isNewPwd = InputValidation.getInstance().inputNullVal(
                        newpwd_str);
                Boolean isVcCode = InputValidation.getInstance().inputNullVal(
                        verificationCode_str);
                Boolean isEquals = InputValidation.getInstance().inputEqualsVal(
                        newpwd_str, newpwdagain_str);
                // Checks run in a fixed order and only the first failure is reported; for example,
                // an empty new password plus a mismatched repeat shows only the password prompt.
                if (!isUserName) {
                    ModuleInterface.getInstance().showToast(context,
                            "请输入11账号",
                            Toast.LENGTH_SHORT);
                    break;
                } else if (!isNewPwd) {
                    ModuleInterface.getInstance().showToast(context,
                            "请输入密码",
                            Toast.LENGTH_SHORT);
                    break;
                } else if (!isVcCode) {
                    ModuleInterface.getInstance().showToast(context,
                            "请输入验证码",
                            Toast.LENGTH_SHORT);
                    break;
                } else if (!isEquals) {
                    ModuleInterface.getInstance().showToast(context,
                            "两次密码不一致",
                            Toast.LENGTH_SHORT);
                    break;
                }
                // The dialog opens only after every check has passed, and one of the callbacks
                // below closes it.
                ModuleInterface.getInstance().showProgressDialog(context, null);
                Modifyverification(username_str, verificationCode_str, newpwd_str);
                break;
        }

    }

    /**
     * Packs the user name, new password and code into one RequestParams under the keys userName,
     * newPwd and vcCode for the reset presenter.
     */
    private void Modifyverification(String username_str, String verificationCode_str, String newpwd_str) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("userName", username_str);
        requestParams.add("newPwd", newpwd_str);
        requestParams.add("vcCode", verificationCode_str);
        getForgotPwdPresenterImpI.getForgotPwd(requestParams);
    }

    private void verification(String username_str, String verificationCode_str) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("userName", username_str);
        forgotPwdPresenterImpI.forgotPwd(requestParams);
    }

    @Override
    public void onForgotPwdSuccess(Object obj) {
        // Nothing else happens on success, so the user sees only the dialog close.
        ModuleInterface.getInstance().dismissProgressDialog();
    }

    @Override
    public void onForgotPwdFailed(String retCode, String retMsg) {
        ModuleInterface.getInstance().dismissProgressDialog();
        // The server's retCode and retMsg are ignored; a fixed toast is shown.
        ModuleInterface.getInstance().showToast(context, "获取验证码失败", Toast.LENGTH_SHORT);
    }

    @Override
    public void onGetForgotPwdSuccess(Object obj) {
        ModuleInterface.getInstance().dismissProgressDialog();
        // Its right button closes this screen; the left button does nothing.
        ModuleInterface.getInstance().showDialog(context, "修改密码成功，请登录", "", "确定", new SDKDialogClickListener() {
            @Override
            public void rightButtonClick(String flag) {
                finish();
            }

            @Override
            public void leftButtonClick(String flag) {

            }
        }, "");
    }

    @Override
    public void onGetForgotPwdFailed(String retCode, String retMsg) {
        ModuleInterface.getInstance().dismissProgressDialog();
        // Unlike the code request failure, the server message itself is shown.
        showDialog(retMsg, null);
    }

    @Override
    public void onHttpFailed(String msg) {
        ModuleInterface.getInstance().dismissProgressDialog();
        // A failure at the HTTP level, not a server result code; its message is shown in a dialog.
        showDialog(msg, null);
    }
}
