/*
 * Drives the Me tab, the login sheet, phone-code login, WeChat login and customer service against
 * the server shared through StandInTest and StandInApiTest. Before each test the cached user is
 * cleared. openMeTab resets the tap guard, records consent and opens MainActivity on its Me tab.
 * installWeChat registers a package that matches what the WeChat SDK checks, plus a content
 * provider that records every query the SDK sends. The WeChat test then hands WXEntryActivity a
 * response Intent built like WeChat's own. Each test reads results through lastToast, the next
 * started activity, the shown views and the stored user data in app.util.AppUtils.
 */
package com.galvibex.generatemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.viewpager2.widget.ViewPager2;
import app.util.AppUtils;
import com.galvibex.generatemaster.activity.LoginActivity;
import com.galvibex.generatemaster.activity.MainActivity;
import com.galvibex.generatemaster.activity.SettingActivity;
import com.galvibex.generatemaster.dialog.WxLoginDialog;
import com.galvibex.generatemaster.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Me tab, the login sheet and WeChat login through WXEntryActivity, the phone code login,
 * customer service. The tests play the WeChat app: an installed com.tencent.mm with
 * WeChat's signature, its provider, and the response Intent it sends to WXEntryActivity.
 */
public class LoginTest extends StandInTest {
    /** Each test starts as a new install: the user store caches its bean across tests. */
    @Before
    public void forgetUser() throws Exception {
        StandInApiTest.forgetUser();
    }

    /** Opens the home screen and its Me tab. */
    private static ActivityController<MainActivity> openMeTab() throws Exception {
        // The Me tab's double-tap guard keeps its last tap time across tests (the clock restarts).
        java.lang.reflect.Field lastTap = common.ActionChecks.class.getDeclaredField("lastTime");
        // lastTime is static, so it is set through a null instance; zero makes the first tap in a
        // test never count as a repeat.
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0L);
        // This uses the AppUtils in the utils package, not the imported one, and stores the same
        // consent key that LaunchActivityTest checks.
        com.galvibex.generatemaster.utils.AppUtils.putBoolean("INIT_AGREE_POLICY", true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager2 pager = main.get().findViewById(R.id.id_vp_root);
        // The Me button is tapped only once the pager has an adapter.
        StandInApiTest.waitUntil(() -> pager.getAdapter() != null);
        main.get().findViewById(R.id.id_me_view).performClick();
        // isShown is true only when the view and all its ancestors are visible, so this waits for
        // the Me page itself to be on screen.
        StandInApiTest.waitUntil(() -> main.get().findViewById(R.id.id_user_info_cons) != null
                && main.get().findViewById(R.id.id_user_info_cons).isShown());
        return main;
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null means no toast has been shown since Robolectric last reset its toast records.
        if (toast == null) return null;
        // A toast with its own view carries its text in id_custom_toast_text; a plain text toast
        // is read through ShadowToast instead.
        if (toast.getView() != null) {
            return ((TextView) toast.getView().findViewById(R.id.id_custom_toast_text)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static void click(View v) {
        v.performClick();
        // Idling after the click runs any work the click handler posted, so the assertions that
        // follow see its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The WeChat app as the SDK looks for it: package, signature, SDK level, launcher, provider. */
    private static List<Uri> installWeChat() throws Exception {
        // The SDK's own expected signature string is read by reflection, so the fake package's
        // signature matches whatever the SDK compares against.
        java.lang.reflect.Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[] {new Signature((String) cert.get(null))};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = "com.tencent.mm";
        wx.applicationInfo.metaData = new Bundle();
        // The same SDK level is sent again as _mmessage_sdkVersion in the WeChat response test.
        wx.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28001000);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).installPackage(wx);
        ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        // The launcher activity and its MAIN/LAUNCHER filter let the package manager resolve an
        // Intent into this package.
        shadowOf(pm).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(launcher, filter);

        List<Uri> asked = new ArrayList<>();
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.tencent.mm.sdk.comm.provider";
        // Building the provider with this authority lets the SDK's queries reach it; its list is
        // set after creation, and the test keeps the same list to read.
        Robolectric.buildContentProvider(WeChatProvider.class).create(info).get().asked = asked;
        return asked;
    }

    /** WeChat's provider: records what the SDK asks of it. */
    public static class WeChatProvider extends ContentProvider {
        List<Uri> asked;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] args, String o) {
            // Each query is stored with its selection args appended as an "args" parameter: args
            // {"a","b"} become "[a, b]", and null args become "null".
            asked.add(uri.buildUpon().appendQueryParameter("args", Arrays.toString(args)).build());
            // No cursor is returned, so the SDK's query gets no rows back.
            return null;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void meTabShowsTheSignedInPhone() throws Exception {
        // The user is signed in before MainActivity is built, so the Me tab's first load already
        // shows the phone.
        StandInApiTest.signIn("13701000001");
        ActivityController<MainActivity> main = openMeTab();
        TextView phone = main.get().findViewById(R.id.id_phone_text);
        StandInApiTest.waitUntil(() -> phone.isShown());
        assertEquals("13701000001", phone.getText().toString());
        // A signed-in user sees neither the login prompt nor a hidden pay entry.
        assertFalse(main.get().findViewById(R.id.id_login_text).isShown());
        assertTrue(main.get().findViewById(R.id.cl_show_pay_page).isShown());

        click(main.get().findViewById(R.id.id_set_linear_view));
        assertEquals(SettingActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneCodeSignsInFromTheMeTab() throws Exception {
        // Without signIn the user stays a guest after forgetUser, so the login prompt shows.
        ActivityController<MainActivity> main = openMeTab();
        assertTrue(main.get().findViewById(R.id.id_login_text).isShown());
        click(main.get().findViewById(R.id.id_user_info_cons));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof WxLoginDialog && sheet.isShowing());
        click(sheet.findViewById(R.id.id_wx_login_phone));
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // The main activity is paused and stopped the way it would be behind LoginActivity, and it
        // is restarted once login ends.
        main.pause().stop();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, next).setup();
        EditText phone = login.get().findViewById(R.id.id_edit_phone);
        phone.setText("13712345678");
        // The field shows the number in 3-4-4 groups: "13712345678" displays as "137 1234 5678".
        assertEquals("137 1234 5678", phone.getText().toString());
        click(login.get().findViewById(R.id.id_text_code));
        // The code button's label starts with the resend prefix only after the server has accepted
        // the send.
        StandInApiTest.waitUntil(() -> ((TextView) login.get().findViewById(R.id.id_text_code)).getText().toString().startsWith("重新发送"));
        assertTrue(((TextView) login.get().findViewById(R.id.id_text_code)).getText().toString().startsWith("重新发送"));

        ((EditText) login.get().findViewById(R.id.id_edit_code)).setText(server.lastVericode("13712345678"));
        click(login.get().findViewById(R.id.id_protocol_icon));
        click(login.get().findViewById(R.id.id_btn_login));
        StandInApiTest.waitUntil(() -> login.get().isFinishing());
        assertEquals("登录成功", lastToast());
        // The stored phone has no spaces, although the field showed it grouped.
        assertEquals("13712345678", AppUtils.getUserData().getPhoneNum());

        // Restarting and resuming the main activity makes the Me tab re-read the user.
        main.restart().resume();
        TextView shown = main.get().findViewById(R.id.id_phone_text);
        StandInApiTest.waitUntil(() -> shown.isShown());
        assertEquals("13712345678", shown.getText().toString());
    }

    @Test
    public void loginRefusesUntickedAgreementEmptyPhoneAndWrongCode() throws Exception {
        // The guest gets a user id from the first entry of the initialization answer before
        // LoginActivity opens.
        AppUtils.getUserData().setUserId(StandInApiTest.await(
                com.galvibex.generatemaster.httpnet.ApiHelper.getInstance().getInitialization("oaid")).values().get(0).getUser_id());
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        View button = login.get().findViewById(R.id.id_btn_login);
        // The agreement check comes first: a tap with nothing filled in gets the agreement toast,
        // not the empty-field one.
        click(button);
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", lastToast());

        click(login.get().findViewById(R.id.id_protocol_icon));
        ((EditText) login.get().findViewById(R.id.id_edit_code)).setText("123456");
        // With the agreement ticked and a code entered but no phone, the empty-field toast is
        // shown.
        click(button);
        assertEquals("请输入手机号和验证码", lastToast());

        // A number the server refuses gets its message, and the code can be asked again at once.
        ((EditText) login.get().findViewById(R.id.id_edit_phone)).setText("12345678901");
        click(login.get().findViewById(R.id.id_text_code));
        StandInApiTest.waitUntil(() -> "手机号格式错误".equals(lastToast()) || "发送成功".equals(lastToast()));
        assertEquals("手机号格式错误", lastToast());
        // A refused send leaves codeSent false, so the code can be requested again at once.
        assertFalse(login.get().codeSent);

        ((EditText) login.get().findViewById(R.id.id_edit_phone)).setText("13712340000");
        // Logging in with a valid number for which no code was sent gets the expiry toast.
        click(button);
        StandInApiTest.waitUntil(() -> "验证码已过期，请重新获取".equals(lastToast()));
        assertEquals("验证码已过期，请重新获取", lastToast());
        click(login.get().findViewById(R.id.id_text_code));
        StandInApiTest.waitUntil(() -> "发送成功".equals(lastToast()));
        // The wrong code always differs from the issued one: an issued 000000 leads to 111111, and
        // anything else leads to 000000.
        String wrong = "000000".equals(server.lastVericode("13712340000")) ? "111111" : "000000";
        ((EditText) login.get().findViewById(R.id.id_edit_code)).setText(wrong);
        click(button);
        StandInApiTest.waitUntil(() -> "验证码错误".equals(lastToast()));
        assertEquals("验证码错误", lastToast());
        assertFalse(login.get().isFinishing());
        // After every refusal the page is still open and the user is still a guest.
        assertTrue(AppUtils.isGuest());
    }

    @Test
    public void weChatCodeSignsInThroughLoginWechatUntilTheAccountIsDeleted() throws Exception {
        // WeChat must be installed before the Me tab opens, so the sheet finds it when the login
        // button is tapped.
        installWeChat();
        ActivityController<MainActivity> main = openMeTab();
        click(main.get().findViewById(R.id.id_user_info_cons));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.id_wx_login_btn));
        // Without the sheet's agreement ticked, WeChat is not started and only a toast appears.
        assertEquals("请阅读并同意用户协议和隐私政策", lastToast());

        click(sheet.findViewById(R.id.id_protocol_icon_click));
        click(sheet.findViewById(R.id.id_wx_login_btn));
        // The launch Intent is read from the application's shadow, not the activity's.
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(toWeChat);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());

        // WeChat answers with the auth code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-auth-code-1";
        resp.state = "login_wx";
        Bundle extras = new Bundle();
        // toBundle writes the code and state into the extras that WXEntryActivity will read.
        resp.toBundle(extras);
        // content and sdk are reused for the checksum extra, so it agrees with the message extras
        // next to it.
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        int sdk = 0x28001000;
        Intent answer = new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 1);
        // setup takes WXEntryActivity through its lifecycle with this Intent; after handling the
        // response it is already finishing.
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        assertTrue(entry.isFinishing());
        // The sign-in is complete only once a non-empty open id is stored.
        StandInApiTest.waitUntil(() -> !AppUtils.getUserData().getOpenId().isEmpty());
        assertFalse(AppUtils.isGuest());
        assertFalse(sheet.isShowing());
        TextView name = main.get().findViewById(R.id.id_phone_text);
        StandInApiTest.waitUntil(() -> name.isShown());
        // The failure message carries the actual name, which must start with the WeChat user
        // prefix.
        assertTrue(name.getText().toString(), name.getText().toString().startsWith("微信用户"));

        // Deleting the account in settings makes the WeChat user a guest again.
        SettingActivity settings = SettingsTest.open(main.get(), R.id.id_set_linear_view, SettingActivity.class);
        click(settings.findViewById(R.id.id_logout_view));
        // tv_sure confirms the deletion in the dialog that the logout view opens.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        StandInApiTest.waitUntil(AppUtils::isGuest);
        assertTrue(AppUtils.isGuest());
        // Pausing and resuming makes the Me tab reload the user, so it shows the login prompt
        // again.
        main.pause().resume();
        StandInApiTest.waitUntil(() -> main.get().findViewById(R.id.id_login_text).isShown());
        assertFalse(name.isShown());
    }

    @Test
    public void customerServiceIsHandedToWeChat() throws Exception {
        List<Uri> asked = installWeChat();
        ActivityController<MainActivity> main = openMeTab();
        click(main.get().findViewById(R.id.id_service_linear_view));
        // The service tap goes to WeChat only as a provider query whose path ends in
        // openCustomerServiceChat.
        StandInApiTest.waitUntil(() -> asked.stream().anyMatch(u -> u.getPath().endsWith("openCustomerServiceChat")));
        Uri req = asked.stream().filter(u -> u.getPath().endsWith("openCustomerServiceChat")).findFirst().get();
        // The query's args must contain the configured customer service link.
        assertTrue(req.getQueryParameter("args").contains("https://work.weixin.qq.com/kfid/YOUR_KF_ID"));
    }
}
