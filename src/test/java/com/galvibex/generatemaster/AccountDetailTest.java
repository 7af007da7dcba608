/*
 * Robolectric tests of the points page, reached as a VIP user. openPointsPage signs a number in on
 * the test server, marks the user VIP there, and then walks the UI from the home screen's Me tab
 * through Settings to the points page. It rebuilds each started activity by hand from its recorded
 * intent. One test buys a points product and checks that credits change only after the order is
 * paid. The other fills the ledger and checks that the history pages in ten rows at a time.
 */
package com.galvibex.generatemaster;

import static com.galvibex.generatemaster.PaymentPageTest.settle;
import static com.galvibex.generatemaster.PaymentPageTest.text;
import static com.galvibex.generatemaster.PaymentPageTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.util.AppUtils;
import com.galvibex.generatemaster.activity.AccountDetailActivity;
import com.galvibex.generatemaster.activity.MainActivity;
import com.galvibex.generatemaster.activity.ReikiParticularsActivity;
import com.galvibex.generatemaster.activity.SettingActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Buying points and the points history, reached from Settings' "使用记录" as a VIP. */
public class AccountDetailTest extends StandInTest {
    /** A VIP user's way in: Me tab, settings, "使用记录". */
    static AccountDetailActivity openPointsPage(String phone) throws InterruptedException {
        // VIP is set on the server before MainActivity is built, so the app's own AppUtils.isVip
        // check, awaited below, can turn true.
        int userId = StandInApiTest.signIn(phone).getUserId();
        server.setVip(userId, true);
        PaymentPageTest.startAfterConsent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pager root appears only once the home screen is built; before that, the Me tab has
        // no view to click.
        waitFor(() -> main.findViewById(R.id.id_vp_root) != null);
        main.findViewById(R.id.id_me_view).performClick();
        // Waits for both the settings row and the VIP flag, because the click through Settings
        // needs both in place.
        waitFor(() -> main.findViewById(R.id.id_set_linear_view) != null && AppUtils.isVip());
        main.findViewById(R.id.id_set_linear_view).performClick();
        // Robolectric records started activities without running them, so the intent from each
        // click is taken from the shadow and built into an activity here and below.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.id_particulars_view).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(AccountDetailActivity.class, next).setup().get();
    }

    @Test
    public void aPaidPointsOrderAddsCredits() throws Exception {
        AccountDetailActivity page = openPointsPage("13604000001");
        int userId = AppUtils.getUserData().getUserId();
        RecyclerView products = page.findViewById(R.id.id_rv_price_list);
        // Waits for the adapter's count and for the laid-out children, because the rows are read
        // through getChildAt and a row that is not laid out has no child view.
        waitFor(() -> products.getAdapter().getItemCount() == 3 && products.getChildCount() == 3);
        assertEquals("10", text(page, R.id.tv_current_credits));
        assertEquals("300火灵值", ((android.widget.TextView) products.getChildAt(1).findViewById(R.id.tv_points_number)).getText().toString());

        // Selects the second of the three products, whose row shows 300 points; the order it
        // creates must carry product id 102.
        products.getChildAt(1).findViewById(R.id.ll_item_bg).performClick();
        page.findViewById(R.id.tv_buy).performClick();
        waitFor(() -> !server.orders(userId).isEmpty());
        Map<String, Object> order = server.orders(userId).get(0);
        assertEquals(102, order.get("product_id"));
        // Before any payment, the order stays unpaid and the balance stays at the starting 10.
        settle();
        assertFalse((Boolean) server.orders(userId).get(0).get("paid"));
        assertEquals("10", text(page, R.id.tv_current_credits));

        // Credits rise only after both steps: the server marks the order paid, then the app
        // receives an OK pay response, giving 10 + 300 = 310.
        server.markOrderPaid((Integer) order.get("order_id"));
        PaymentPageTest.deliverPayResp(BaseResp.ErrCode.ERR_OK);
        waitFor(() -> "310".equals(text(page, R.id.tv_current_credits)));
        assertEquals("310", text(page, R.id.tv_current_credits));
    }

    @Test
    public void theHistoryPagesTenAtATime() throws Exception {
        AccountDetailActivity page = openPointsPage("13604000002");
        int userId = AppUtils.getUserData().getUserId();
        // Eleven writes, 11 through 21, join one earlier row to make the 12, and the last write
        // leaves the balance at 21.
        for (int credits = 11; credits <= 21; credits++) server.setCredits(userId, credits);   // 12 ledger rows
        page.findViewById(R.id.tv_detail_account).performClick();
        ReikiParticularsActivity history = Robolectric.buildActivity(ReikiParticularsActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        RecyclerView rows = history.findViewById(R.id.id_reiki_recycler);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // The first page holds ten rows with the newest on top, so the top row shows the final
        // balance of 21.
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals("灵气值余额：21", ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.id_reiki_item_balance)).getText().toString());

        // A scroll far past the end reaches the bottom of the list, which loads the next page
        // holding the remaining two rows.
        rows.smoothScrollBy(0, 100000);
        waitFor(() -> rows.getAdapter().getItemCount() > 10);
        assertEquals(12, rows.getAdapter().getItemCount());
    }
}
