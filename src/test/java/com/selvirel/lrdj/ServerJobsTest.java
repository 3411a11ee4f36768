/*
 * Runs real screens against StubServer at the app's server_url: login, auto-login at start,
 * password reset, the kindergarten form, replies, the game theme and the security switches. HTTP
 * replies arrive on other threads and are posted to the main looper, so every check goes through
 * waitFor, which idles the looper until its condition holds. The stub also records what it
 * received, so tests read server.verificationCode and server.setting to confirm that a request
 * arrived with its fields. Most tests log in first through loggedIn, which leaves the user stored
 * as after a real login.
 */
package com.selvirel.lrdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.loopj.android.http.RequestParams;
import com.selvirel.lrdj.base.BaseTabActivity;
import com.selvirel.lrdj.base.StartPageActivity;
import com.selvirel.lrdj.beans.dynamic.dynamicReply.DynamicReplyItem;
import com.selvirel.lrdj.beans.education.EducationItem;
import com.selvirel.lrdj.core.config.AppConfig;
import com.selvirel.lrdj.lib.business.SDKGeneralDialogUtil;
import com.selvirel.lrdj.lib.tools.MySharedPreferences;
import com.selvirel.lrdj.model.securitysetting.security.SecuritySettingModle;
import com.selvirel.lrdj.presenter.PresenterImpl;
import com.selvirel.lrdj.stub.StubServer;
import com.selvirel.lrdj.view.answer.AnswerActivity;
import com.selvirel.lrdj.view.educationthemdetail.EducationThemDetaiActivity;
import com.selvirel.lrdj.view.forgotpwd.ForgotPwdActivity;
import com.selvirel.lrdj.view.ganmethemdetail.GameThemeDetailActivity;
import com.selvirel.lrdj.view.login.LoginActivity;
import com.selvirel.lrdj.view.register.kindergarten.open.KindergartenOpenActivity;
import com.selvirel.lrdj08.parents.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The screens against the stub server, which each test starts itself. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    /**
     * The account every login here uses; it has eleven characters, as the login form requires.
     */
    private static final String ACCOUNT = "13800138000";

    private Application app;
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The dialog helper is a singleton whose field outlives a test, so it is cleared before
        // each one; otherwise dialogMessage could read a dialog left by an earlier test.
        SDKGeneralDialogUtil.getInstance().alertDialog = null;
        server = new StubServer(app.getString(R.string.server_url));
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Runs the main looper until the answer has arrived and done shows it. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of idling plus a 10 ms sleep, about ten seconds, give the HTTP threads
        // time to post their replies; the final assert turns a timeout into a failure.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private Intent nextStarted() throws InterruptedException {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Takes the intent off the queue, so a second call waits for the next screen to start.
        return shadowOf(app).getNextStartedActivity();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String dialogMessage() throws InterruptedException {
        // Waits until a dialog is showing, since the server's answer comes asynchronously.
        waitFor(() -> SDKGeneralDialogUtil.getInstance().alertDialog != null && SDKGeneralDialogUtil.getInstance().alertDialog.isShowing());
        AlertDialog dialog = SDKGeneralDialogUtil.getInstance().alertDialog;
        return ((TextView) dialog.getWindow().findViewById(com.selvirel.lrdj.common.R.id.message)).getText().toString();
    }

    private LoginActivity login(String password) {
        // Drops any dialog left from an earlier step, so dialogMessage waits for the one this
        // login produces.
        SDKGeneralDialogUtil.getInstance().dismissDialog();
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        type(activity, R.id.usernameEdt, ACCOUNT);
        type(activity, R.id.passwordEdt, password);
        activity.findViewById(R.id.loginBtn).performClick();
        return activity;
    }

    private void loggedIn() throws InterruptedException {
        // The stub accepts this password for ACCOUNT, so the login screen then starts the tab
        // page, as asserted next.
        login("123456");
        assertEquals(BaseTabActivity.class.getName(), nextStarted().getComponent().getClassName());
        AppConfig.getUserInfo(app);
    }

    private SharedPreferences information() {
        return MySharedPreferences.getInformationInstance(app);
    }

    @Test
    public void loginThenAutoLoginReachTheTabPageWithTheUsersDetails() throws Exception {
        loggedIn();
        // Login stored the user's real name from the server's reply.
        assertEquals("王芳", information().getString("realName", ""));
        String session = information().getString("djsessionid", "");
        // Keeps only the session id, so the class name checked below can only come from the
        // auto-login that StartPageActivity performs.
        information().edit().clear().putString("djsessionid", session).commit();

        Robolectric.setupActivity(StartPageActivity.class);
        assertEquals(BaseTabActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("小一班", information().getString("className", ""));
        // The session id is the same after auto-login.
        assertEquals(session, information().getString("djsessionid", ""));
    }

    @Test
    public void unknownSessionReachesLoginWithTheSessionCleared() throws Exception {
        // A session id the stub does not recognise.
        information().edit().putString("djsessionid", "unknown").commit();
        Robolectric.setupActivity(StartPageActivity.class);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The default here is null, so an empty string means the key was kept with an empty value,
        // not removed; the in-memory copy in AppConfig is emptied too.
        assertEquals("", information().getString("djsessionid", null));
        assertEquals("", AppConfig.djsessionid);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        login("654321");
        // The dialog shows the server's own text, "wrong account or password", and no screen is
        // started.
        assertEquals("账号或密码错误", dialogMessage());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void forgotPasswordSendsACodeThatAloneResetsThePassword() throws Exception {
        ForgotPwdActivity activity = Robolectric.setupActivity(ForgotPwdActivity.class);
        type(activity, R.id.usernameEdt, ACCOUNT);
        activity.findViewById(R.id.verification).performClick();
        // Waits until the stub has issued a code for the account and the progress dialog has
        // closed, so the next press starts from an idle screen.
        waitFor(() -> server.verificationCode(ACCOUNT) != null && SDKGeneralDialogUtil.getInstance().dialogprogress == null);
        type(activity, R.id.newpwd, "abc123");
        type(activity, R.id.newpwdagain, "abc123");
        type(activity, R.id.verificationCode, "x");
        activity.findViewById(R.id.VerificationBtn).performClick();
        // A wrong code is refused with the server's "wrong verification code" message.
        assertEquals("验证码错误", dialogMessage());

        // Clears the error dialog so that the next dialogMessage waits for the new answer.
        SDKGeneralDialogUtil.getInstance().dismissDialog();
        // Uses the code the stub really issued, read back from the server.
        type(activity, R.id.verificationCode, server.verificationCode(ACCOUNT));
        activity.findViewById(R.id.VerificationBtn).performClick();
        assertEquals("修改密码成功，请登录", dialogMessage());
        // Pressing the right button of the success dialog, "password changed, please log in",
        // closes the reset screen.
        SDKGeneralDialogUtil.getInstance().alertDialog.getWindow().findViewById(com.selvirel.lrdj.common.R.id.dialog_btn2).performClick();
        assertTrue(activity.isFinishing());

        // The new password now logs in.
        login("abc123");
        assertEquals(BaseTabActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void kindergartenFormIsSentAndTheScreenCloses() throws Exception {
        loggedIn();
        KindergartenOpenActivity activity = Robolectric.setupActivity(KindergartenOpenActivity.class);
        type(activity, R.id.schoolNameEdt, "星星幼儿园");
        activity.findViewById(R.id.submitBtn).performClick();
        // Only a successful reply finishes the form, so waiting for it means waiting for the
        // server's answer.
        waitFor(activity::isFinishing);
        // setting returns what the stub stored for that account under the request code.
        assertEquals("星星幼儿园", ((Map<?, ?>) server.setting(ACCOUNT, "DJ100010070")).get("schoolName"));
    }

    @Test
    public void educationThemeListsRepliesAndAReplyToARowsFirstNameAppears() throws Exception {
        loggedIn();
        EducationItem item = new EducationItem();
        item.setTitleId("41");
        Intent intent = new Intent(app, EducationThemDetaiActivity.class)
                .putExtra("bean_obj", item).putExtra("pagename", "育儿主题").putExtra("biztype", "1");
        EducationThemDetaiActivity activity = Robolectric.buildActivity(EducationThemDetaiActivity.class, intent).setup().get();
        AdapterView<?> replies = activity.findViewById(R.id.dynamic_listview);
        // Waits until the list shows the stub's two replies for theme 41.
        waitFor(() -> replies.getAdapter() != null && replies.getAdapter().getCount() == 2);

        // Tapping row 1 picks which reply is being answered before the text is typed.
        replies.performItemClick(null, 1, 1);
        type(activity, R.id.edit_replyDy, "谢谢老师");
        activity.findViewById(com.selvirel.lrdj.common.R.id.send_img).performClick();
        waitFor(() -> replies.getAdapter().getCount() == 3);
        DynamicReplyItem reply = (DynamicReplyItem) replies.getAdapter().getItem(2);
        // The new row's reply users are the logged-in user's name and the tapped row's first name,
        // joined by a comma.
        assertEquals("王芳,张爸爸", reply.getReplyUsers());
        assertEquals("谢谢老师", reply.getDissMemo());
    }

    private ActivityController<GameThemeDetailActivity> gameTheme() {
        Intent intent = new Intent(app, GameThemeDetailActivity.class)
                .putExtra("pagename", "小兔子").putExtra("themeId", "51").putExtra("businesstype", "2");
        return Robolectric.buildActivity(GameThemeDetailActivity.class, intent).setup();
    }

    @Test
    public void gameThemeShowsItsTextsAndOnlyOpenLevelsOpenTheirAnswerPage() throws Exception {
        loggedIn();
        GameThemeDetailActivity activity = gameTheme().get();
        AdapterView<?> levels = activity.findViewById(R.id.levelsGridView);
        // The grid's adapter appears once the theme data has loaded.
        waitFor(() -> levels.getAdapter() != null);
        assertFalse(((VideoView) activity.findViewById(R.id.video_view)).isPlaying());
        // The story text and the parents' text are shown with leading spaces as an indent.
        assertEquals("         小兔子在森林里找回了丢失的胡萝卜。", ((TextView) activity.findViewById(R.id.txt_story)).getText().toString());
        assertEquals("         请和孩子一起数一数胡萝卜。", ((TextView) activity.findViewById(R.id.txt_parents)).getText().toString());
        assertEquals(3, levels.getAdapter().getCount());

        // Tapping position 2 starts nothing; position 1 opens the answer page for cpId 62.
        levels.performItemClick(null, 2, 2);
        assertNull(shadowOf(app).peekNextStartedActivity());
        levels.performItemClick(null, 1, 1);
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals("51", answer.getStringExtra("themeId"));
        assertEquals("62", answer.getStringExtra("cpId"));

        AnswerActivity answerActivity = Robolectric.buildActivity(AnswerActivity.class, answer).setup().get();
        // The shadow WebView only records the URL, so the test fetches that page from the stub
        // itself and checks that it is the second level.
        String url = shadowOf((WebView) answerActivity.findViewById(R.id.answer_webview)).getLastLoadedUrl();
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>第二关</h1>"));
        }
    }

    @Test
    public void gameThemeShowsItsLoadErrorWithTheServerStopped() throws Exception {
        // With the server stopped, the request fails at the connection; nulling the field keeps
        // @After from stopping it a second time.
        server.stop();
        server = null;
        GameThemeDetailActivity activity = gameTheme().get();
        TextView state = activity.findViewById(R.id.page_state_txt);
        // The page state text ends as "load failed".
        waitFor(() -> "加载失败".equals(state.getText().toString()));
    }

    @Test
    @Config(qualifiers = "land")
    public void gameThemeBackInLandscapeOnlyTurnsToPortraitAndClosingEndsTheRefresh() throws Exception {
        loggedIn();
        ActivityController<GameThemeDetailActivity> controller = gameTheme();
        GameThemeDetailActivity activity = controller.get();
        // Waits for the theme data, so the screen is fully built before the shared back-key check.
        waitFor(() -> ((AdapterView<?>) activity.findViewById(R.id.levelsGridView)).getAdapter() != null);
        backInLandscapeOnlyTurnsToPortraitAndClosingEndsTheRefresh(controller);
    }

    /** Back in landscape leaves the screen open in portrait; once it is destroyed its refresh loop posts nothing more. */
    static void backInLandscapeOnlyTurnsToPortraitAndClosingEndsTheRefresh(ActivityController<? extends Activity> controller) {
        Activity activity = controller.get();
        // Sends a full down and up pair, as a real key press does.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        // In landscape, back turns the screen to portrait instead of closing it.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        // Destroying the screen must end its repeating task: after two seconds of looper time
        // nothing is left scheduled, which getNextScheduledTaskTime reports as zero.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void securitySwitchesEachReachTheServerUnderTheirOwnCode() throws Exception {
        loggedIn();
        List<Object> answers = new ArrayList<>();
        // Collects each answer, whether a success object or an error text, so the waits below can
        // count replies.
        PresenterImpl presenter = new PresenterImpl() {
            @Override
            public void onSuccess(Object obj) {
                answers.add(obj);
            }

            @Override
            public void onBusinessFailed(String errorCode, String error) {
                answers.add(error);
            }

            @Override
            public void onHttpFailure(String error) {
                answers.add(error);
            }
        };
        SecuritySettingModle modle = new SecuritySettingModle(app);
        RequestParams replay = new RequestParams();
        replay.add("replaySwitch", "1");
        modle.setReplaySwitchM(replay, presenter);
        // One at a time: android-async-http's client shares one HttpContext, so two requests at once can swap connections.
        waitFor(() -> answers.size() == 1);
        RequestParams push = new RequestParams();
        push.add("pushSwitch", "0");
        modle.setPushSwitchM(push, presenter);
        waitFor(() -> answers.size() == 2);
        // Each switch reached the server under its own code with the value sent, so the two
        // requests were not swapped.
        assertEquals("1", ((Map<?, ?>) server.setting(ACCOUNT, "DJ100010130")).get("replaySwitch"));
        assertEquals("0", ((Map<?, ?>) server.setting(ACCOUNT, "DJ100010120")).get("pushSwitch"));
    }
}
