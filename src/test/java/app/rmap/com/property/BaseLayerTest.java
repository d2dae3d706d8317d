/*
 * Checks two base-layer rules under Robolectric: a screen's common message dialog shows one
 * message at a time, and the TimeUtils comparisons and trimming that the forms rely on.
 */
package app.rmap.com.property;

import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.rmap.com.property.mvp.login.LoginActivity;
import app.rmap.com.property.utils.TimeUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rules of the base layer that every screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class BaseLayerTest {

    @Test
    public void aNewMessageDialogReplacesTheShownOne() {
        AppRun.start();
        LoginActivity screen = AppRun.launch(LoginActivity.class);
        screen.showComFragmentDialog("第一条");
        AppRun.idle(100);
        // Shown while the first is still up, so the count below tells whether it replaced the
        // first or stacked on it.
        screen.showComFragmentDialog("第二条");
        AppRun.idle(100);
        assertEquals("第二条", AppRun.dialogText());
        int shown = 0;
        // Counts fragments tagged comdialog; exactly one means the first dialog was dismissed, not
        // left underneath the second.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if ("comdialog".equals(f.getTag())) {
                shown++;
            }
        }
        assertEquals(1, shown);
    }

    @Test
    public void timeRulesOfTheForms() {
        TimeUtils time = TimeUtils.getInstance();
        // compareTimeSize returns true when the first time is the earlier one, as the swapped pair
        // on the next line confirms.
        assertTrue(time.compareTimeSize("09:30", "18:00"));
        assertFalse(time.compareTimeSize("18:00", "09:30"));
        // The four-argument form weighs the date first, so 23:00 on one day counts as earlier than
        // 01:00 on the next.
        assertTrue(time.compareTimeSize("2018-11-10", "23:00", "2018-11-11", "01:00"));
        assertFalse(time.compareTimeSize("2018-11-11", "01:00", "2018-11-10", "23:00"));
        // Cuts a 19-character timestamp to its first 16 characters, dropping the seconds; null
        // gives an empty string rather than an exception.
        assertEquals("2018-11-10 10:28", TimeUtils.subTime19To16("2018-11-10 10:28:21"));
        assertEquals("", TimeUtils.subTime19To16(null));
    }
}
