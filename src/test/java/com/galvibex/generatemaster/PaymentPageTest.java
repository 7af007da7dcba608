/*
 * Exercises the VIP purchase page reached from the Me tab's pay row. Each test marks consent and
 * runs initAfterPolicy, then opens MainActivity, taps through to PaymentPageActivity and waits for
 * a selected product. The purchase test checks the price dialogs and the layout, then places an
 * order and shows it stays unpaid. After that it marks the order paid on the server and sends
 * WeChat's PayResp through the SDK into WXPayEntryActivity until the page closes with the user as
 * VIP. The other tests cover a guest being sent to log in and the second pay type failing, with a
 * keep dialog on back.
 */
package com.galvibex.generatemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import app.util.AppUtils;
import app.util.IdListUtils;
import com.galvibex.generatemaster.activity.MainActivity;
import com.galvibex.generatemaster.activity.PaymentPageActivity;
import com.galvibex.generatemaster.dialog.OriginalPriceDialog;
import com.galvibex.generatemaster.dialog.RedPacketPriceDialog;
import com.galvibex.generatemaster.dialog.VipDetentionDialog;
import com.galvibex.generatemaster.dialog.WxLoginDialog;
import com.galvibex.generatemaster.utils.CommonUtilsKt;
import com.galvibex.generatemaster.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * VIP purchase from the Me tab, and WeChat pay: the order stays unpaid until the stand-in
 * marks it paid and WeChat's PayResp reaches WXPayEntryActivity.
 */
public class PaymentPageTest extends StandInTest {
    /** Idles the main looper, its clock running 100 ms ahead per turn, until done or ~5 s pass. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Hands the step and turn limit straight to StandInApiTest.waitUntil; every wait in this
        // class except settle uses this pair.
        StandInApiTest.waitUntil(done, Duration.ofMillis(100), 500);
    }

    /** Lets replies and posted work of the next few seconds run. */
    static void settle() throws InterruptedException {
        // The condition is never true, so the wait ends only when its 30 turns are used up, which
        // lets delayed posts and server replies run.
        StandInApiTest.waitUntil(() -> false, Duration.ofMillis(100), 30);
    }

    /** The app as started after consent (MasterApp registers the pay receiver then). */
    static void startAfterConsent() {
        com.galvibex.generatemaster.utils.AppUtils.putBoolean("INIT_AGREE_POLICY", true);
        CommonUtilsKt.initAfterPolicy(RuntimeEnvironment.getApplication());
    }

    /** WeChat's part: its PayResp for the app's order, sent to WXPayEntryActivity as WeChat does. */
    static void deliverPayResp(int errCode) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // toBundle writes the PayResp fields, and the token key is added beside them, as in a
        // response sent by WeChat.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // send only records a started activity on the shadow application; the loop below pulls
        // started intents, skipping any others, until it reaches the one aimed at
        // WXPayEntryActivity.
        MMessageActV2.send(app, args);
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (!WXPayEntryActivity.class.getName().equals(intent.getComponent().getClassName()));
        // Building the entry activity with that intent lets it handle the response, and waiting
        // for it to finish gives that handling time to complete.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        waitFor(entry::isFinishing);
    }

    /**
     * Reaches the pay page the way a user does: home screen, Me tab, then the pay row. Each tap
     * waits first because those views exist only after their pages are laid out, and the recorded
     * intent is replayed into a real PaymentPageActivity.
     */
    static PaymentPageActivity openFromMeTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.id_vp_root) != null);
        main.findViewById(R.id.id_me_view).performClick();
        waitFor(() -> main.findViewById(R.id.cl_show_pay_page) != null);
        main.findViewById(R.id.cl_show_pay_page).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(PaymentPageActivity.class, next).setup().get();
    }

    /**
     * Reads a view's text as a String; the id must name a TextView or the cast fails.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aPaidOrderMakesTheUserVipAndClosesThePage() throws Exception {
        int userId = StandInApiTest.signIn("13702000001").getUserId();
        startAfterConsent();
        PaymentPageActivity page = openFromMeTab();

        // The first visit plays the two price dialogs, then the products' own prices stand.
        waitFor(() -> page.getSelectedProduct() != null && IdListUtils.isChangePrice() && !page.priceAnimationRunning);
        List<android.app.Dialog> dialogs = ShadowDialog.getShownDialogs();
        assertTrue(dialogs.stream().anyMatch(d -> d instanceof OriginalPriceDialog));
        assertTrue(dialogs.stream().anyMatch(d -> d instanceof RedPacketPriceDialog));
        assertEquals("98", text(page, R.id.tv_year_now_price));
        assertEquals("原价 48", text(page, R.id.tv_month_old_price));
        // Each card's old price sits under its own price, not at the card's top.
        assertTrue(page.findViewById(R.id.tv_forever_old_price).getTop() >= page.findViewById(R.id.ll_forever_now_price).getBottom());
        assertTrue(page.findViewById(R.id.tv_year_old_price).getTop() >= page.findViewById(R.id.tv_year_now_price).getBottom());

        // Selecting the yearly card updates the discount label before buying.
        page.findViewById(R.id.cl_year_price).performClick();
        assertEquals("已优惠100元", text(page, R.id.tv_discount_price));
        page.findViewById(R.id.tv_buy).performClick();
        waitFor(() -> !server.orders(userId).isEmpty());
        Map<String, Object> order = server.orders(userId).get(0);
        // The first order of this user must carry the selected yearly card's product id, 202.
        assertEquals(202, order.get("product_id"));
        settle();
        // Even after settling, placing the order alone leaves it unpaid, leaves the user without
        // VIP and keeps the page open.
        assertFalse((Boolean) server.orders(userId).get(0).get("paid"));
        assertFalse(AppUtils.isVip());
        assertFalse(page.isFinishing());

        // The order is marked paid on the server before the success response arrives, so anything
        // the app checks after that response finds it paid.
        server.markOrderPaid((Integer) order.get("order_id"));
        deliverPayResp(BaseResp.ErrCode.ERR_OK);
        waitFor(page::isFinishing);
        assertTrue(AppUtils.isVip());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aGuestIsSentToLogInFirst() throws Exception {
        startAfterConsent();
        PaymentPageActivity page = openFromMeTab();
        waitFor(() -> page.getSelectedProduct() != null);
        assertTrue(AppUtils.isGuest());
        // The count is taken before the tap so that the assertion below can show no order was
        // added for the guest.
        int orders = server.orders(AppUtils.getUserData().getUserId()).size();
        page.findViewById(R.id.tv_buy).performClick();
        settle();
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof WxLoginDialog && d.isShowing()));
        assertEquals(orders, server.orders(AppUtils.getUserData().getUserId()).size());
    }

    @Test
    public void theOtherPayTypeStaysUnpaidAndLeavingAsksToStay() throws Exception {
        int userId = StandInApiTest.signIn("13702000002").getUserId();
        startAfterConsent();
        PaymentPageActivity page = openFromMeTab();
        waitFor(() -> page.getSelectedProduct() != null);
        // This selects the other pay type: an order is still created, but payment ends with the
        // failure toast and the order stays unpaid.
        page.findViewById(R.id.ll_zfb_pay).performClick();
        page.findViewById(R.id.tv_buy).performClick();
        waitFor(() -> "支付失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.orders(userId).size());
        assertFalse((Boolean) server.orders(userId).get(0).get("paid"));
        assertFalse(AppUtils.isVip());

        // Back goes through the dispatcher so that the page's callback can show its keep dialog
        // instead of closing.
        page.getOnBackPressedDispatcher().onBackPressed();
        settle();
        VipDetentionDialog stay = page.detentionDialog;
        assertTrue(stay.isShowing());
        // The leave button in that dialog finishes the page.
        stay.findViewById(R.id.tv_go_out).performClick();
        assertTrue(page.isFinishing());
        // Opened again before the closed page is destroyed: both use the one video cache.
        assertFalse(Robolectric.buildActivity(PaymentPageActivity.class).setup().get().isFinishing());
    }
}
