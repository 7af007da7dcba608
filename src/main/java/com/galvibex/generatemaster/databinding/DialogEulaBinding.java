/*
 * Binds the dialog_eula layout: a ConstraintLayout root with agree and not-agree text buttons and
 * a description text view. inflate builds the tree and hands it to bind. bind checks the three ids
 * in order and throws for the first missing one, or builds the binding.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;

import androidx.viewbinding.ViewBinding;

/**
 * Eula协议：用户协议隐私服务
 */
public final class DialogEulaBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView eulaAgreeBtn;

    @NonNull
    public final TextView eulaDesc;

    @NonNull
    public final TextView eulaNotAgreeBtn;

    /**
     * All three views are TextViews, so the compiler cannot catch swapped arguments: passing
     * eulaNotAgreeBtn in eulaAgreeBtn's position would bind each field to the other button.
     */
    public DialogEulaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView eulaAgreeBtn,
            @NonNull TextView eulaDesc, @NonNull TextView eulaNotAgreeBtn) {
        this.rootView = rootView;
        this.eulaAgreeBtn = eulaAgreeBtn;
        this.eulaDesc = eulaDesc;
        this.eulaNotAgreeBtn = eulaNotAgreeBtn;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEulaBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached tree with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEulaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; the view is added below only when attachToParent is true, so
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_eula, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEulaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The check order decides which id is reported. If both id_eula_agree_btn and
            // id_eula_desc are missing, the message names id_eula_agree_btn.
            id = R.id.id_eula_agree_btn;
            TextView eulaAgreeBtn = AppUtils.findViewByIdRecursive(rootView, id);
            if (eulaAgreeBtn == null) {
                break missingId;
            }

            id = R.id.id_eula_desc;
            TextView eulaDesc = AppUtils.findViewByIdRecursive(rootView, id);
            if (eulaDesc == null) {
                break missingId;
            }

            id = R.id.id_eula_not_agree_btn;
            TextView eulaNotAgreeBtn = AppUtils.findViewByIdRecursive(rootView, id);
            if (eulaNotAgreeBtn == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new DialogEulaBinding((ConstraintLayout) rootView, eulaAgreeBtn, eulaDesc,
                    eulaNotAgreeBtn);
        }
        // getResourceName converts the id left over from the failed step into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
