/*
 * Dispatches clicks on the video player screen to one of five behaviours chosen by the action
 * code. Actions 0 and 1 save or share the video. While the video is still remote, they instead
 * record the pending intent in downloadStatus (1 for save, 2 for share) and show the dialog, and
 * PlayVideoDownloadCallback later reads that status to finish the job. Action 2 shows the current
 * prompt in a tips dialog. Action 3 requests a new video from the server using the current item's
 * prompt, cfg, making type and image. Any other action toggles playback.
 */
package com.galvibex.generatemaster.activity;

import android.text.TextUtils;
import android.view.View;

import com.galvibex.generatemaster.bean.TucsonVideoItemBean;
import com.galvibex.generatemaster.databinding.ActPlayVideoBinding;
import com.galvibex.generatemaster.dialog.PlayVideoTipsDialog;
import com.galvibex.generatemaster.httpnet.ApiHelper;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;
import com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean;

public final class PlayVideoClickListener implements View.OnClickListener {
    /**
     * Action code: 0 save, 1 share, 2 prompt tips, 3 regenerate, and any other value play/pause.
     */
    public final int action;
    public final PlayVideoActivity activity;

    public PlayVideoClickListener(PlayVideoActivity playVideoActivity, int i) {
        this.action = i;
        this.activity = playVideoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        PlayVideoActivity playVideoActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = PlayVideoActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(playVideoActivity, "this$0");
                // A remote video has no local file to save yet, so status 1 defers the save until
                // the download callback runs.
                if (playVideoActivity.isRemote) {
                    playVideoActivity.downloadStatus = 1;
                    playVideoActivity.showDialogIfHidden();
                    return;
                } else {
                    // The save runs in a GlobalScope coroutine, off the click thread and not tied
                    // to the activity's lifecycle.
                    kotlin.jvm.functions.Function2 block = (scope, continuation) -> { new PlayVideoActivity.SaveVideoWithToast(playVideoActivity).run(); return kotlin.Unit.INSTANCE; };
                    EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
                    CoroutineStart start = CoroutineStart.DEFAULT;
                    CoroutineContext coroutineContext = kotlinx.coroutines.CoroutineContextKt.newCoroutineContext(kotlinx.coroutines.GlobalScope.INSTANCE, context);
                    kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    // use the default dispatcher when the context has no interceptor
                    if (coroutineContext != defaultDispatcher && coroutineContext.get(kotlin.coroutines.ContinuationInterceptor.Key) == null) {
                        coroutineContext = coroutineContext.plus(defaultDispatcher);
                    }
                    kotlinx.coroutines.Job coroutine;
                    if (start.isLazy()) {
                        coroutine = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, coroutineContext, start, block);
                    } else {
                        coroutine = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, coroutineContext, start, block);
                    }
                    // CoroutineStart.DEFAULT is not lazy, so the second launch above is the one
                    // taken here.
                    return;
                }
            case 1:
                int i3 = PlayVideoActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(playVideoActivity, "this$0");
                // Status 2 makes the download callback share the file once it is local and then
                // reset the status to 0.
                if (playVideoActivity.isRemote) {
                    playVideoActivity.downloadStatus = 2;
                    playVideoActivity.showDialogIfHidden();
                    return;
                } else {
                    playVideoActivity.shareVideo();
                    return;
                }
            case 2:
                int i4 = PlayVideoActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(playVideoActivity, "this$0");
                PlayVideoTipsDialog playVideoTipsDialog = new PlayVideoTipsDialog(playVideoActivity);
                TucsonVideoDaoBean generateTask = playVideoActivity.bean;
                TucsonVideoItemBean videoItem;
                String prompt;
                // Any missing link (no bean, no video item or a null prompt) yields an empty
                // string, so the dialog still opens, with blank content.
                if (generateTask == null || (videoItem = generateTask.videoItem) == null || (prompt = videoItem.getPrompt()) == null) {
                    prompt = "";
                }
                playVideoTipsDialog.content = prompt;
                playVideoTipsDialog.show();
                return;
            case 3:
                int i5 = PlayVideoActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(playVideoActivity, "this$0");
                TucsonVideoDaoBean generateTask2 = playVideoActivity.bean;
                // Without a bean the click does nothing.
                if (generateTask2 != null) {
                    playVideoActivity.showDialogIfHidden();
                    ApiHelper apiHelper = ApiHelper.getInstance();
                    TucsonVideoItemBean promptItem = generateTask2.videoItem;
                    String taskPrompt = promptItem != null ? promptItem.getPrompt() : null;
                    TucsonVideoItemBean cfgItem = generateTask2.videoItem;
                    String cfgValue;
                    // A missing or empty cfg sends "0.2". Otherwise the value is parsed and
                    // raised: a cfg of 0.5 gives about 0.55, while 0.98 gives about 1.03, which
                    // falls outside the range and sends "1". The sent text is Double's own string
                    // form. A cfg that is not a number makes parseDouble throw
                    // NumberFormatException.
                    if (!TextUtils.isEmpty(cfgItem != null ? cfgItem.getCfg() : null)) {
                        TucsonVideoItemBean rawCfgItem = generateTask2.videoItem;
                        String rawCfg = rawCfgItem != null ? rawCfgItem.getCfg() : null;
                        Intrinsics.checkNotNull(rawCfg);
                        // raise cfg slightly; values outside [0, 1] fall back to "1"
                        double d = Double.parseDouble(rawCfg) + 0.05d;
                        cfgValue = (0.0d <= d && d <= 1.0d) ? String.valueOf(d) : "1";
                    } else {
                        cfgValue = "0.2";
                    }
                    TucsonVideoItemBean typeItem = generateTask2.videoItem;
                    // With no video item, String.valueOf receives a null Integer and the making
                    // type is sent as the text "null".
                    String makingType = String.valueOf(typeItem != null ? Integer.valueOf(typeItem.getMakingType()) : null);
                    TucsonVideoItemBean imageItem = generateTask2.videoItem;
                    // A successful result goes to NetworkResultConsumer with the same bean and
                    // action 0. Errors go to the shared errorHandler, which only reads the
                    // message.
                    Intrinsics.checkNotNullExpressionValue(apiHelper.getGenerateVideo(taskPrompt, cfgValue, makingType, null, imageItem != null ? imageItem.getImageUrl() : null)
                            .subscribe(new NetworkResultConsumer(playVideoActivity, generateTask2, 0), ResponseConsumer.errorHandler), "subscribe(...)");
                    return;
                }
                return;
            // Reached for action 4 and above, and for any negative code.
            default:
                int i6 = PlayVideoActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(playVideoActivity, "this$0");
                com.google.android.exoplayer2.ExoPlayer player = playVideoActivity.player;
                // A click before the player exists is ignored.
                if (player != null) {
                    // While playing, setPlayWhenReady(false) is called and playPause is shown (0 is
                    // View.VISIBLE). Otherwise setPlayWhenReady(true) is called and playPause is
                    // hidden (8 is View.GONE).
                    if (player.isPlaying()) {
                        com.google.android.exoplayer2.ExoPlayer player2 = playVideoActivity.player;
                        Intrinsics.checkNotNull(player2);
                        player2.setPlayWhenReady(false);
                        ((ActPlayVideoBinding) playVideoActivity.getBinding()).playPause.setVisibility(0);
                        return;
                    }
                    com.google.android.exoplayer2.ExoPlayer player3 = playVideoActivity.player;
                    Intrinsics.checkNotNull(player3);
                    player3.setPlayWhenReady(true);
                    ((ActPlayVideoBinding) playVideoActivity.getBinding()).playPause.setVisibility(8);
                    return;
                }
                return;
        }
    }
}
