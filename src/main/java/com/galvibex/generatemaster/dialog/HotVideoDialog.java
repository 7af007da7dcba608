/*
 * Shows a prompt's cover image, its text and a looping video in a dialog. initView builds an
 * ExoPlayer and binds it to the video view. If promptImage is set, it queues the cover with Coil,
 * shows the prompt text and starts the video. HotVideoPlayerListener then hides the cover once the
 * first frame is drawn, and dismiss releases the player. promptImage therefore has to be assigned
 * before initView runs.
 */
package com.galvibex.generatemaster.dialog;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaItem.Builder;
import com.galvibex.generatemaster.bean.PromptImageBean;
import com.galvibex.generatemaster.databinding.DialogHotVideoBinding;
import com.galvibex.generatemaster.root.RootDialog;

public final class HotVideoDialog extends RootDialog {
    public kotlin.jvm.functions.Function0 onConfirm;
    public PromptImageBean promptImage;
    public com.google.android.exoplayer2.ExoPlayer player;

    /**
     * Closes the dialog first, then releases the player from initView. Before initView runs
     * the field is null and the call is skipped.
     */
    @Override
    public final void dismiss() {
        super.dismiss();
        com.google.android.exoplayer2.ExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.release();
        }
    }

    public HotVideoDialog(Context context) {
        super(context, HotVideoInflater.INSTANCE);
    }

    @Override
    public final void initView() {
        Context context = getContext();
        // A new player is built on each initView call, and only the last one is kept in the field
        // for dismiss to release.
        this.player = new com.google.android.exoplayer2.ExoPlayer.Builder(context).build();
        ((DialogHotVideoBinding) getBinding()).hotVideo.setPlayer(this.player);
        PromptImageBean promptImageBean = this.promptImage;
        // With no promptImage, the player stays without media and only the two click listeners
        // below are set.
        if (promptImageBean != null) {
            ImageView idHotVideoImage = ((DialogHotVideoBinding) getBinding()).idHotVideoImage;
            String photo_url = promptImageBean.getPhoto_url();
            coil.ImageLoader imageLoader = coil.Coil.imageLoader(idHotVideoImage.getContext());
            coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(idHotVideoImage.getContext());
            requestBuilder.data(photo_url);
            requestBuilder.target(idHotVideoImage);
            imageLoader.enqueue(requestBuilder.build());
            ((DialogHotVideoBinding) getBinding()).hotVideoDesc.setText(promptImageBean.getPrompt());
            String video_url = promptImageBean.getVideo_url();
            ((DialogHotVideoBinding) getBinding()).idHotVideoImage.setVisibility(0);
            Uri parse = Uri.parse(video_url);
            Builder itemBuilder = new Builder();
            itemBuilder.setUri(parse);
            MediaItem item = itemBuilder.build();
            com.google.android.exoplayer2.Player basePlayer = this.player;
            if (basePlayer != null) {
                basePlayer.setMediaItem(item);
            }
            if (this.player != null) {
                // Repeat mode 2 is Player.REPEAT_MODE_ALL, so the single item loops without end.
                this.player.setRepeatMode(2);
            }
            if (this.player != null) {
                this.player.prepare();
            }
            if (this.player != null) {
                this.player.addListener(new HotVideoPlayerListener(this));
            }
            if (this.player != null) {
                // With playWhenReady set, playback begins by itself as soon as prepare has
                // buffered enough.
                this.player.setPlayWhenReady(true);
            }
        }
        ((DialogHotVideoBinding) getBinding()).dialogClose.setOnClickListener(new DialogCloseListener(this, 0));
        ((DialogHotVideoBinding) getBinding()).hotVideoBtn.setOnClickListener(new DialogCloseListener(this, 1));
    }
}
