package loader;

import com.galvibex.generatemaster.activity.MultiTaskRunnable;
import com.galvibex.generatemaster.manager.DrawCallback;
import com.galvibex.generatemaster.manager.DrawPictureManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Run on a worker thread for a drawing whose picture is on the server only: downloads imageUrl into
 * the "ai_draw_picture" folder and reports the local path ("" when the download failed) and the URL
 * to DrawPictureManager's callback as a finished picture for requestId. kind is the number the
 * drawing page passes (5); it does not change the work.
 */
public final class NetworkImageTask implements Runnable {
    public final DrawPictureManager manager;
    public final String imageUrl;
    public final int requestId;
    public final int kind;

    public NetworkImageTask(DrawPictureManager manager, String imageUrl, int requestId, int kind) {
        this.manager = manager;
        this.imageUrl = imageUrl;
        this.requestId = requestId;
        this.kind = kind;
    }

    @Override
    public void run() {
        Function1<String, Unit> onSaved = path -> {
            DrawCallback callback = DrawPictureManager.callback;
            if (callback != null) {
                callback.onTaskSubmitted(requestId, path, imageUrl);
            }
            return Unit.INSTANCE;
        };
        // Mode 1 of MultiTaskRunnable is the download into "ai_draw_picture".
        new MultiTaskRunnable(imageUrl, 1, onSaved).run();
    }
}
