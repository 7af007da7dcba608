/*
 * Covers the picture preview opened from a finished drawing. setUp reuses AiDrawingTest to sign
 * in, open the drawing tab and generate from a prompt until the last row has type 3005, and keeps
 * that row. The save test registers a ContentProvider for the MediaStore authority whose inserts
 * all get item 42. The bytes written there must equal a watermarked copy beside the original, and
 * make video must hand the image path over EventBus and move the home pager to page 2. The delete
 * test goes through the title menu and the confirm dialog, then checks that neither the Room table
 * nor the list holds view type 2.
 */
package com.galvibex.generatemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import java.io.ByteArrayOutputStream;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.TextView;
import com.galvibex.generatemaster.activity.PreviewPictureActivity;
import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean;
import com.galvibex.generatemaster.databinding.AdapterAiDrawingChatBinding;
import com.galvibex.generatemaster.databinding.DialogDeleteBinding;
import com.galvibex.generatemaster.dialog.DeleteEulaDialog;
import com.galvibex.generatemaster.fragment.TucsonVideoFragment;
import com.galvibex.generatemaster.bean.MainToMeEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.galvibex.generatemaster.manager.room.RoomParentManger;
import com.galvibex.generatemaster.root.ItemViewHolder;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The picture preview opened from a drawing of the stand-in. */
public class PreviewPictureTest extends StandInTest {
    /**
     * This AiDrawingTest instance supplies the starting state: its setUp, main activity and
     * drawing fragment are used throughout.
     */
    private final AiDrawingTest tab = new AiDrawingTest();

    /** Hears the event by which the preview hands its picture to the home screen's video tab. */
    public static class HandOver {
        /**
         * Set by EventBus when the event is delivered; it stays null until then.
         */
        String path;

        @Subscribe
        public void onHandOver(MainToMeEvent event) {
            path = event.getCacheImage();
        }
    }

    /** The device's album: every picture inserted becomes item 42; the test reads what is written to it. */
    public static class AlbumProvider extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every insert returns the same id, so the test can register its output stream for that
         * one uri before saving.
         */
        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return Uri.parse(uri + "/42"); }
        /**
         * The other operations return null or zero.
         */
        @Override public android.database.Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }
    private AiDrawingItemBean row;

    @Before
    public void setUp() throws Exception {
        tab.setUp();
        StandInApiTest.signIn("13700000020");
        tab.open();
        tab.typePrompt("海边的灯塔").getBinding().generateBtn.performClick();
        // Waits until the list has more than two items and its last row has type 3005; that row is
        // kept for the tests.
        AiDrawingTest.settle(() -> tab.drawing.imageAdapter.getItems().size() > 2 && AiDrawingTest.lastRow(tab.drawing).getType() == 3005);
        row = AiDrawingTest.lastRow(tab.drawing);
    }

    /** Taps the finished picture in the drawing list and opens the page it starts. */
    private PreviewPictureActivity openPreview() throws InterruptedException {
        // The finished picture is the last item, so its position is size minus one.
        int position = tab.drawing.imageAdapter.getItems().size() - 1;
        AdapterAiDrawingChatBinding item = (AdapterAiDrawingChatBinding) ((ItemViewHolder) tab.drawing.getBinding().drawListView
                .findViewHolderForAdapterPosition(position)).binding;
        item.aiDrawingImage.performClick();
        // The tap only records an intent on the main activity; the intent is checked and then
        // replayed to build the preview.
        Intent started = shadowOf(tab.main).getNextStartedActivity();
        assertEquals(PreviewPictureActivity.class.getName(), started.getComponent().getClassName());
        PreviewPictureActivity preview = Robolectric.buildActivity(PreviewPictureActivity.class, started).setup().get();
        StandInApiTest.waitUntil(() -> preview.getPagerAdapter().getItemCount() > 0);
        return preview;
    }

    private static String toast() {
        // This toast shows its text in its own layout, so the text is read from that view; the
        // result is null when no toast has been shown.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.id_custom_toast_text)).getText().toString();
    }

    @Test
    public void savesWithTheChannelsWatermarkAndHandsThePictureToTheVideoTab() throws Exception {
        // Sets the UMENG_CHANNEL meta-data before the preview opens, so the save runs with that
        // channel.
        shadowOf(tab.main.getPackageManager()).getInternalMutablePackageInfo(tab.main.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "oppo");
        // The video tab has never been opened: the pager makes its page when make video opens it.
        PreviewPictureActivity preview = openPreview();
        assertEquals(1, preview.getPagerAdapter().getItemCount());

        // Registers the provider for the MediaStore authority so that the save's insert has
        // somewhere to go.
        Robolectric.setupContentProvider(AlbumProvider.class, MediaStore.AUTHORITY);
        ShadowContentResolver album = shadowOf(preview.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Writes to the uri of item 42 land in saved, so those bytes can be compared with the
        // file.
        album.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/42"), saved);
        preview.getBinding().saveView.performClick();
        StandInApiTest.waitUntil(() -> "已保存相册".equals(toast()));
        assertEquals("已保存相册", toast());
        File original = new File(row.getCacheImage());
        // The watermarked copy is expected beside the original, its name prefixed with effict_. It
        // must differ from the original and match exactly what reached the album.
        File marked = new File(original.getParentFile(), "effict_" + original.getName());
        assertTrue(marked.isFile());
        assertFalse(Arrays.equals(Files.readAllBytes(original.toPath()), Files.readAllBytes(marked.toPath())));
        assertTrue(Arrays.equals(Files.readAllBytes(marked.toPath()), saved.toByteArray()));
        ShadowContentResolver.InsertStatement insert = album.getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        // The album entry's display name is the watermarked file's name, not the original's.
        assertEquals(marked.getName(), insert.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));

        HandOver handOver = new HandOver();
        // The handler is registered before the tap so that the event posted by make video is
        // caught.
        EventBus.getDefault().register(handOver);
        preview.getBinding().createVideoView.performClick();
        // Page 2 is the video tab, and the preview finishes as the pager moves there.
        StandInApiTest.waitUntil(() -> tab.main.getBinding().vpRoot.getCurrentItem() == 2);
        assertTrue(preview.isFinishing());
        assertEquals(row.getCacheImage(), handOver.path);                // what the video tab is handed
        assertEquals(2, tab.main.getBinding().vpRoot.getCurrentItem());
        // The pager makes this fragment only when make video opens it, so it is looked up after
        // the switch.
        TucsonVideoFragment video = (TucsonVideoFragment) tab.main.getPagerAdapter().fragments.get(2);
        StandInApiTest.waitUntil(() -> row.getCacheImage().equals(video.getFirstImagePath()));
        assertEquals(row.getCacheImage(), video.getFirstImagePath());
    }

    @Test
    public void deletesThePicture() throws Exception {
        PreviewPictureActivity preview = openPreview();
        // The left title button opens the pop view whose delete row brings up the confirm dialog.
        preview.getBinding().titleView.findViewById(R.id.id_click_left).performClick();
        preview.getBinding().playVideoPopView.findViewById(R.id.id_delete_linear).performClick();
        DeleteEulaDialog confirm = (DeleteEulaDialog) ShadowDialog.getLatestDialog();
        ((DialogDeleteBinding) confirm.getBinding()).queBtn.performClick();
        StandInApiTest.waitUntil(preview::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Queries the Room database directly to check that no rows of view type 2 remain in the
        // drawing table.
        try (Cursor c = RoomParentManger.getInstance(preview).getOpenHelper().getReadableDatabase()
                .query("SELECT count(*) FROM huolingaimaster_ai_drawing_table WHERE view_type = 2")) {
            assertTrue(c.moveToFirst());
            assertEquals(0, c.getInt(0));
        }
        // The list updates separately from the database, so it gets its own wait.
        StandInApiTest.waitUntil(() -> tab.drawing.imageAdapter.getItems().stream().noneMatch(b -> b.getViewType() == 2));
        assertTrue(tab.drawing.imageAdapter.getItems().stream().noneMatch(b -> b.getViewType() == 2));
    }
}
