/*
 * Walks the settings page and the pages it opens, starting from the home screen's Me tab.
 * openSettings sets consent, waits for the pager adapter, switches to Me and opens the settings
 * row. open clicks a view, idles the looper, checks the started intent's class and builds that
 * activity, so pages can be chained one after another. The tests cover the version and user id
 * labels, sign-out for a user and for a guest, account deletion, the web link rows, the personal
 * data pages, the filing site link and the permission page's settings intent.
 */
package com.galvibex.generatemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.util.AppUtils;
import com.galvibex.generatemaster.activity.AlgorithmMessageActivity;
import com.galvibex.generatemaster.activity.LinkActivity;
import com.galvibex.generatemaster.activity.MainActivity;
import com.galvibex.generatemaster.activity.PermissionActivity;
import com.galvibex.generatemaster.activity.PersonalActivity;
import com.galvibex.generatemaster.activity.PersonalDetailActivity;
import com.galvibex.generatemaster.activity.SettingActivity;
import com.galvibex.generatemaster.bean.UserLoginBean;
import com.galvibex.generatemaster.httpnet.ApiHelper;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings and the pages it opens, reached from the Me tab of the home screen. */
public class SettingsTest extends StandInTest {
    /** Each test starts as a fresh install: Robolectric's prefs are new, so the cached user goes too. */
    @Before
    public void freshInstall() throws Exception {
        StandInApiTest.forgetUser();
    }

    /** Opens the home screen, its Me tab and the settings row there. */
    static SettingActivity openSettings() throws Exception {
        // Consent is set before MainActivity is built so that the home screen starts straight
        // away.
        com.galvibex.generatemaster.utils.AppUtils.putBoolean("INIT_AGREE_POLICY", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pages come with the first user data: a tap before them goes nowhere.
        StandInApiTest.waitUntil(() -> ((androidx.viewpager2.widget.ViewPager2) main.findViewById(R.id.id_vp_root)).getAdapter() != null);
        main.findViewById(R.id.id_me_view).performClick();
        // The settings row belongs to the Me page, which exists only after that tab has been
        // selected.
        StandInApiTest.waitUntil(() -> main.findViewById(R.id.id_set_linear_view) != null);
        return open(main, R.id.id_set_linear_view, SettingActivity.class);
    }

    /** Clicks a view and opens the page the click starts, which must be of the given class. */
    static <A extends Activity> A open(Activity from, int viewId, Class<A> page) {
        from.findViewById(viewId).performClick();
        // Idling before the intent is read lets a click handler that posts to the main looper
        // start its activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails at once with the class name when the click opened some other page.
        assertEquals(page.getName(), next.getComponent().getClassName());
        A opened = Robolectric.buildActivity(page, next).setup().get();
        // A second idle runs any work the new page posts during its setup.
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    static String text(Activity page, int viewId) {
        return ((TextView) page.findViewById(viewId)).getText().toString();
    }

    @Test
    public void settingsShowsTheVersionAndTheUserId() throws Exception {
        StandInApiTest.signIn("13703000001");
        SettingActivity settings = openSettings();
        String version = settings.getPackageManager().getPackageInfo(settings.getPackageName(), 0).versionName;
        // The label is the installed versionName with a v in front of it.
        assertEquals("v" + version, text(settings, R.id.id_version_text));
        // Concatenating with an empty string turns the int id into the exact text the label must
        // show.
        assertEquals("" + AppUtils.getUserData().getUserId(), text(settings, R.id.id_user_code_text));
        // The usage records are a member's row.
        assertEquals(android.view.View.GONE, settings.findViewById(R.id.id_particulars_view).getVisibility());
        // The title's left button finishes the page.
        settings.findViewById(R.id.id_click_left).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void signingOutMakesTheUserAGuest() throws Exception {
        StandInApiTest.signIn("13703000002");
        SettingActivity settings = openSettings();
        assertFalse(AppUtils.isGuest());
        settings.findViewById(R.id.id_exit_view).performClick();
        // Sign-out replies later, so the test waits for its success toast before checking guest
        // state.
        StandInApiTest.waitUntil(() -> "退出账号成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("退出账号成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppUtils.isGuest());
    }

    @Test
    public void aGuestsSignOutIsRefused() throws Exception {
        SettingActivity settings = openSettings();
        assertTrue(AppUtils.isGuest());
        settings.findViewById(R.id.id_exit_view).performClick();
        // A single idle is enough here, whereas sign-out for a signed-in user needs waitUntil.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您还未登录！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingTheAccountSignsOutAndTheStandInRefusesTheOldUser() throws Exception {
        UserLoginBean user = StandInApiTest.signIn("13703000003");
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.id_logout_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The dialog's sure button starts the deletion; the wait then needs both the toast and
        // guest state.
        confirm.findViewById(R.id.tv_sure).performClick();
        StandInApiTest.waitUntil(() -> "您的账号已注销".equals(ShadowToast.getTextOfLatestToast()) && AppUtils.isGuest());
        assertEquals("您的账号已注销", ShadowToast.getTextOfLatestToast());
        assertTrue(AppUtils.isGuest());
        // Afterwards the server answers a lookup of the old user id with an error whose message
        // must match the deleted-user text.
        StandInApiTest.await(ApiHelper.getInstance().getUser(user.getUserId())).assertError(e -> "用户已注销".equals(e.getMessage()));
    }

    @Test
    public void eachLinkRowOpensItsPage() throws Exception {
        SettingActivity settings = openSettings();
        // The two arrays pair by index: each row id with the page name expected in the URL its
        // LinkActivity loads.
        int[] rows = {R.id.id_policy_view, R.id.id_protocol_view, R.id.id_exit_report, R.id.id_sdk_information};
        String[] pages = {"privicy_agrement", "service_agrement", "complaint_center", "sdk_list"};
        for (int i = 0; i < rows.length; i++) {
            LinkActivity link = open(settings, rows[i], LinkActivity.class);
            WebView web = link.findViewById(R.id.webview);
            // Each URL is the same static base, then the page name, then .html.
            assertEquals("https://www.docs-site.example/static/" + pages[i] + ".html", shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void thePersonalPagesListTheirRows() throws Exception {
        StandInApiTest.signIn("13703000004");
        PersonalActivity personal = open(openSettings(), R.id.id_personal_information, PersonalActivity.class);
        PersonalDetailActivity detail = open(personal, R.id.pinfo1, PersonalDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.rv_message_list);
        // The detail list has three rows, and row 2 holds the signed-in phone number.
        assertEquals(3, list.getAdapter().getItemCount());
        // Scrolling and idling lay out row 2 so that findViewByPosition returns it.
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        TextView phone = list.getLayoutManager().findViewByPosition(2).findViewById(R.id.tv_content);
        assertEquals("13703000004", phone.getText().toString());

        detail.findViewById(R.id.ll_show_detail_day).performClick();
        // The period chooser is a PopupWindow, read from the shadow application.
        PopupWindow period = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        period.getContentView().findViewById(R.id.cl_chose_thirty_day).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(period.isShowing());
        // Choosing thirty days closes the popup and sets the label to that string resource.
        assertEquals(detail.getString(R.string.str_personal_thirty_day), text(detail, R.id.tv_calculate));
        detail.findViewById(R.id.id_click_left).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theAlgorithmPageOpensTheFilingSite() throws Exception {
        AlgorithmMessageActivity filing = open(openSettings(), R.id.id_filing_view, AlgorithmMessageActivity.class);
        filing.findViewById(R.id.tv_arithmetic_number).performClick();
        // Tapping the number starts an ACTION_VIEW intent carrying the filing site's address.
        Intent browser = shadowOf(filing).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://beian.cac.gov.cn/#/index", browser.getDataString());
    }

    @Test
    public void thePermissionPageOpensTheAppSettingsFromItsRefusalDialog() throws Exception {
        PermissionActivity permission = open(openSettings(), R.id.id_permission_view, PermissionActivity.class);
        // Tapping the storage row shows a dialog, and its sure button must lead to the app's
        // system settings page.
        permission.findViewById(R.id.id_storage_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(permission).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data uri is package: followed by this app's package name.
        assertEquals("package:" + permission.getPackageName(), settings.getDataString());
    }
}
