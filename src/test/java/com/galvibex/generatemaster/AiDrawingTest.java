/*
 * Robolectric tests of the drawing tab against the test server. setUp clears the static Room
 * instance, marks the policy agreed, reads the user agent on the main thread and replaces the
 * default EventBus by reflection. Each test then signs a user in, builds MainActivity and switches
 * to the drawing tab once its styles and samples have loaded. Prompts are typed in the edit panel
 * that MainActivity holds. Results are read from the adapter's last row, whose type reaching 3005
 * marks a finished picture, and from the drawing table.
 */
package com.galvibex.generatemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.galvibex.generatemaster.activity.MainActivity;
import com.galvibex.generatemaster.activity.PaymentPageActivity;
import com.galvibex.generatemaster.bean.UserLoginBean;
import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean;
import com.galvibex.generatemaster.httpnet.ApiHelper;
import com.galvibex.generatemaster.fragment.AIDrawingFragment;
import com.galvibex.generatemaster.manager.room.RoomParentManger;
import com.galvibex.generatemaster.view.AiDrawingEditView;
import com.galvibex.generatemaster.databinding.AdapterAiDrawingChatTopBinding;
import com.galvibex.generatemaster.databinding.DialogAiDrawingTipsBinding;
import com.galvibex.generatemaster.dialog.AiDrawingTipsDialog;
import com.galvibex.generatemaster.root.ItemViewHolder;
import com.galvibex.generatemaster.databinding.AdapterAiDrawingChatBinding;
import com.galvibex.generatemaster.databinding.DialogContentViolationBinding;
import com.galvibex.generatemaster.databinding.DialogDeleteBinding;
import com.galvibex.generatemaster.dialog.ContentViolationDialog;
import com.galvibex.generatemaster.dialog.DeleteEulaDialog;
import com.galvibex.generatemaster.dialog.ReportDialog;
import com.galvibex.generatemaster.databinding.DialogReportInfoBinding;
import org.robolectric.shadows.ShadowDialog;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The drawing tab makes a picture on the stand-in from a prompt or a sample,
 * refuses an empty prompt, a prompt the server flags and a user short of credits, and keeps its history.
 */
public class AiDrawingTest extends StandInTest {
    /**
     * Set by open() in each test and used by the helpers that need the activity's views.
     */
    MainActivity main;
    AIDrawingFragment drawing;

    @Before
    public void setUp() {
        RoomParentManger.Companion.setInstance(null);   // each test's app has its own database file
        com.galvibex.generatemaster.utils.AppUtils.putBoolean("INIT_AGREE_POLICY", true);
        // The user agent is read once from a WebView, which Robolectric makes on the main thread only.
        com.galvibex.generatemaster.httpnet.RetrofitClient.getUserAgent();
        // Pages of earlier tests are never destroyed; a fresh event bus keeps them from hearing this one's events.
        try {
            // Nulling the static defaultInstance field makes the next EventBus.getDefault() build
            // a new bus that has none of the earlier subscribers.
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper and moves its clock on (the app polls a task every 2 s) until done. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        // Moves on in 100 ms steps with a limit of 600. A condition that never holds makes this a
        // fixed wait, as anEmptyPromptIsRefused uses it.
        StandInApiTest.waitUntil(done, Duration.ofMillis(100), 600);
    }

    /** Opens the home screen on the drawing tab and waits for its styles and samples. */
    static AIDrawingFragment openDrawingTab(MainActivity main) throws InterruptedException {
        // The pager adapter exists only once MainActivity has set up its tabs; the drawing tab is
        // its fragment at index 1.
        StandInApiTest.waitUntil(() -> main.getPagerAdapter() != null);
        main.findViewById(R.id.id_ai_drawing_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AIDrawingFragment drawing = (AIDrawingFragment) main.getPagerAdapter().fragments.get(1);
        // The tab counts as ready once the edit panel has a style and the image adapter holds
        // samples, since the tests click both right away.
        StandInApiTest.waitUntil(() -> main.getBinding().aiDrawingEditView.getImageStyle() != null
                && drawing.imageAdapter != null && !drawing.imageAdapter.items2.isEmpty());
        return drawing;
    }

    void open() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawing = openDrawingTab(main);
    }

    static AiDrawingItemBean lastRow(AIDrawingFragment drawing) {
        // The newest item of the list, which is where a new question's answer is appended.
        return drawing.imageAdapter.getItems().get(drawing.imageAdapter.getItems().size() - 1);
    }

    static void clickItem(RecyclerView list, int position) {
        // A fixed 1080 by 400 measure and layout binds holders for the visible positions; without
        // a layout pass, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types a prompt in the edit panel and presses its generate button. */
    AiDrawingEditView typePrompt(String prompt) {
        // Clicking the tab's input field opens the edit panel on MainActivity, and the prompt is
        // typed there, not in the tab.
        drawing.getBinding().inputContent.performClick();
        AiDrawingEditView edit = main.getBinding().aiDrawingEditView;
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.getBinding().idAiDrawingDescriptionEdit.setText(prompt);
        return edit;
    }

    /**
     * Draws with the oil-painting style, the 16:9 ratio and retouch on. The saved row must have
     * type 3005, image size 4, the user's prompt, a real prompt holding style text plus prompt,
     * and a server image URL. Its cached file must be 512 by 288, which is 16:9, and the same row
     * must be in the table with the user left at 7 credits.
     */
    @Test
    public void aPromptWithStyleRatioAndRetouchGivesThePictureOfTheStandIn() throws Exception {
        UserLoginBean user = StandInApiTest.signIn("13700000010");
        open();
        AiDrawingEditView edit = typePrompt("一只猫");
        edit.getBinding().effectTemplateView.performClick();
        clickItem(edit.getBinding().modelRecycler, 1);                  // 油画: "厚涂油画风格，"
        assertEquals("油画", edit.getBinding().effectTemplateText.getText().toString());
        edit.getBinding().imageScaleView.performClick();
        clickItem(edit.getBinding().selectRecycler, 3);                 // 16:9
        edit.getBinding().retouchingImage.performClick();
        // Retouch may first show a tip, and confirming the tip is what turns the switch on, as
        // checked next.
        if (edit.getBinding().retouchingTipsLinear.getVisibility() == View.VISIBLE) {
            edit.getBinding().retouchingSelect.performClick();
        }
        assertTrue(edit.getImageReviseSwitch());
        assertEquals(View.VISIBLE, edit.getBinding().generateBtn.getVisibility());
        edit.getBinding().generateBtn.performClick();
        assertEquals(View.GONE, edit.getVisibility());

        // More than two items means the header, the question and the answer are present; the
        // answer's type reaching 3005 marks the picture as done.
        settle(() -> drawing.imageAdapter.getItems().size() > 2 && lastRow(drawing).getType() == 3005);
        AiDrawingItemBean row = lastRow(drawing);
        assertEquals(3005, row.getType());
        assertEquals(4, row.getImgSize());
        assertEquals("一只猫", row.getPrompts());
        assertTrue(row.getRealPrompts(), row.getRealPrompts().contains("「厚涂油画风格，一只猫」"));   // the model's retouch
        assertTrue(row.getNetworkImage().startsWith(server.baseUrl() + "/files/draw/"));
        assertEquals(512, ImageIO.read(new File(row.getCacheImage())).getWidth());
        assertEquals(288, ImageIO.read(new File(row.getCacheImage())).getHeight());
        try (Cursor c = RoomParentManger.getInstance(main).getOpenHelper().getReadableDatabase()
                .query("SELECT type, network_image, cache_image FROM huolingaimaster_ai_drawing_table WHERE view_type = 2")) {
            assertTrue(c.moveToFirst());
            assertEquals(3005, c.getInt(0));
            assertEquals(row.getNetworkImage(), c.getString(1));
            assertEquals(row.getCacheImage(), c.getString(2));
        }
        // The balance is read from the server rather than the page, so it shows what was actually
        // charged.
        assertEquals(7, StandInApiTest.await(ApiHelper.getInstance().getUser(user.getUserId())).values().get(0).getCurrentCredits());
    }

    /**
     * Clearing the prompt hides the generate button. Closing the panel leaves the tab's hint text
     * in its input. Sending from the tab then adds no row and leaves is_load_image false.
     */
    @Test
    public void anEmptyPromptIsRefused() throws Exception {
        StandInApiTest.signIn("13700000011");
        open();
        AiDrawingEditView edit = typePrompt("一只猫");
        assertEquals(View.VISIBLE, edit.getBinding().generateBtn.getVisibility());
        edit.getBinding().idAiDrawingDescriptionEdit.setText("");
        assertEquals(View.INVISIBLE, edit.getBinding().generateBtn.getVisibility());

        edit.setVisibility(View.GONE);                                 // closing the panel hands its text on
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入你想要生成的图片描述", drawing.getBinding().inputContent.getText().toString());
        drawing.getBinding().sendImg.performClick();
        settle(() -> false);
        assertEquals(1, drawing.imageAdapter.getItems().size());
        assertFalse(com.galvibex.generatemaster.utils.AppUtils.getUserInfoPrefs().getBoolean("is_load_image", false));
    }

    /**
     * With 2 credits, generating opens the payment page instead of drawing: no row is added, and
     * is_load_image stays false.
     */
    @Test
    public void tooFewCreditsOpenThePurchasePage() throws Exception {
        server.setCredits(StandInApiTest.signIn("13700000012").getUserId(), 2);
        open();
        typePrompt("一只猫").getBinding().generateBtn.performClick();
        settle(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PaymentPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, drawing.imageAdapter.getItems().size());
        assertFalse(com.galvibex.generatemaster.utils.AppUtils.getUserInfoPrefs().getBoolean("is_load_image", false));
    }

    /**
     * Tapping the first sample opens a tips dialog whose button draws it. The row has viewType 3,
     * a sample file URL and a cached file, and the sample's id is recorded under the category-1
     * key of used examples.
     */
    @Test
    public void aSampleDraws() throws Exception {
        StandInApiTest.signIn("13700000013");
        open();
        // The sample list sits inside the header row at position 0 and is reached through that
        // row's view binding.
        RecyclerView header = ((AdapterAiDrawingChatTopBinding) ((ItemViewHolder) drawing.getBinding().drawListView
                .findViewHolderForAdapterPosition(0)).binding).drawTipsView;
        clickItem(header, 0);                                           // 窗台上晒太阳的橘猫, category 1
        AiDrawingTipsDialog tips = (AiDrawingTipsDialog) ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        ((DialogAiDrawingTipsBinding) tips.getBinding()).dialogBtn.performClick();
        assertFalse(tips.isShowing());

        settle(() -> drawing.imageAdapter.getItems().size() > 2 && lastRow(drawing).getType() == 3005);
        AiDrawingItemBean row = lastRow(drawing);
        assertEquals(3, row.getViewType());
        assertEquals(3005, row.getType());
        assertEquals("窗台上晒太阳的橘猫", row.getPrompts());
        assertTrue(row.getNetworkImage().startsWith(server.baseUrl() + "/files/sample/1_1_"));
        assertTrue(new File(row.getCacheImage()).isFile());
        assertEquals("1", com.galvibex.generatemaster.utils.AppUtils.getUserInfoPrefs().getString("USE_EXAMPLE_CREATE_PICTURE_IDS1", ""));
    }

    /**
     * A flagged prompt shows a violation notice naming the flagged term and adds no row; a later
     * ordinary prompt is still drawn to 3005.
     */
    @Test
    public void aFlaggedPromptShowsTheViolationNoticeAndDrawingGoesOn() throws Exception {
        StandInApiTest.signIn("13700000014");
        open();
        typePrompt("暴力的画面").getBinding().generateBtn.performClick();
        settle(() -> ShadowDialog.getLatestDialog() instanceof ContentViolationDialog);
        ContentViolationDialog notice = (ContentViolationDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertTrue(((DialogContentViolationBinding) notice.getBinding()).letterviolationText.getText().toString().contains("暴力"));
        ((DialogContentViolationBinding) notice.getBinding()).confirmBtn.performClick();
        assertEquals(1, drawing.imageAdapter.getItems().size());

        typePrompt("一只猫").getBinding().generateBtn.performClick();
        settle(() -> drawing.imageAdapter.getItems().size() > 2 && lastRow(drawing).getType() == 3005);
        assertEquals(3005, lastRow(drawing).getType());
    }

    /** Stores a question and a failed answer as an earlier run of the tab left them. */
    private static void storeFailedDrawing(RoomParentManger db, String prompt, long time) {
        AiDrawingItemBean question = new AiDrawingItemBean();
        question.setViewType(1);
        question.setPrompts(prompt);
        question.setRealPrompts(prompt);
        question.setSaveTime(time);
        AiDrawingItemBean answer = new AiDrawingItemBean();
        // The answer refers to its question by the id Room returned for the question's insert, so
        // the question must be stored first.
        answer.setCategoryId((int) db.drawingDao().insertItem(question));
        answer.setViewType(2);
        // Type 3003 with viewType 2 is the failed answer that the history test expects to show its
        // regenerate and delete frames.
        answer.setType(3003);
        answer.setImgSize(1);
        answer.setPrompts(prompt);
        answer.setRealPrompts(prompt);
        answer.setSaveTime(time + 1);
        db.drawingDao().insertItem(answer);
    }

    /**
     * Twelve stored pairs make 24 rows. The page shows the header and the newest 20, and scrolling
     * up adds the remaining 4. The newest failed drawing is then regenerated to 3005, and an older
     * failed one is deleted from both the list and the table.
     */
    @Test
    public void historyLoadsOlderPagesRetriesAFailedDrawingAndDeletesIt() throws Exception {
        StandInApiTest.signIn("13700000015");
        RoomParentManger db = RoomParentManger.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        // The rows are written on a worker thread that is joined, so all of them exist before the
        // page opens.
        Thread store = new Thread(() -> {
            for (int i = 0; i < 12; i++) storeFailedDrawing(db, "第" + i + "张", 1000L + 10 * i);
        });
        store.start();
        store.join();
        open();
        StandInApiTest.waitUntil(() -> drawing.imageAdapter.getItems().size() == 21);
        assertEquals(21, drawing.imageAdapter.getItems().size());          // the header and the 20 newest rows
        // The newest 20 rows are pairs 2 through 11, so item 1, just below the header, is the
        // question of pair 2.
        assertEquals("第2张", drawing.imageAdapter.getItems().get(1).getPrompts());

        RecyclerView list = drawing.getBinding().drawListView;
        list.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, -100000);
        // The older page brings the 4 rows of pairs 0 and 1, so 21 + 4 = 25.
        StandInApiTest.waitUntil(() -> drawing.imageAdapter.getItems().size() == 25);
        assertEquals(25, drawing.imageAdapter.getItems().size());
        assertEquals("第0张", drawing.imageAdapter.getItems().get(1).getPrompts());

        int last = drawing.imageAdapter.getItems().size() - 1;
        list.scrollToPosition(last);
        shadowOf(Looper.getMainLooper()).idle();
        // The last item is the failed answer of pair 11, which shows its refuse frame.
        AdapterAiDrawingChatBinding item = (AdapterAiDrawingChatBinding) ((ItemViewHolder) list.findViewHolderForAdapterPosition(last)).binding;
        assertEquals(View.VISIBLE, item.refuseFrame.getVisibility());
        item.refuseFrame.performClick();                                 // regenerate
        // The retried row stays last and keeps its prompt, now with a drawn picture.
        settle(() -> lastRow(drawing).getType() == 3005);
        AiDrawingItemBean retried = lastRow(drawing);
        assertEquals(3005, retried.getType());
        assertEquals("第11张", retried.getPrompts());
        assertTrue(retried.getNetworkImage().startsWith(server.baseUrl() + "/files/draw/"));

        shadowOf(Looper.getMainLooper()).idle();
        // Two positions above the last comes the failed answer of pair 10, just before pair 11's
        // question.
        int failed = last - 2;
        list.scrollToPosition(failed);
        shadowOf(Looper.getMainLooper()).idle();
        item = (AdapterAiDrawingChatBinding) ((ItemViewHolder) list.findViewHolderForAdapterPosition(failed)).binding;
        AiDrawingItemBean doomed = drawing.imageAdapter.getItems().get(failed);
        item.deleteFrame.performClick();
        ((DialogDeleteBinding) ((DeleteEulaDialog) ShadowDialog.getLatestDialog()).getBinding()).queBtn.performClick();
        StandInApiTest.waitUntil(() -> !drawing.imageAdapter.getItems().contains(doomed));
        assertFalse(drawing.imageAdapter.getItems().contains(doomed));
        StandInApiTest.waitUntil(() -> countRows(db, doomed.getId()) == 0);
        assertEquals(0, countRows(db, doomed.getId()));
    }

    private static int countRows(RoomParentManger db, int id) {
        // Counts by the row's own id, read from the bean before the delete.
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT count(*) FROM huolingaimaster_ai_drawing_table WHERE id = " + id)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /**
     * A long press on a finished picture opens a popup menu. Report closes the menu and opens a
     * report dialog, and sending it files a complaint of type 3 with the typed text.
     */
    @Test
    public void aPictureIsReportedFromItsMenu() throws Exception {
        StandInApiTest.signIn("13700000016");
        open();
        typePrompt("雪山日出").getBinding().generateBtn.performClick();
        settle(() -> drawing.imageAdapter.getItems().size() > 2 && lastRow(drawing).getType() == 3005);
        int last = drawing.imageAdapter.getItems().size() - 1;
        AdapterAiDrawingChatBinding item = (AdapterAiDrawingChatBinding) ((ItemViewHolder) drawing.getBinding().drawListView
                .findViewHolderForAdapterPosition(last)).binding;
        item.aiDrawingImage.performLongClick();
        // A PopupWindow is not a dialog, so the latest one is taken from the application's shadow
        // instead of ShadowDialog.
        android.widget.PopupWindow menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.id_popup_report).performClick();
        assertFalse(menu.isShowing());
        ReportDialog report = (ReportDialog) ShadowDialog.getLatestDialog();
        assertTrue(report.isShowing());
        ((DialogReportInfoBinding) report.getBinding()).editView.setText("画面不适宜");
        ((DialogReportInfoBinding) report.getBinding()).reportBtn.performClick();
        StandInApiTest.waitUntil(() -> server.complaints().stream().anyMatch(c -> "画面不适宜".equals(c.get("description"))));
        java.util.Map<String, Object> complaint = server.complaints().stream()
                .filter(c -> "画面不适宜".equals(c.get("description"))).findFirst().get();
        assertEquals(3, complaint.get("type"));
    }
}
