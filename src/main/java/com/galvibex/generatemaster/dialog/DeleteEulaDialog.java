/*
 * One bottom dialog class with two layouts chosen by mode: mode 0 asks to confirm a delete, and
 * every other mode shows an agreement text with two linked titles and agree and not-agree buttons.
 * inflateBinding and initView switch on the same final mode, so the binding cast in initView
 * always matches the layout that was inflated. Taps go to DeleteDialogClickListener for the delete
 * layout, and to ActionClickListener and LinkClickableSpan for the agreement layout.
 */
package com.galvibex.generatemaster.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.databinding.DialogDeleteBinding;
import com.galvibex.generatemaster.databinding.DialogEulaBinding;
import com.galvibex.generatemaster.root.RootBottomDialog;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;

public final class DeleteEulaDialog extends RootBottomDialog {

    public static final int DEFAULT_TYPE = 0;
    public final int mode;
    /**
     * Title text for the delete layout, read as a String; null or empty falls back to
     * R.string.app_ai_chat_delete_title.
     */
    public Object extra;
    /**
     * Run by DeleteDialogClickListener after queBtn has dismissed the dialog; may stay null.
     */
    public Function0 onConfirm;


    public DeleteEulaDialog(@NonNull Context context, int mode) {
        super(context);
        this.mode = mode;
        // Mode 1 leaves extra null, which does no harm because only the mode 0 layout reads it.
        if (mode != 1) {
            extra = "";
        }
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        switch (mode) {
            case 0:
                DialogDeleteBinding inflate2 = DialogDeleteBinding.inflate(inflater);
                return inflate2;
            default:
                DialogEulaBinding inflate = DialogEulaBinding.inflate(inflater);
                return inflate;
        }
    }

    @Override
    public final void initView() {
        switch (mode) {
            case 0:
                if (!TextUtils.isEmpty((String) extra)) {
                    ((DialogDeleteBinding) getBinding()).deleteTitle.setText((String) extra);
                } else {
                    ((DialogDeleteBinding) getBinding()).deleteTitle.setText(
                            getContext().getString(R.string.app_ai_chat_delete_title)
                    );
                }

                ((DialogDeleteBinding) getBinding()).close.setOnClickListener(new DeleteDialogClickListener(this, 0));

                ((DialogDeleteBinding) getBinding()).quBtn.setOnClickListener(new DeleteDialogClickListener(this, 1));

                ((DialogDeleteBinding) getBinding()).queBtn.setOnClickListener(new DeleteDialogClickListener(this, 2));
                break;
            default:
                String string = getContext().getString(R.string.eula_desc);
                SpannableString ss = new SpannableString(string);

                // Both titles must occur in eula_desc, since indexOf returns -1 otherwise and the
                // span range would be invalid. The end is the start plus the title length; for
                // example, a start of 10 gives an end of 16 for the six-character title.
                int startIndex = kotlin.text.StringsKt.indexOf(string, "《服务协议》", 0, false);
                int endIndex = startIndex + "《服务协议》".length();
                ss.setSpan(new LinkClickableSpan(this, 0), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                startIndex = kotlin.text.StringsKt.indexOf(string, "《隐私政策》", 0, false);
                endIndex = startIndex + "《隐私政策》".length();
                ss.setSpan(new LinkClickableSpan(this, 1), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ((DialogEulaBinding) getBinding()).eulaDesc.setMovementMethod(LinkMovementMethod.getInstance());
                ((DialogEulaBinding) getBinding()).eulaDesc.setText(ss);

                ((DialogEulaBinding) getBinding()).eulaAgreeBtn.setOnClickListener(new ActionClickListener(this, 0));
                ((DialogEulaBinding) getBinding()).eulaNotAgreeBtn.setOnClickListener(new ActionClickListener(this, 1));
                break;
        }
    }
}
