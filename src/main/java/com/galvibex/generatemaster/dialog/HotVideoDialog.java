package com.galvibex.generatemaster.dialog;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.google.android.exoplayer2.g1_2;
import com.google.android.exoplayer2.u0_2;
import com.galvibex.generatemaster.bean.PromptImageBean;
import com.galvibex.generatemaster.databinding.DialogHotVideoBinding;
import com.galvibex.generatemaster.root.RootDialog;

public final class HotVideoDialog extends RootDialog {
    public kotlin.jvm.functions.Function0 onConfirm;
    /**
     * Read once in initView. When null, no cover, description or video is loaded, but the player
     * is still created and both buttons are still wired.
     */
    public PromptImageBean promptImage;
    public com.google.android.exoplayer2.g0_2 player;

    /**
     * Closes the dialog first, then calls P() on the player from initView. Before initView runs
     * the field is null and the call is skipped.
     */
    @Override
    public final void dismiss() {
        super.dismiss();
        com.google.android.exoplayer2.g0_2 currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.P();
        }
    }

    public HotVideoDialog(Context context) {
        super(context, HotVideoInflater.INSTANCE);
    }

    @Override
    public final void initView() {
        Context context = getContext();
        // A fresh player is made each time initView runs and is attached to the hotVideo view.
        this.player = new com.google.android.exoplayer2.t_2(context).a();
        ((DialogHotVideoBinding) getBinding()).hotVideo.setPlayer(this.player);
        PromptImageBean promptImageBean = this.promptImage;
        if (promptImageBean != null) {
            ImageView idHotVideoImage = ((DialogHotVideoBinding) getBinding()).idHotVideoImage;
            String photo_url = promptImageBean.getPhoto_url();
            // Coil request that loads photo_url into the cover ImageView.
            coil.i_2 imageLoader = coil.f_2.b(idHotVideoImage.getContext());
            t1.i_2 requestBuilder = new t1.i_2(idHotVideoImage.getContext());
            requestBuilder.c = photo_url;
            requestBuilder.e(idHotVideoImage);
            imageLoader.b(requestBuilder.a());
            ((DialogHotVideoBinding) getBinding()).hotVideoDesc.setText(promptImageBean.getPrompt());
            String video_url = promptImageBean.getVideo_url();
            ((DialogHotVideoBinding) getBinding()).idHotVideoImage.setVisibility(0);
            Uri parse = Uri.parse(video_url);
            u0_2 itemBuilder = new u0_2();
            itemBuilder.b = parse;
            g1_2 item = itemBuilder.a();
            com.google.android.exoplayer2.f_2 basePlayer = this.player;
            if (basePlayer != null) {
                basePlayer.p(item);
            }
            if (this.player != null) {
                this.player.W(2);
            }
            if (this.player != null) {
                this.player.O();
            }
            if (this.player != null) {
                // This listener is what hides the cover again; without it the image stays over the
                // video.
                this.player.l.a(new HotVideoPlayerListener(this));
            }
            if (this.player != null) {
                this.player.V(true);
            }
        }
        ((DialogHotVideoBinding) getBinding()).dialogClose.setOnClickListener(new DialogCloseListener(this, 0));
        ((DialogHotVideoBinding) getBinding()).hotVideoBtn.setOnClickListener(new DialogCloseListener(this, 1));
    }
}
