/*
 * Tests LaunchActivity's first-run consent sheet and then GuideActivity's pages. consentSheet
 * idles the main looper, then returns the latest dialog after checking that it shows the policy
 * text. The agree test presses agree, waits for the startup delay, and checks three things: the
 * stored INIT_AGREE_POLICY flag, the next activity started and that the launch page finishes. The
 * refuse test checks that the flag stays unset. The guide test drives the pager through every page
 * with the Next view until MainActivity opens.
 */
package com.galvibex.generatemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.galvibex.generatemaster.activity.GuideActivity;
import com.galvibex.generatemaster.activity.LaunchActivity;
import com.galvibex.generatemaster.activity.MainActivity;
import com.galvibex.generatemaster.utils.AppUtils;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The consent sheet at first start, then the guide. */
public class LaunchActivityTest extends StandInTest {

    /** The app's start talks to its server: the stand-in answers. */
    private static Dialog consentSheet(LaunchActivity activity) {
        // Lets queued startup work run, so the sheet is showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        TextView text = sheet.findViewById(R.id.id_eula_desc);
        // The sheet counts as the consent sheet only if its description includes the
        // privacy-policy title in its book-title marks.
        assertTrue(text.getText().toString().contains("《隐私政策》"));
        return sheet;
    }

    @Test
    public void agreeingStoresConsentAndOpensTheGuide() {
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        Dialog sheet = consentSheet(launch.get());
        // getBoolean falls back to false when the key is absent, so this also holds on a fresh
        // install.
        assertFalse(AppUtils.getUserInfoPrefs().getBoolean("INIT_AGREE_POLICY", false));

        sheet.findViewById(R.id.id_eula_agree_btn).performClick();
        // A new user waits for the OAID at most five seconds before going on.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);

        assertTrue(AppUtils.getUserInfoPrefs().getBoolean("INIT_AGREE_POLICY", false));
        // getNextStartedActivity removes the intent it returns, so a second call would see the
        // next one, or null.
        Intent next = shadowOf(launch.get()).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.get().isFinishing());
    }

    @Test
    public void refusingClosesTheLaunchPage() {
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        // Tapping refuse is enough to finish the page; no activity start is checked here.
        consentSheet(launch.get()).findViewById(R.id.id_eula_not_agree_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(launch.get().isFinishing());
        // Refusing must leave consent unrecorded, so the sheet would show again on the next start.
        assertFalse(AppUtils.getUserInfoPrefs().getBoolean("INIT_AGREE_POLICY", false));
    }

    @Test
    public void theGuideWalksItsFourPagesFromTheFirstThenOpensHome() {
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = guide.get().findViewById(R.id.viewPager);
        // The adapter must have exactly four pages, and the pager must start on page 0.
        assertEquals(4, pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());

        // Each of the three taps moves one page: 0 to 1, 1 to 2, 2 to 3, and the current item is
        // checked after each idle.
        for (int page = 1; page < 4; page++) {
            guide.get().findViewById(R.id.tvNext).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, pager.getCurrentItem());
        }
        // A fourth tap, made on the last page, leaves the guide rather than paging on.
        guide.get().findViewById(R.id.tvNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(guide.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.get().isFinishing());
    }
}
