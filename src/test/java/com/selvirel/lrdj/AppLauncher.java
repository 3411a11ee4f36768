/*
 * Walks the launch chain under Robolectric. Each screen is built from the intent the previous one
 * started and gets up to about four seconds of looper time to start the next. Its texts are then
 * printed and that intent is taken. The loop ends when a screen starts nothing more, and the
 * finally block stops the stub server even if a screen throws.
 */
package com.selvirel.lrdj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvirel.lrdj.base.GuideActivity;
import com.selvirel.lrdj.base.StartPageActivity;
import com.selvirel.lrdj.stub.StubServer;
import com.selvirel.lrdj08.parents.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app in its host (README: mvn -q test -Dtest=AppLauncher): the stub server, then
 * StartPageActivity as Android launches it, printing the title and texts of each screen it reaches.
 * On the guide it presses the guide's one button, as a person would.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = new StubServer(app.getString(R.string.server_url));
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(app, StartPageActivity.class.getName());
            while (intent != null) {
                // The class comes from the intent's component, so whatever screen the app starts
                // is built with that same intent and its extras.
                Activity screen = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                // Up to 40 rounds of 100 ms of looper time, each followed by a 25 ms real sleep so
                // replies from the HTTP threads can be posted; the loop stops early once a next
                // screen has been started.
                for (int i = 0; i < 40 && shadowOf(app).peekNextStartedActivity() == null; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(25);
                }
                StringBuilder texts = new StringBuilder();
                collectTexts(screen.getWindow().getDecorView(), texts);
                System.out.println("== " + screen.getClass().getSimpleName() + texts);
                if (screen instanceof GuideActivity) {
                    // The click may start the next screen at once, and the line below then picks
                    // it up.
                    screen.findViewById(R.id.guide_btn).performClick();
                }
                // getNextStartedActivity removes the intent it returns, so each started screen is
                // visited once; null ends the walk.
                intent = shadowOf(app).getNextStartedActivity();
            }
        } finally {
            server.stop();
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A hidden view and all its children are skipped, so a page still behind its loading text
        // prints only that text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty field prints its hint instead, so an untouched input box still shows its
            // prompt.
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                texts.append(" | ").append(text);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
