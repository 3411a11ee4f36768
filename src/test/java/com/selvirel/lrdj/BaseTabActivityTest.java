/*
 * Checks the tab page's back key and the contact screen's title. The back test opens
 * ContactsUsActivity first. That lets it check that the first back press on the tab page only
 * shows the exit toast, while the second finishes the tab page and that earlier screen as well.
 */
package com.selvirel.lrdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import com.selvirel.lrdj.base.BaseTabActivity;
import com.selvirel.lrdj.view.setting.ContactsUsActivity;
import com.selvirel.lrdj08.parents.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseTabActivityTest {

    @Test
    public void backOnceWarnsTwiceClosesEveryKeptScreen() {
        ContactsUsActivity other = Robolectric.setupActivity(ContactsUsActivity.class);
        BaseTabActivity activity = Robolectric.setupActivity(BaseTabActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // True means the key was consumed, so the first press does not close the screen.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(activity.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
        assertTrue(other.isFinishing());
    }

    @Test
    public void contactUsOpensWithItsTitle() {
        ContactsUsActivity activity = Robolectric.setupActivity(ContactsUsActivity.class);
        // Reads the shared title bar's text view; the expected text means "Contact us".
        assertEquals("联系我们", ((TextView) activity.findViewById(R.id.title_name_txt)).getText().toString());
    }
}
