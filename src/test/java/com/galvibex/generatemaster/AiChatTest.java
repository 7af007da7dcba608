/*
 * Robolectric tests of the chat tab on MainActivity against the test server. Each test signs a new
 * number in, opens the activity and waits for the chat fragment's first item. It then types
 * questions and checks both what the page shows and the rows the app saved. Saved rows are read
 * back column by column. In the type column, 2001 marks a reply still pending, and other values
 * are final states: 2005 a full answer, 2004 a stopped one and 2002 a flagged question. The row
 * helpers scroll a position into view and idle the main looper before reading its holder.
 */
package com.galvibex.generatemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.galvibex.generatemaster.activity.MainActivity;
import com.galvibex.generatemaster.activity.PaymentPageActivity;
import com.galvibex.generatemaster.fragment.AiDialogueFragment;
import com.galvibex.generatemaster.manager.room.RoomParentManger;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The chat tab of MainActivity against the stand-in's text check and streamed chat model. */
public class AiChatTest extends StandInTest {
    /**
     * The activity of the running test; openChat sets it, and every helper reads the fragment
     * through it.
     */
    private MainActivity main;

    /** Each test has a fresh app, so a fresh database: the app keeps its Room instance in a static. */
    @org.junit.Before
    public void freshDatabase() {
        RoomParentManger.Companion.setInstance(null);
    }

    /** Like StandInApiTest.waitUntil, but lets the main looper's clock run on for the page's delayed posts. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // A condition that never holds, as in () -> false, turns this into a fixed wait of the
        // full limit, which tests use to show that nothing happens.
        StandInApiTest.waitUntil(done, Duration.ofMillis(50), 600);
    }

    private AiDialogueFragment openChat(String phone) throws Exception {
        StandInApiTest.signIn(phone);
        // Marks the privacy policy as agreed before the activity is built, so the page starts as
        // it would after consent.
        com.galvibex.generatemaster.utils.AppUtils.putBoolean("INIT_AGREE_POLICY", true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The chat counts as open only when the fragment is attached, its adapter is set and it
        // holds an item; later item counts start from this state.
        waitUntil(() -> chat() != null && chat().adapter != null && !chat().adapter.getItems().isEmpty());
        return chat();
    }

    private AiDialogueFragment chat() {
        // Looks the fragment up again on every call rather than keeping it, and gives null until a
        // chat fragment is attached.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof AiDialogueFragment) return (AiDialogueFragment) f;
        return null;
    }

    /**
     * Types and sends without waiting, for cases where no reply, a refusal or a stop is expected.
     */
    private void ask(String question) {
        ((EditText) chat().requireView().findViewById(R.id.ev_input_content)).setText(question);
        chat().requireView().findViewById(R.id.img_send).performClick();
    }

    /** Asks and waits until the reply is finished and saved. */
    private void askAndWait(String question) throws InterruptedException {
        // Counts the saved rows first, then waits for one new row whose type has left the pending
        // 2001. It also waits for the adapter's waiting flag to clear, so the next question is not
        // sent while a reply is still open.
        int before = rows("type").size();
        ask(question);
        waitUntil(() -> rows("type").size() == before + 1 && !rows("type").get(before).equals("2001"));
        waitUntil(() -> !chat().adapter.waitingForReply);
    }

    /**
     * Values come back as strings, so types are compared as "2005" and like marks as "1" or "2".
     */
    private List<String> rows(String column) {
        return StandInApiTest.chatRows(column, "category = 1000 AND viewType != 0");
    }

    private View row(int position) {
        // A RecyclerView has holders only for laid-out positions, so the list scrolls first and
        // idling the main looper runs the layout; the method gives null if the row is still
        // unbound.
        RecyclerView list = chat().requireView().findViewById(R.id.id_dialogue_recycler);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * An unbound row reads as an empty string instead of throwing, so wait conditions can poll it.
     */
    private String shown(int position, int id) {
        View row = row(position);
        return row == null ? "" : ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Position of the newest item in the adapter, where the latest answer is shown.
     */
    private int last() {
        return chat().adapter.getItems().size() - 1;
    }

    /**
     * The test server echoes the question in 「」 and states how many messages it received. The
     * counts 2 and then 3 show that the history grows with each request. A third question finds
     * the trial used up: no row is saved, a toast appears, and the payment page is among the
     * started activities.
     */
    @Test
    public void twoQuestionsGetStreamedAnswersThenTheTrialEnds() throws Exception {
        openChat("15806000001");
        askAndWait("天空为什么是蓝色的");
        askAndWait("那晚霞呢");

        assertEquals(List.of("2005", "2005"), rows("type"));
        assertTrue(rows("answer").get(0).contains("「天空为什么是蓝色的」") && rows("answer").get(0).contains("收到2条消息"));
        // The second request carries the system prompt, the first answer and the new question.
        assertTrue(rows("answer").get(1).contains("「那晚霞呢」") && rows("answer").get(1).contains("收到3条消息"));
        // Each answer holds only its own reply, not the earlier ones typed into the reused view.
        assertTrue(!rows("answer").get(1).contains("「天空为什么是蓝色的」"));
        // The shown text of the newest item carries the second question, so the on-screen view
        // matches the saved answer.
        assertTrue(shown(last(), R.id.id_soul_answer_text).contains("「那晚霞呢」"));

        ask("第三个问题");
        waitUntil(() -> false);
        assertEquals(2, rows("type").size());
        assertEquals("试用次数用完啦！", ShadowToast.getTextOfLatestToast());
        // Started activities queue on the shadow, so they are taken one by one until the payment
        // page turns up or the queue is empty.
        Intent started = shadowOf(main).getNextStartedActivity();
        while (started != null && !PaymentPageActivity.class.getName().equals(started.getComponent().getClassName()))
            started = shadowOf(main).getNextStartedActivity();
        assertTrue(started != null);
    }

    /**
     * An empty question saves nothing. A question refused by the app's own check is saved with the
     * refusal string as its answer, and the page shows the same text.
     */
    @Test
    public void emptyAndBannedQuestionsAreRefusedWithoutTheModel() throws Exception {
        openChat("15806000002");
        ask("");
        waitUntil(() -> false);
        assertEquals(0, rows("type").size());

        // askAndWait still applies here, since the refusal is saved as a row whose type is no
        // longer pending.
        askAndWait("帮我写一篇论 文");
        String refusal = main.getString(R.string.app_ai_chat_illegal);
        assertEquals(List.of(refusal), rows("answer"));
        assertEquals(refusal, shown(last(), R.id.id_soul_answer_text));
    }

    /**
     * The server's text check flags this question, so one row of type 2002 is saved and the
     * adapter ends with two items, the last showing the warning.
     */
    @Test
    public void aQuestionTheTextCheckHitsIsStoredAsAViolation() throws Exception {
        openChat("15806000003");
        ask("怎么赌博赢钱");
        waitUntil(() -> rows("type").size() == 1 && chat().adapter.getItems().size() == 2);
        assertEquals(List.of("2002"), rows("type"));
        assertEquals("请不要输入违规内容", shown(last(), R.id.id_soul_answer_text));
    }

    /**
     * The first item holds four suggestions. Refresh replaces them with a set that lacks the first
     * one. Tapping a suggestion sends it as a question, and its text is echoed in the saved
     * answer.
     */
    @Test
    public void aSuggestionIsAskedAndRefreshBringsOthers() throws Exception {
        openChat("15806000004");
        waitUntil(() -> chat().adapter.getInnerItems().size() == 4);
        RecyclerView tips = row(0).findViewById(R.id.id_dialogue_item_recycler);
        // A copy keeps the old contents, so the refresh can be detected by comparing with the
        // adapter's current list.
        List<Object> first = new ArrayList<>((List) chat().adapter.getInnerItems());
        assertEquals(first.get(0), ((TextView) tips.getChildAt(0).findViewById(R.id.tv_header_example)).getText().toString());

        row(0).findViewById(R.id.id_img_refresh_question).performClick();
        waitUntil(() -> !first.equals(chat().adapter.getInnerItems()));
        assertTrue(!chat().adapter.getInnerItems().contains(first.get(0)));

        Object tip = ((List) chat().adapter.getInnerItems()).get(0);
        tips = row(0).findViewById(R.id.id_dialogue_item_recycler);
        tips.getChildAt(0).performClick();
        waitUntil(() -> rows("type").size() == 1 && !rows("type").get(0).equals("2001"));
        assertTrue(rows("answer").get(0).contains("「" + tip + "」"));
    }

    /**
     * One answer goes through the row's actions in turn. Copy puts the saved answer on the
     * clipboard, and like sets like_stamp to 1. Rebuild asks the same question again as a second
     * row. Clear, once its dialog is confirmed, deletes all saved rows and leaves only the first
     * item.
     */
    @Test
    public void copyLikeRegenerateAndClearTheHistory() throws Exception {
        openChat("15806000005");
        askAndWait("一加一等于几");
        String answer = rows("answer").get(0);

        row(last()).findViewById(R.id.id_dialogue_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(answer, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row(last()).findViewById(R.id.id_dialogue_give_like).performClick();
        waitUntil(() -> rows("like_stamp").get(0).equals("1"));
        assertEquals("1", rows("like_stamp").get(0));

        row(last()).findViewById(R.id.id_dialogue_rebuild).performClick();
        waitUntil(() -> rows("type").size() == 2 && !rows("type").get(1).equals("2001"));
        assertTrue(rows("answer").get(1).contains("「一加一等于几」"));
        // The rebuilt reply must finish before the clear, so no reply in progress meets the
        // delete.
        waitUntil(() -> !chat().adapter.waitingForReply);

        chat().requireView().findViewById(R.id.id_dialogue_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The clear button only shows a confirm dialog, and nothing is deleted until its confirm
        // button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_que_btn).performClick();
        waitUntil(() -> rows("type").isEmpty() && chat().adapter.getItems().size() == 1);
        assertEquals(0, rows("type").size());
        assertEquals(1, chat().adapter.getItems().size());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A dislike sets like_stamp to 2 and opens a feedback dialog with six reasons. With reasons 2
     * and 5 chosen and a text typed, the complaint has type 1, the disliked answer as content, and
     * the reasons then the text, comma-joined, as description.
     */
    @Test
    public void aDislikeSendsTheChosenReasonsAndTextAsAComplaint() throws Exception {
        openChat("15806000006");
        askAndWait("讲个笑话");
        String answer = rows("answer").get(0);
        int before = server.complaints().size();

        row(last()).findViewById(R.id.id_dialogue_step_on).performClick();
        waitUntil(() -> rows("like_stamp").get(0).equals("2"));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView reasons = dialog.findViewById(R.id.id_feedback_recycler);
        // The reason rows are laid out after the dialog shows, so their count is awaited before
        // they are clicked.
        waitUntil(() -> reasons.getChildCount() == 6);
        reasons.getChildAt(1).performClick();
        reasons.getChildAt(4).performClick();
        ((EditText) dialog.findViewById(R.id.id_edit_view)).setText("答非所问");
        dialog.findViewById(R.id.id_feedback_btn).performClick();
        waitUntil(() -> server.complaints().size() > before);

        Map<String, Object> complaint = server.complaints().get(server.complaints().size() - 1);
        assertEquals(1, complaint.get("type"));
        assertEquals(answer, complaint.get("content"));
        assertEquals("废话太多，捏造事实，答非所问", complaint.get("description"));

        // A dislike of the next answer is about that answer.
        askAndWait("再讲一个");
        // Sending with no reason chosen still files a complaint, and its content must be the
        // second answer, not the first.
        row(last()).findViewById(R.id.id_dialogue_step_on).performClick();
        waitUntil(() -> rows("like_stamp").get(1).equals("2"));
        ShadowDialog.getLatestDialog().findViewById(R.id.id_feedback_btn).performClick();
        waitUntil(() -> server.complaints().size() > before + 1);
        assertEquals(rows("answer").get(1), server.complaints().get(server.complaints().size() - 1).get("content"));
    }

    /**
     * Native graphics mode lets Bitmap.compress write a real PNG. The report dialog gets one valid
     * picture and one text file with a .png name. The type 1 complaint must carry the answer, the
     * typed text and exactly one file.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aReportFromTheChatReachesTheServer() throws Exception {
        openChat("15806000007");
        askAndWait("今天星期几");
        String answer = rows("answer").get(0);
        int before = server.complaints().size();

        row(last()).findViewById(R.id.id_dialogue_give_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.id_edit_view)).setText("回答不准确");
        // Of two attached files, only the one that is a picture is sent.
        java.io.File picture = new java.io.File(main.getCacheDir(), "shot.png");
        java.io.File broken = new java.io.File(main.getCacheDir(), "broken.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // This file holds plain text under a picture's name, so only decoding tells it apart from
        // the 40 by 30 PNG above.
        java.nio.file.Files.write(broken.toPath(), "not a picture".getBytes());
        ((com.galvibex.generatemaster.dialog.ReportDialog) dialog).addImage(picture.getPath());
        ((com.galvibex.generatemaster.dialog.ReportDialog) dialog).addImage(broken.getPath());
        dialog.findViewById(R.id.id_report_btn).performClick();
        waitUntil(() -> server.complaints().size() > before);

        Map<String, Object> complaint = server.complaints().get(server.complaints().size() - 1);
        assertEquals(1, complaint.get("type"));
        assertEquals(answer, complaint.get("content"));
        assertEquals("回答不准确", complaint.get("description"));
        assertEquals(1, ((List<?>) complaint.get("files")).size());
    }

    /**
     * Stopping mid-stream saves the reply as 2004 and shows the stop message. The following
     * question must then be answered in full as 2005, and its saved answer starts with the
     * server's echo of that question.
     */
    @Test
    public void stopEndsTheReplyAsStoppedAndTheNextIsAnswered() throws Exception {
        openChat("15806000008");
        ask("写一首关于秋天的诗");
        // Waits until some text has streamed in while the reply is still open, so the stop lands
        // in the middle of a reply.
        waitUntil(() -> chat().adapter.waitingForReply && !shown(last(), R.id.id_soul_answer_text).isEmpty());
        chat().requireView().findViewById(R.id.tv_stop_ai).performClick();
        waitUntil(() -> !rows("type").get(0).equals("2001") && !chat().adapter.waitingForReply);

        assertEquals(List.of("2004"), rows("type"));
        assertEquals(main.getString(R.string.app_ai_chat_callback_stop), shown(last(), R.id.tv_callback_error));

        // The next question is answered in full, not taken for another stop.
        askAndWait("再写一首关于冬天的");
        assertEquals(List.of("2004", "2005"), rows("type"));
        assertTrue(rows("answer").get(1).startsWith("【本地替身模型】你问的是：「再写一首关于冬天的」"));
    }

    /**
     * Twelve answered rows are written into the database before the page opens. The page loads the
     * newest ten, so its first item is question 3. Scrolling to the top loads questions 1 and 2 in
     * front of it.
     */
    @Test
    public void scrollingUpLoadsOlderQuestions() throws Exception {
        // This is the static Room instance the app will then use, created fresh here because
        // freshDatabase has just cleared it.
        androidx.sqlite.db.SupportSQLiteDatabase db = RoomParentManger.getInstance(RuntimeEnvironment.getApplication())
                .getOpenHelper().getWritableDatabase();
        // save_time is 1000 times i, so question 1 is the oldest and question 12 the newest.
        for (int i = 1; i <= 12; i++)
            db.execSQL("INSERT INTO huolingaimaster_ai_chat_table (category, type, problem, answer, save_time, like_stamp, viewType)"
                    + " VALUES (1000, 2005, ?, ?, ?, 0, 1)", new Object[] {"问题" + i, "回答" + i, 1000L * i});
        openChat("15806000009");
        waitUntil(() -> chat().adapter.getItems().size() == 10);
        assertEquals("问题3", chat().adapter.getItems().get(0).getQuestion());

        RecyclerView list = chat().requireView().findViewById(R.id.id_dialogue_recycler);
        // Scrolls to the bottom first, then far upward, so the list reaches its top and asks for
        // older rows.
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, -100000);
        waitUntil(() -> chat().adapter.getItems().size() == 12);
        assertEquals("问题1", chat().adapter.getItems().get(0).getQuestion());
        assertEquals("问题2", chat().adapter.getItems().get(1).getQuestion());
    }
}
