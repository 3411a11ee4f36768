/*
 * Types into the two forms and presses their buttons with no server, so every case is meant to
 * stop at a check on the device. assertRefused judges each press by the latest toast and by the
 * progress dialog staying absent. LoginActivity only opens that dialog after its checks pass.
 */
package com.selvirel.lrdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import com.selvirel.lrdj.lib.business.SDKGeneralDialogUtil;
import com.selvirel.lrdj.view.forgotpwd.ForgotPwdActivity;
import com.selvirel.lrdj.view.login.LoginActivity;
import com.selvirel.lrdj08.parents.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Login's and forgot password's input checks: each refusal has its toast and sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class InputChecksTest {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void assertRefused(Activity activity, int button, String toast) {
        // Clears any earlier progress dialog so that the null check below reflects this press
        // alone.
        SDKGeneralDialogUtil.getInstance().dismissProgressDialog();
        activity.findViewById(button).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(SDKGeneralDialogUtil.getInstance().dialogprogress);
    }

    @Test
    public void loginNeedsAnElevenCharacterAccountAndAPassword() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        // Ten characters, one short of the required eleven.
        type(activity, R.id.usernameEdt, "1380013800");
        type(activity, R.id.passwordEdt, "secret");
        assertRefused(activity, R.id.loginBtn, "请输入11位账户");
        type(activity, R.id.usernameEdt, "13800138000");
        type(activity, R.id.passwordEdt, "");
        assertRefused(activity, R.id.loginBtn, "请输入密码");
    }

    @Test
    public void forgotPasswordChecksAccountCodeAndMatchingPasswords() {
        ForgotPwdActivity activity = Robolectric.setupActivity(ForgotPwdActivity.class);
        type(activity, R.id.usernameEdt, "138");
        // The code-request button checks the account before anything else is sent.
        assertRefused(activity, R.id.verification, "请输入11位账户");
        type(activity, R.id.usernameEdt, "13800138000");
        type(activity, R.id.newpwd, "abc123");
        type(activity, R.id.newpwdagain, "abc123");
        // The account and the matching passwords pass here, so the empty code is what gets
        // refused.
        assertRefused(activity, R.id.VerificationBtn, "请输入验证码");
        type(activity, R.id.verificationCode, "1234");
        type(activity, R.id.newpwdagain, "abc124");
        // With a code present, the differing second password is refused with "passwords do not
        // match".
        assertRefused(activity, R.id.VerificationBtn, "两次密码不一致");
    }
}
