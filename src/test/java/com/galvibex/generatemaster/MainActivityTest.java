/*
 * Drives MainActivity under Robolectric in two ways. One test sets the consent flag, opens the
 * home screen and checks that a user id was assigned, that there are five pages, that the drawing
 * tab switches the pager and that a second back press finishes the activity. The other signs in,
 * deletes the account through ApiHelper, refetches user info and expects the cached session to
 * fall back to a guest. Every wait goes through StandInApiTest helpers, which pump the main looper
 * until a condition holds.
 */
package com.galvibex.generatemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.viewpager2.widget.ViewPager2;
import app.util.AppUtils;
import com.galvibex.generatemaster.activity.MainActivity;
import com.galvibex.generatemaster.bean.UserLoginBean;
import com.galvibex.generatemaster.httpnet.ApiHelper;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The first open registers the device, then the home screen shows its five tabs; the session
 * follows user_info.
 */
public class MainActivityTest extends StandInTest {
    @Test
    public void firstOpenRegistersAndShowsTheTabs() throws Exception {
        // The consent flag is written before the activity is built so that its setup already sees
        // it.
        com.galvibex.generatemaster.utils.AppUtils.putBoolean("INIT_AGREE_POLICY", true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager2 pager = main.get().findViewById(R.id.id_vp_root);
        // A zero step with up to 500 turns idles the looper without moving its clock forward; the
        // adapter appears only once the first user data has arrived.
        StandInApiTest.waitUntil(() -> pager.getAdapter() != null, java.time.Duration.ZERO, 500);
        assertNotEquals(0, AppUtils.getUserData().getUserId());
        assertEquals(5, pager.getAdapter().getItemCount());

        // Tapping the drawing tab moves the pager to page 1, the second of the five.
        main.get().findViewById(R.id.id_ai_drawing_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());

        // Back twice leaves the app; once only warns.
        main.get().onBackPressed();
        assertFalse(main.get().isFinishing());
        main.get().onBackPressed();
        // idleFor advances the main looper's clock by one second and runs what falls due in that
        // time, before finishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void aDeletedAccountsSessionIsCleared() throws Exception {
        UserLoginBean user = StandInApiTest.signIn("13900000000");
        assertEquals("13900000000", AppUtils.getUserData().getPhoneNum());

        // Deletion goes straight through the API rather than the UI, and await blocks until the
        // call completes.
        StandInApiTest.await(ApiHelper.getInstance().getDeleteUser("" + user.getUserId(), System.currentTimeMillis()));
        AppUtils.fetchUserInfo();
        // fetchUserInfo replies later, so the test waits for the cached phone number to become
        // empty rather than checking at once.
        StandInApiTest.waitUntil(() -> AppUtils.getUserData().getPhoneNum().isEmpty());
        assertEquals("", AppUtils.getUserData().getPhoneNum());
        assertTrue(AppUtils.isGuest());
    }
}
