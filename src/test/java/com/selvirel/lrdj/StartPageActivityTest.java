/*
 * Robolectric tests of where the start page sends the user once the main looper has advanced three
 * seconds. If the stored previous version already equals AppConfig.cVersion, it opens
 * LoginActivity. If no version has been set, it opens GuideActivity and records the current
 * version, and the guide's button then opens LoginActivity.
 */
package com.selvirel.lrdj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.selvirel.lrdj.base.GuideActivity;
import com.selvirel.lrdj.base.StartPageActivity;
import com.selvirel.lrdj.core.config.AppConfig;
import com.selvirel.lrdj.view.login.LoginActivity;
import com.selvirel.lrdj08.parents.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartPageActivityTest {

    @Test
    public void sameVersionOpensLoginAfterThreeSeconds() {
        // Storing the current version beforehand marks this as a repeat start, so the guide should
        // be skipped.
        AppConfig.setPrevious_CVersion(RuntimeEnvironment.getApplication(), AppConfig.cVersion);
        StartPageActivity activity = Robolectric.setupActivity(StartPageActivity.class);
        // Moves the main looper's clock forward three seconds and runs every task posted to come
        // due by then, so the navigation must happen within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstStartShowsGuideOnceAndItsButtonOpensLogin() {
        // Nothing is stored before this setup, so the start page sees a first start.
        StartPageActivity activity = Robolectric.setupActivity(StartPageActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // The version must be recorded when the guide opens, which is what keeps the guide from
        // showing again on later starts.
        assertEquals(AppConfig.cVersion, AppConfig.getPrevious_CVersion(activity));

        // The guide is built from the intent the start page sent, so any extras in it reach the
        // guide too.
        GuideActivity guideActivity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        guideActivity.findViewById(R.id.guide_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guideActivity).getNextStartedActivity().getComponent().getClassName());
    }
}
