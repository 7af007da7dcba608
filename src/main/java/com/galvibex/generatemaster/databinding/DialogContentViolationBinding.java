/*
 * Binds the dialog_content_violation layout to a close image, a confirm text view and a message
 * text view under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind
 * checks four ids in order and throws a NullPointerException naming the first one absent;
 * otherwise it returns the binding.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;

import androidx.viewbinding.ViewBinding;

public final class DialogContentViolationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView close;

    /**
     * Found by id_confirm_btn. It is a TextView, and letterviolationText shares that type.
     */
    @NonNull
    public final TextView confirmBtn;

    @NonNull
    public final TextView letterviolationText;

    /**
     * Arguments are assigned by position. confirmBtn and letterviolationText are both TextViews,
     * so swapping them in bind would still compile.
     */
    public DialogContentViolationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView close, @NonNull TextView confirmBtn,
            @NonNull TextView letterviolationText) {
        this.rootView = rootView;
        this.close = close;
        this.confirmBtn = confirmBtn;
        this.letterviolationText = letterviolationText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogContentViolationBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContentViolationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that parent only supplies layout params. The view is added
        // below only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_content_violation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContentViolationBinding bind(@NonNull View rootView) {
        // id is declared before the labeled block so that, after a break, it still holds the id
        // whose lookup returned null.
        int id;
        missingId: {
            // The same id_close resource is also looked up in DialogDeleteBinding and
            // DialogFeedbackBinding; each call passes its own rootView.
            id = R.id.id_close;
            ImageView close = AppUtils.findViewByIdRecursive(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.id_confirm_btn;
            TextView confirmBtn = AppUtils.findViewByIdRecursive(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.id_letterviolation_img;
            ImageView letterviolationImg = AppUtils.findViewByIdRecursive(rootView, id);
            if (letterviolationImg == null) {
                break missingId;
            }

            id = R.id.id_letterviolation_text;
            TextView letterviolationText = AppUtils.findViewByIdRecursive(rootView, id);
            if (letterviolationText == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view. The cast requires the root to be a
            // ConstraintLayout.
            return new DialogContentViolationBinding((ConstraintLayout) rootView, close, confirmBtn,
                    letterviolationText);
        }
        // getResourceName gives the readable name of the failing id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
