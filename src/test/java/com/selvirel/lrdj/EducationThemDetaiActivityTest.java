/*
 * Exercises EducationThemDetaiActivity with no server running, so only on-device behaviour is
 * checked: the Wi-Fi prompt before the video, the player's play and pause toggle, the shared
 * landscape back-key check and the empty-reply dialog. setUp builds a fresh screen for each test.
 * The screen gets an EducationItem in the bean_obj extra plus the page name and biztype extras.
 */
package com.selvirel.lrdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selvirel.lrdj.beans.education.EducationItem;
import com.selvirel.lrdj.lib.business.SDKGeneralDialogUtil;
import com.selvirel.lrdj.view.educationthemdetail.EducationThemDetaiActivity;
import com.selvirel.lrdj08.parents.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The education theme page with no Wi-Fi: the video asks first, plays and pauses, back in landscape turns the screen; an empty reply is refused. */
@RunWith(RobolectricTestRunner.class)
public class EducationThemDetaiActivityTest {

    private ActivityController<EducationThemDetaiActivity> controller;
    private EducationThemDetaiActivity activity;

    @Before
    public void setUp() {
        EducationItem item = new EducationItem();
        item.setTitleId("1");
        item.setVedioUrl("http://localhost:18080/video.mp4");
        item.setMemoDetail("主题介绍");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EducationThemDetaiActivity.class)
                .putExtra("bean_obj", item).putExtra("pagename", "育儿主题").putExtra("biztype", "1");
        controller = Robolectric.buildActivity(EducationThemDetaiActivity.class, intent).setup();
        activity = controller.get();
    }

    /**
     * Asserts that the helper's current dialog is on screen before reading its message view.
     */
    private static String dialogMessage() {
        AlertDialog dialog = SDKGeneralDialogUtil.getInstance().alertDialog;
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.getWindow().findViewById(com.selvirel.lrdj.common.R.id.message)).getText().toString();
    }

    @Test
    public void posterAsksFirstThenPlaysAndThePlayButtonTogglesPause() {
        View videoArea = activity.findViewById(R.id.Video_layout);
        activity.findViewById(R.id.Video_img).performClick();
        // The prompt says the network is not Wi-Fi and asks whether to keep playing; until it is
        // answered, the video area stays hidden.
        assertEquals("您当前连接网络不是WIFI，是否继续播放？", dialogMessage());
        assertEquals(View.GONE, videoArea.getVisibility());

        Button play = SDKGeneralDialogUtil.getInstance().alertDialog.getWindow().findViewById(com.selvirel.lrdj.common.R.id.dialog_btn2);
        // The dialog's right button is labelled "Play".
        assertEquals("播放", play.getText().toString());
        play.performClick();
        assertEquals(View.VISIBLE, videoArea.getVisibility());
        // Accepting shows the video area and hides the poster image that was tapped.
        assertEquals(View.GONE, activity.findViewById(R.id.Video_img).getVisibility());

        View playPause = activity.findViewById(R.id.mediacontroller_play_pause);
        View seekBar = activity.findViewById(R.id.mediacontroller_seekbar);
        // The first press disables the seek bar and the second enables it again, so the bar's
        // enabled state follows the play and pause toggle.
        playPause.performClick();
        assertFalse(seekBar.isEnabled());
        playPause.performClick();
        assertTrue(seekBar.isEnabled());
    }

    @Test
    @Config(qualifiers = "land")
    public void backInLandscapeOnlyTurnsToPortraitAndClosingEndsTheRefresh() {
        // Shares its check with the game theme screen; the land qualifier starts the screen in
        // landscape.
        ServerJobsTest.backInLandscapeOnlyTurnsToPortraitAndClosingEndsTheRefresh(controller);
    }

    @Test
    public void emptyReplyGivesItsDialog() {
        activity.findViewById(com.selvirel.lrdj.common.R.id.send_img).performClick();
        // Pressing send with the reply box untouched shows "please enter a reply" in a dialog, not
        // a toast.
        assertEquals("请输入回复信息", dialogMessage());
    }
}
