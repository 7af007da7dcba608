package com.galvibex.generatemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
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
import com.galvibex.generatemaster.bean.UserLoginBean;
import com.galvibex.generatemaster.fragment.TucsonVideoFragment;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;

/** J14-J17: photo to video, the album picker, my works and the player, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoWorksTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInApiTest.shared();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Like StandInApiTest.waitUntil, but lets the main looper's clock run, so layout passes and delayed posts happen. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    /** Signs in (VIP on the stand-in if asked) and opens the home screen on the video tab. */
    private static ActivityController<MainActivity> openVideoTab(String phone, boolean vip) throws Exception {
        UserLoginBean user = StandInApiTest.signIn(phone);
        if (vip) {
            server.setVip(user.getUserId(), true);
            AppUtils.fetchUserInfo();
            StandInApiTest.waitUntil(AppUtils::isVip);
        }
        com.galvibex.generatemaster.utils.AppUtils.putBoolean("INIT_AGREE_POLICY", true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        StandInApiTest.waitUntil(() -> main.get().getPagerAdapter() != null);
        main.get().findViewById(R.id.id_tucson_video_view).performClick();
        StandInApiTest.waitUntil(() -> videoTab(main).getView() != null);
        return main;
    }

    private static TucsonVideoFragment videoTab(ActivityController<MainActivity> main) {
        return (TucsonVideoFragment) main.get().getPagerAdapter().fragments.get(2);
    }

    /** A picture file in the album: a PNG on disk and its row in MediaStore. */
    private static String albumPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getExternalFilesDir(null), "IMG_0001.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 160, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RoboCursor rows = new RoboCursor();
        rows.setColumnNames(java.util.List.of(MediaStore.Images.Media.DATA));
        rows.setResults(new Object[][] {{file.getPath()}});
        shadowOf(app.getContentResolver()).setCursor(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows);
        return file.getPath();
    }

    /** Taps the first photo slot, accepts the consent sheet, and picks the album's picture. */
    private static void pickPhoto(ActivityController<MainActivity> main) throws Exception {
        String path = albumPicture();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        TucsonVideoFragment tab = videoTab(main);
        tab.getBinding().idPhotoOneImage.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        idle();
        ShadowActivity.IntentForResult album = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(PhotoListActivity.class.getName(), album.intent.getComponent().getClassName());

        ActivityController<PhotoListActivity> list = Robolectric.buildActivity(PhotoListActivity.class, album.intent).setup();
        RecyclerView grid = list.get().findViewById(R.id.id_photo_recycler);
        android.database.Cursor dbg = list.get().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {MediaStore.Images.Media.DATA}, "mime_type=? or mime_type=?", new String[] {"image/jpeg", "image/png"}, null);
        System.out.println("DEBUGX cursor " + dbg + " " + (dbg == null ? -1 : dbg.getCount()));
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        assertEquals(1, grid.getAdapter().getItemCount());
        waitFor(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        list.get().findViewById(R.id.id_btn_que).performClick();
        assertTrue(list.get().isFinishing());
        shadowOf(main.get()).receiveResult(album.intent, shadowOf(list.get()).getResultCode(), shadowOf(list.get()).getResultIntent());
        idle();
        assertEquals(path, tab.getFirstImagePath());
    }

    private static String latestToast() {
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
    public void aVipsPhotoAndPromptMakeAVideoTask() throws Exception {
        ActivityController<MainActivity> main = openVideoTab("13600000002", true);
        pickPhoto(main);
        TucsonVideoFragment tab = videoTab(main);
        tab.getBinding().editDescription.setText("海边的风吹起头发");
        tab.getBinding().generateBtn.performClick();
        waitFor(() -> main.get().getBinding().vpRoot.getCurrentItem() == 4);
        assertEquals(4, main.get().getBinding().vpRoot.getCurrentItem());
        assertEquals("", tab.getFirstImagePath());
    }

    @Test
    public void generateNeedsAPhotoAndVip() throws Exception {
        ActivityController<MainActivity> main = openVideoTab("13600000003", false);
        TucsonVideoFragment tab = videoTab(main);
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
}
