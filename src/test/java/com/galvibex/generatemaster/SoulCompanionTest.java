/*
 * Tests the companion tab and a chat with one of its roles. openTab signs in, sets consent and
 * switches the home screen to the companion tab, waiting until the role list has children. The
 * first test reads the category tabs and roles, switches category and checks that tapping a role
 * starts SoulCompanionInfoActivity. The second opens that chat, checks the greeting both in the
 * database and on screen, sends an empty question and then two real ones, and clears the chat back
 * to the greeting. Chat rows are read with StandInApiTest.chatRows for category 101.
 */
package com.galvibex.generatemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.galvibex.generatemaster.activity.MainActivity;
import com.galvibex.generatemaster.activity.SoulCompanionInfoActivity;
import com.galvibex.generatemaster.manager.room.RoomParentManger;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The companion tab's roles from character_roles, and a chat with a role against the stand-in's model. */
public class SoulCompanionTest extends StandInTest {
    /** Each test has a fresh app, so a fresh database: the app keeps its Room instance in a static. */
    @Before
    public void freshDatabase() {
        RoomParentManger.Companion.setInstance(null);
    }

    private MainActivity main;

    /** Like StandInApiTest.waitUntil, but lets the main looper's clock run on for the pages' delayed posts. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // A smaller step and more turns than PaymentPageTest's wait: 50 ms per turn for up to 600
        // turns.
        StandInApiTest.waitUntil(done, Duration.ofMillis(50), 600);
    }

    private RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    /**
     * Reads only the children currently attached to the list, that is, the laid-out rows rather
     * than the whole adapter.
     */
    private List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    private View openTab() throws Exception {
        StandInApiTest.signIn("15809000001");
        com.galvibex.generatemaster.utils.AppUtils.putBoolean("INIT_AGREE_POLICY", true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.id_soul_companion_view).performClick();
        waitUntil(() -> main.findViewById(R.id.id_soul_recycler) != null
                && list(main.findViewById(R.id.id_soul_recycler), R.id.id_soul_recycler).getChildCount() > 0);
        // Returns the root view so that both the tab list and the role list can be found from it.
        return main.findViewById(R.id.id_soul_recycler).getRootView();
    }

    @Test
    public void aTabShowsItsCategorysRolesAndARoleOpens() throws Exception {
        View root = openTab();
        RecyclerView tabs = list(root, R.id.rv_tab_list), roles = list(root, R.id.id_soul_recycler);
        assertEquals(List.of("治愈", "趣味"), texts(tabs, R.id.tv_soul_tab_name));
        assertEquals(List.of("暖暖", "阿树"), texts(roles, R.id.id_soul_item_title));

        tabs.getChildAt(1).findViewById(R.id.tv_soul_tab_name).performClick();
        // The second category has one role; the wait is on child count because the list refreshes
        // after the tap.
        waitUntil(() -> roles.getChildCount() == 1);
        assertEquals(List.of("喵博士"), texts(roles, R.id.id_soul_item_title));
        assertEquals("冷知识", ((TextView) roles.getChildAt(0).findViewById(R.id.id_soul_item_tips2)).getText().toString());

        roles.getChildAt(0).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SoulCompanionInfoActivity.class.getName(), started.getComponent().getClassName());
    }

    private SoulCompanionInfoActivity chat;

    private List<String> rows(String column) {
        // Only rows of category 101 are read, the chat this test opens.
        return StandInApiTest.chatRows(column, "category = 101");
    }

    private void ask(String question) {
        ((EditText) chat.findViewById(R.id.id_edit_view)).setText(question);
        // The question is set first, then the id_edit_close view sends it.
        chat.findViewById(R.id.id_edit_close).performClick();
    }

    private String shownAnswer(int position) {
        RecyclerView list = chat.findViewById(R.id.id_soul_companion_recycler);
        // Scrolling and then idling binds the view holder, so it can be read at that position.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.id_soul_answer_text)).getText().toString();
    }

    @Test
    public void aRoleGreetsAndAnswersWithItsPrompt() throws Exception {
        View root = openTab();
        list(root, R.id.id_soul_recycler).getChildAt(0).performClick();
        chat = Robolectric.buildActivity(SoulCompanionInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The greeting must be both stored and shown before anything is asked.
        waitUntil(() -> rows("answer").size() == 1 && chat.adapter.getItemCount() == 1);
        assertEquals(List.of("嗨，今天过得怎么样？想聊聊吗？"), rows("answer"));
        assertEquals("嗨，今天过得怎么样？想聊聊吗？", shownAnswer(0));

        ask("");
        waitUntil(() -> false);
        // An empty question adds no row: after a full wait the count is still 1.
        assertEquals(1, rows("answer").size());

        for (String question : List.of("我今天有点累", "你能陪我聊聊吗")) {
            // The row count before asking is also the index where the new answer must appear.
            int before = rows("type").size();
            ask(question);
            // Waits for the new row, for its type to be 2005 and for the adapter to stop waiting
            // for a reply.
            waitUntil(() -> rows("type").size() == before + 1 && rows("type").get(before).equals("2005") && !chat.adapter.waitingForReply);
            String answer = rows("answer").get(before);
            // The stand-in names the question and the first words of the role's system prompt.
            assertTrue(answer, answer.startsWith("【本地替身模型】你问的是：「" + question + "」") && answer.contains("「你是暖暖，一位温柔体贴的…」"));
            assertEquals(answer, shownAnswer(before));
        }

        // The title's right button clears the chat once the dialog is confirmed.
        View clear = chat.findViewById(R.id.id_common_title).findViewById(R.id.id_click_right);
        assertTrue(clear.isShown());
        clear.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_que_btn).performClick();
        // Clearing leaves only the greeting, both in the database and in the adapter.
        waitUntil(() -> rows("answer").size() == 1 && chat.adapter.getItemCount() == 1);
        assertEquals(List.of("嗨，今天过得怎么样？想聊聊吗？"), rows("answer"));
        assertEquals(1, chat.adapter.getItemCount());
    }
}
