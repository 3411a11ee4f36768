/*
 * Drives the shared dialog helper directly on a bare activity. One listener appends "left:" or
 * "right:" plus the flag it receives to clicks, so each test checks which button fired, and with
 * what, by comparing one string. The helper keeps its current dialogs in public fields, which the
 * tests read to find the buttons. The button ids come from the common module's R.
 */
package com.selvirel.lrdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.selvirel.lrdj.common.R;
import com.selvirel.lrdj.lib.Interface.SDKDialogClickListener;
import com.selvirel.lrdj.lib.business.SDKGeneralDialogUtil;
import com.selvirel.lrdj.lib.tools.ModuleInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {

    /**
     * Starts empty for each test, since JUnit makes a new instance of the class for every test
     * method.
     */
    private final StringBuilder clicks = new StringBuilder();

    private final SDKDialogClickListener listener = new SDKDialogClickListener() {
        @Override
        public void rightButtonClick(String flag) {
            clicks.append("right:").append(flag);
        }

        @Override
        public void leftButtonClick(String flag) {
            clicks.append("left:").append(flag);
        }
    };

    @Test
    public void dialogCallsBackWithItsFlagFromThePressedButton() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ModuleInterface.getInstance().showDialog(activity, "message", "取消", "确定", listener, "flag");
        // dialog_btn1 is the left button and reports the flag given to showDialog, here "flag".
        SDKGeneralDialogUtil.getInstance().alertDialog.getWindow().findViewById(R.id.dialog_btn1).performClick();
        ModuleInterface.getInstance().showDialog(activity, "message", "取消", "确定", listener, "other", true);
        // The second dialog takes the first one's place in alertDialog, and its right button
        // reports "other".
        SDKGeneralDialogUtil.getInstance().alertDialog.getWindow().findViewById(R.id.dialog_btn2).performClick();
        assertEquals("left:flagright:other", clicks.toString());
        // After a button press the helper drops its reference to the dialog.
        assertNull(SDKGeneralDialogUtil.getInstance().alertDialog);
    }

    @Test
    public void inputDialogRefusesEmptyTextAndHandsOnTypedText() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        SDKGeneralDialogUtil.getInstance().inputDialog(activity, "", "取消", "确定", listener, true);
        SDKGeneralDialogUtil.getInstance().alertInputDialog.getWindow().findViewById(R.id.dialog_btn2).performClick();
        // With nothing typed, the right button shows this toast, asking for a word to block, and
        // calls no listener.
        assertEquals("请输入屏蔽词汇", ShadowToast.getTextOfLatestToast());
        assertEquals("", clicks.toString());

        SDKGeneralDialogUtil.getInstance().inputDialog(activity, "", "取消", "确定", listener, true);
        AlertDialog dialog = SDKGeneralDialogUtil.getInstance().alertInputDialog;
        ((EditText) dialog.getWindow().findViewById(R.id.message)).setText("词汇");
        dialog.getWindow().findViewById(R.id.dialog_btn2).performClick();
        // The input dialog passes the typed text, not a fixed flag, to rightButtonClick.
        assertEquals("right:词汇", clicks.toString());
    }
}
