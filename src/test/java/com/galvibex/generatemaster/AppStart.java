/*
 * Launches LaunchActivity under Robolectric, as a launcher would, after the shared server from
 * StandInApiTest is ready, and records what appears. It prints the text of every visible TextView,
 * first on the activity's window and then on a showing dialog. It then draws both views into one
 * bitmap and saves it as a PNG under target. printTexts walks the view tree depth-first for the
 * printing step.
 */
package com.galvibex.generatemaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.galvibex.generatemaster.activity.LaunchActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric as its launcher would (not part of the test run; README:
 * mvn -B test -Dtest=AppStart): MasterApp from the manifest, then LaunchActivity. Prints the texts
 * on screen and writes target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** The app's start talks to its server: the stand-in answers. */
    @BeforeClass
    public static void startServer() {
        StandInApiTest.shared();
    }

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Runs the work queued on the main looper, so a dialog posted during startup is up before
        // ShadowDialog is asked for it.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was created and later dismissed is ignored: top stays null unless the
        // latest dialog is still showing.
        View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;

        System.out.println("== " + activity.getClass().getSimpleName() + " (" + activity.getApplication().getClass().getSimpleName() + ")");
        printTexts(screen);
        if (top != null) {
            System.out.println("== " + dialog.getClass().getSimpleName());
            printTexts(top);
        }

        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (top != null) {
            // Puts the dialog's bottom edge on the screen's bottom edge: a 1920-pixel screen with
            // a 600-pixel dialog draws the dialog from y = 1320.
            canvas.translate(0, screen.getHeight() - top.getHeight());
            top.draw(canvas);
        }
        // The relative path resolves against the working directory, and the stream fails if target
        // does not exist there.
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and EditTexts are TextViews too, so their non-empty text is printed as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, so texts print in layout order and depth-first.
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
