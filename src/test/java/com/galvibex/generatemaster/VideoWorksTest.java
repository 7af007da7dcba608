package com.galvibex.generatemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.util.AppUtils;
import com.galvibex.generatemaster.activity.MainActivity;
import com.galvibex.generatemaster.activity.PaymentPageActivity;
import com.galvibex.generatemaster.activity.PhotoListActivity;
import com.galvibex.generatemaster.activity.PlayVideoActivity;
import com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean;
import com.galvibex.generatemaster.fragment.MeFragment;
import com.galvibex.generatemaster.fragment.MyWorksFragment;
import com.galvibex.generatemaster.httpnet.ApiHelper;
import com.galvibex.generatemaster.manager.room.RoomParentManger;
import com.galvibex.generatemaster.bean.TucsonVideoItemBean;
import com.galvibex.generatemaster.bean.UserLoginBean;
import com.google.android.exoplayer2.Player;
import com.galvibex.generatemaster.fragment.TucsonVideoFragment;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Photo to video, the album picker, my works and the player, against the stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoWorksTest extends StandInTest {
    /** The app's database is one per JVM (RoomParentManger.getInstance); each test starts with no works in it. */
    @Before
    public void clearTheWorks() throws InterruptedException {
        // Room refuses clearAllTables on the main thread, which is the test thread under
        // Robolectric. The clear therefore runs on a worker thread, and join makes the test wait
        // until the tables are empty.
        Thread clear = new Thread(() -> RoomParentManger.getInstance(RuntimeEnvironment.getApplication()).clearAllTables());
        clear.start();
        clear.join();
    }

    /**
     * Runs only the tasks already due on the main looper; the looper clock does not move, so
     * delayed posts stay pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Like StandInApiTest.waitUntil, but lets the main looper's clock run, so layout passes and delayed posts happen. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Each turn sleeps 10 ms of real time and moves the looper clock by 50 ms. That allows up
        // to 1000 turns, or 50 seconds of looper time, before giving up silently.
        StandInApiTest.waitUntil(done, java.time.Duration.ofMillis(50), 1000);
    }

    /** Signs in (VIP on the stand-in if asked) and opens the home screen on the video tab. */
    private static ActivityController<MainActivity> openVideoTab(String phone, boolean vip) throws Exception {
        // The sign-in must come first so the app's user store holds a login when MainActivity
        // starts. For a VIP, fetchUserInfo refreshes the app's copy, and the wait lets that reply
        // reach the main looper.
        UserLoginBean user = StandInApiTest.signIn(phone);
        if (vip) {
            server.setVip(user.getUserId(), true);
            server.setCredits(user.getUserId(), 100);
            AppUtils.fetchUserInfo();
            StandInApiTest.waitUntil(AppUtils::isVip);
        }
        // Stored before setup() so the flag is already in place while the activity starts.
        com.galvibex.generatemaster.utils.AppUtils.putBoolean("INIT_AGREE_POLICY", true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The pager adapter is not there right after setup(), so the tab tap waits for it.
        StandInApiTest.waitUntil(() -> main.get().getPagerAdapter() != null);
        main.get().findViewById(R.id.id_tucson_video_view).performClick();
        // The tab's binding is used right after this, so the wait runs until the fragment has made
        // its view.
        StandInApiTest.waitUntil(() -> videoTab(main).getView() != null);
        return main;
    }

    private static TucsonVideoFragment videoTab(ActivityController<MainActivity> main) {
        // Position 2 of the pager's fragment list is the video tab; the cast throws if the page
        // order changes.
        return (TucsonVideoFragment) main.get().getPagerAdapter().fragments.get(2);
    }

    /** A picture in the album: a PNG saved through MediaStore, as a camera app would; returns its file path. */
    private static String albumPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_0001.png");
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The MediaStore row comes first because its DATA column supplies the file path;
        // moveToFirst assumes the insert returned a row.
        android.net.Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        String path;
        try (android.database.Cursor c = app.getContentResolver().query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            path = c.getString(0);
        }
        // A 64×48 bitmap filled with one colour, written as PNG to the row's path, so the album
        // finds a row with a readable file behind it.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 160, 200));
        // The directory behind the DATA path may not exist on the test host, and FileOutputStream
        // would fail without it.
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return path;
    }

    /** Taps the first photo slot, accepts the consent sheet, and picks the album's picture. */
    private static void pickPhoto(ActivityController<MainActivity> main) throws Exception {
        // This is the one picture added per test, which is why the grid below is expected to hold
        // exactly one item.
        String path = albumPicture();
        Application app = RuntimeEnvironment.getApplication();
        // Both the newer and the older read permission are granted, so the tap goes on to the
        // consent sheet and the album.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        TucsonVideoFragment tab = videoTab(main);
        tab.getBinding().idPhotoOneImage.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        idle();
        // Robolectric records the album launch instead of starting it, so the intent is taken from
        // the shadow and the activity is built by hand below.
        ShadowActivity.IntentForResult album = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(PhotoListActivity.class.getName(), album.intent.getComponent().getClassName());

        ActivityController<PhotoListActivity> list = Robolectric.buildActivity(PhotoListActivity.class, album.intent).setup();
        RecyclerView grid = list.get().findViewById(R.id.id_photo_recycler);
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        assertEquals(1, grid.getAdapter().getItemCount());
        // Child views appear only after a layout pass, which needs the looper clock to run; that
        // is why waitFor is used here and not idle.
        waitFor(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        list.get().findViewById(R.id.id_btn_que).performClick();
        assertTrue(list.get().isFinishing());
        // The result goes back with the original request intent, as the system would deliver it,
        // so the fragment fills its first slot with the picked path.
        shadowOf(main.get()).receiveResult(album.intent, shadowOf(list.get()).getResultCode(), shadowOf(list.get()).getResultIntent());
        idle();
        assertEquals(path, tab.getFirstImagePath());
    }

    private static String latestToast() {
        // The app shows a custom toast view, so the text is read from its own TextView rather than
        // from the toast text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.id_custom_toast_text)).getText().toString();
    }

    @Test
    public void theAlbumFillsThePhotoSlot() throws Exception {
        ActivityController<MainActivity> main = openVideoTab("13600000001", false);
        pickPhoto(main);
        TucsonVideoFragment tab = videoTab(main);
        assertEquals(1f, tab.getBinding().idPhotoOneImage.getAlpha(), 0f);
        assertEquals(android.view.View.VISIBLE, tab.getBinding().generateFireImage.getVisibility());
    }

    @Test
    public void theRandomIconFillsAPromptOfTheCurrentMode() throws Exception {
        ActivityController<MainActivity> main = openVideoTab("13600000006", false);
        TucsonVideoFragment tab = videoTab(main);
        waitFor(() -> !tab.getDtmsList().isEmpty());
        tab.getBinding().randomTipsImage.performClick();
        waitFor(() -> tab.getBinding().editDescription.getText().length() > 0);
        String prompt = tab.getBinding().editDescription.getText().toString();
        // The prompt is the assertion message, so a failure shows the text that matched no prompt
        // of the current mode.
        assertTrue(prompt, tab.getDtmsList().stream().anyMatch(p -> p.getText_detail().equals(prompt)));
    }

    @Test
    public void aVipsPhotoAndPromptMakeAVideoTask() throws Exception {
        ActivityController<MainActivity> main = openVideoTab("13600000002", true);
        pickPhoto(main);
        TucsonVideoFragment tab = videoTab(main);
        tab.getBinding().editDescription.setText("海边的风吹起头发");
        tab.getBinding().generateBtn.performClick();
        // Page 4 is the Me tab, the same index myWorks reads. After a task starts, the app
        // switches there and empties the first photo slot.
        waitFor(() -> main.get().getBinding().vpRoot.getCurrentItem() == 4);
        assertEquals(4, main.get().getBinding().vpRoot.getCurrentItem());
        assertEquals("", tab.getFirstImagePath());

        waitFor(() -> myWorks(main) != null && myWorks(main).adapter != null && myWorks(main).adapter.getItemCount() > 0);
        List<TucsonVideoItemBean> onServer = StandInApiTest.await(ApiHelper.getInstance().getVideoList()).values().get(0);
        assertEquals(1, onServer.size());
        assertEquals("海边的风吹起头发", onServer.get(0).getPrompt());
        // The local work and the server's only task must share one assignId, which ties the list
        // entry to the request.
        assertEquals(onServer.get(0).getAssignId(), firstWork(main).assignId);
    }

    @Test
    public void generateNeedsAPhotoAndVip() throws Exception {
        ActivityController<MainActivity> main = openVideoTab("13600000003", false);
        TucsonVideoFragment tab = videoTab(main);
        // With no photo, the tap stops at the toast. After a photo, a non-VIP tap opens the
        // payment page instead of starting a task.
        tab.getBinding().generateBtn.performClick();
        idle();
        assertEquals("请先上传图片", latestToast());

        pickPhoto(main);
        tab.getBinding().generateBtn.performClick();
        idle();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PaymentPageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void twoPicturesOfWhichOneIsUnreadableAreRefusedWithAMessage() throws Exception {
        ActivityController<MainActivity> main = openVideoTab("13600000007", true);
        TucsonVideoFragment tab = videoTab(main);
        tab.getBinding().doubleTabLinear.performClick();
        pickPhoto(main);
        // The second slot gets a file whose bytes are text and not an image, set directly rather
        // than through the album. The button state is then refreshed before the tap.
        File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.png");
        java.nio.file.Files.write(broken.toPath(), "not a picture".getBytes());
        tab.setSecondImagePath(broken.getPath());
        tab.updateGenerateButton();
        tab.getBinding().editDescription.setText("两张图连起来");
        tab.getBinding().generateBtn.performClick();
        // The refusal arrives after asynchronous work, so the wait runs until the latest toast
        // carries this exact text.
        waitFor(() -> ShadowToast.getLatestToast() != null && "图片的宽高比无效".equals(latestToast()));
        assertEquals("图片的宽高比无效", latestToast());
    }

    /** A VIP with one video asked for on the stand-in (from a picture URL), then the home screen on the Me tab. */
    private static ActivityController<MainActivity> openMyWorks(String phone, String prompt) throws Exception {
        UserLoginBean user = StandInApiTest.signIn(phone);
        server.setVip(user.getUserId(), true);
        server.setCredits(user.getUserId(), 100);
        StandInApiTest.await(ApiHelper.getInstance().getGenerateVideo(prompt, "0.3", "1", null, server.baseUrl() + "/files/upload/face.jpg"));
        com.galvibex.generatemaster.utils.AppUtils.putBoolean("INIT_AGREE_POLICY", true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        StandInApiTest.waitUntil(() -> main.get().getPagerAdapter() != null);
        main.get().findViewById(R.id.id_me_view).performClick();
        waitFor(() -> myWorks(main) != null && myWorks(main).adapter != null && myWorks(main).adapter.getItemCount() > 0);
        return main;
    }

    private static MyWorksFragment myWorks(ActivityController<MainActivity> main) {
        MeFragment me = (MeFragment) main.get().getPagerAdapter().fragments.get(4);
        // Returns null until the Me fragment has a view, which lets wait conditions call it before
        // the page is built. Position 0 of its inner adapter is the works list.
        return me.getView() == null ? null : (MyWorksFragment) me.adapter.fragments.get(0);
    }

    private static TucsonVideoDaoBean firstWork(ActivityController<MainActivity> main) {
        return (TucsonVideoDaoBean) myWorks(main).adapter.items.get(0);
    }

    @Test
    public void myWorksFollowsATaskToDoneOpensItAndDeletesIt() throws Exception {
        // Slower task durations let the list show the work before it is done. The finally restores
        // instant tasks even on failure, because the server is shared by the whole JVM.
        server.setDurations(6000, 2000);
        ActivityController<MainActivity> main;
        try {
            main = openMyWorks("13600000004", "两个人在雨中奔跑");
            assertTrue(firstWork(main).getStatus() == 1 || firstWork(main).getStatus() == 2);
            // Polls run only as the looper clock moves, which waitFor provides, until the first
            // work's type reaches 3.
            waitFor(() -> firstWork(main).type == 3);
        } finally {
            server.instantTasks();
        }
        MyWorksFragment works = myWorks(main);
        assertEquals(3, firstWork(main).type);
        waitFor(() -> works.getBinding().myWorksRecycler.getChildCount() > 0);
        works.getBinding().myWorksRecycler.getChildAt(0).performClick();
        Intent player = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), player.getComponent().getClassName());
        // The player gets the work through the "items" extra, so the prompt must appear in that
        // string.
        assertTrue(player.getStringExtra("items").contains("两个人在雨中奔跑"));

        // Enter edit mode, select the first work, delete it and confirm. The empty view and an
        // empty server list show that both local and remote copies are gone.
        works.getBinding().myEditLayout.performClick();
        idle();
        works.getBinding().myWorksRecycler.getChildAt(0).performClick();
        main.get().findViewById(R.id.id_my_works_delete_view).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_que_btn).performClick();
        waitFor(() -> works.getBinding().emptyView.getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.VISIBLE, works.getBinding().emptyView.getVisibility());
        assertEquals(0, StandInApiTest.await(ApiHelper.getInstance().getVideoList()).values().get(0).size());
    }

    @Test
    public void thePlayerPlaysSavesAndDeletesTheVideo() throws Exception {
        ActivityController<MainActivity> main = openMyWorks("13600000005", "猫咪眨眼");
        waitFor(() -> myWorks(main).getBinding().myWorksRecycler.getChildCount() > 0);
        myWorks(main).getBinding().myWorksRecycler.getChildAt(0).performClick();
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        // Read before the player opens; the player's media item must point at this same URL.
        String videoUrl = firstWork(main).videoItem.getVideoUrl();

        ActivityController<PlayVideoActivity> play = Robolectric.buildActivity(PlayVideoActivity.class, open).setup();
        PlayVideoActivity activity = play.get();
        assertEquals(android.net.Uri.parse(videoUrl), activity.player.getCurrentMediaItem().localConfiguration.uri);
        // In a zone half an hour off UTC the times still count from 00:00.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            waitFor(() -> activity.player.getPlaybackState() == Player.STATE_READY);
            assertEquals(Player.STATE_READY, activity.player.getPlaybackState());
            assertTrue(((TextView) activity.findViewById(R.id.id_end_time)).getText().toString().startsWith("00:"));
        } finally {
            // The default zone is JVM-wide, so it is put back even when an assertion fails.
            java.util.TimeZone.setDefault(zone);
        }

        activity.findViewById(R.id.id_save_view).performClick();
        // Saving is awaited in two steps: first isRemote turns false, then the success toast
        // appears. After that the file must exist and MediaStore must hold exactly one video.
        waitFor(() -> !activity.isRemote);
        waitFor(() -> ShadowToast.getLatestToast() != null && "已保存相册".equals(latestToast()));
        assertEquals("已保存相册", latestToast());
        assertTrue(new File(activity.videoPath).exists());
        try (android.database.Cursor saved = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(1, saved.getCount());
        }

        // The menu holding the delete entry is shown directly, not through its opener, before the
        // entry is tapped.
        activity.findViewById(R.id.id_play_video_pop_view).setVisibility(android.view.View.VISIBLE);
        activity.findViewById(R.id.id_delete_linear).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_que_btn).performClick();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(0, StandInApiTest.await(ApiHelper.getInstance().getVideoList()).values().get(0).size());
        // Ends the player activity's lifecycle within this test instead of leaving it resumed.
        play.pause().stop().destroy();
    }
}
