/*
 * Dispatches a click on the video pop-up by action code. 0 invokes the view's dismiss listener and
 * 1 invokes its play listener; if the listener is null, the click does nothing. Any other code
 * hides the pop-up itself.
 */
package com.galvibex.generatemaster.view;

import android.view.View;

/**
 * Description：播放视频弹窗点击事件
 */
public final class PlayVideoClickListener implements View.OnClickListener {

    public final int action;
    public final PlayVideoPopView playVideoView;

    public PlayVideoClickListener(PlayVideoPopView playVideoPopView, int i) {
        this.action = i;
        this.playVideoView = playVideoPopView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        PlayVideoPopView playVideoPopView = this.playVideoView;
        switch (i) {
            case 0: {
                int defaultState = PlayVideoPopView.DEFAULT_STATE;
                // The listener is fetched when the click happens, so later changes to the view's
                // listeners take effect.
                kotlin.jvm.functions.Function0 dialogCallback = playVideoPopView.getDismissListener();
                if (dialogCallback != null) {
                    dialogCallback.invoke();
                    return;
                }
                return;
            }
            case 1: {
                int defaultState = PlayVideoPopView.DEFAULT_STATE;
                kotlin.jvm.functions.Function0 dialogCallback = playVideoPopView.getPlayListener();
                if (dialogCallback != null) {
                    dialogCallback.invoke();
                    return;
                }
                return;
            }
            default: {
                int defaultState = PlayVideoPopView.DEFAULT_STATE;
                // 隐藏弹窗
                playVideoPopView.setVisibility(8);
                return;
            }
        }
    }
}
