/*
 * Runs one of several deferred actions on an AiDialogueFragment, chosen by mode. Modes 0 and 1
 * reload the conversation, and mode 0 hides loading first. Mode 2 clicks the send button, mode 3
 * hides the stop control, and any other mode hides loading and shows a fixed short toast, the path
 * ConversationResultConsumer posts on errors.
 */
package com.galvibex.generatemaster.fragment;

import android.widget.Toast;

import com.galvibex.generatemaster.databinding.FragAiDialogueBinding;

public final class FragmentTask implements Runnable {
    public final int mode;
    public final AiDialogueFragment fragment;

    public FragmentTask(AiDialogueFragment var1, int mode) {
        this.mode = mode;
        this.fragment = var1;
    }

    @Override
    public final void run() {
        AiDialogueFragment fragment = this.fragment;
        switch(this.mode) {
            case 0:
                fragment.hideLoading();
                fragment.loadConversation();
                return;
            case 1:
                fragment.loadConversation();
                return;
            case 2:
                ((FragAiDialogueBinding) fragment.getBinding()).sendImg.performClick();
                return;
            case 3:
                ((FragAiDialogueBinding) fragment.getBinding()).stopAiText.setVisibility(8);
                return;
            default:
                fragment.hideLoading();
                Toast.makeText(fragment.getContext(), "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01",
                        0).show();
                return;
        }
    }
}
