/*
 * Displays a tip text with close and copy buttons. It supplies its own binding through
 * inflateBinding. initView fills the text from content, so content must be set before initView for
 * the tip to appear.
 */
package com.galvibex.generatemaster.dialog;

import android.view.LayoutInflater;

import com.galvibex.generatemaster.databinding.DialogPlayVideoTipsBinding;
import com.galvibex.generatemaster.root.RootActivity;
import com.galvibex.generatemaster.root.RootBottomDialog;

public final class PlayVideoTipsDialog extends RootBottomDialog {
    /**
     * Starts empty rather than null, so showing or copying before assignment gives an empty
     * string.
     */
    public String content = "";

    public PlayVideoTipsDialog(RootActivity rootActivity) {
        super(rootActivity);
    }

    @Override
    public final androidx.viewbinding.ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        DialogPlayVideoTipsBinding inflate = DialogPlayVideoTipsBinding.inflate(layoutInflater);
        return inflate;
    }

    @Override
    public final void initView() {
        ((DialogPlayVideoTipsBinding) getBinding()).close.setOnClickListener(new PlayVideoTipsClickListener(this, 0));
        ((DialogPlayVideoTipsBinding) getBinding()).copy.setOnClickListener(new PlayVideoTipsClickListener(this, 1));
        ((DialogPlayVideoTipsBinding) getBinding()).playVideoTips.setText(this.content);
    }
}
