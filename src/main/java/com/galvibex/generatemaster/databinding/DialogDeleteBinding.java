/*
 * Binds the dialog_delete layout to a close image, a title text view and two button text views
 * under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind looks up the
 * four ids in order and either returns the binding or throws naming the first id not found.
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

public final class DialogDeleteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView deleteTitle;

    /**
     * Found by id_qu_btn; queBtn is the separate view found by id_que_btn.
     */
    @NonNull
    public final TextView quBtn;

    @NonNull
    public final TextView queBtn;

    /**
     * quBtn and queBtn are both TextViews, so passing them in the wrong order compiles but binds
     * each field to the other view.
     */
    public DialogDeleteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
            @NonNull TextView deleteTitle, @NonNull TextView quBtn, @NonNull TextView queBtn) {
        this.rootView = rootView;
        this.close = close;
        this.deleteTitle = deleteTitle;
        this.quBtn = quBtn;
        this.queBtn = queBtn;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false creates a view that is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that parent only supplies layout params. Attaching is done
        // next, and only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup. If id_qu_btn is missing, for example, the break
        // leaves id equal to R.id.id_qu_btn and the message names it.
        missingId: {
            id = R.id.id_close;
            ImageView close = AppUtils.findViewByIdRecursive(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.id_delete_title;
            TextView deleteTitle = AppUtils.findViewByIdRecursive(rootView, id);
            if (deleteTitle == null) {
                break missingId;
            }

            id = R.id.id_qu_btn;
            TextView quBtn = AppUtils.findViewByIdRecursive(rootView, id);
            if (quBtn == null) {
                break missingId;
            }

            id = R.id.id_que_btn;
            TextView queBtn = AppUtils.findViewByIdRecursive(rootView, id);
            if (queBtn == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws a
            // ClassCastException.
            return new DialogDeleteBinding((ConstraintLayout) rootView, close, deleteTitle, quBtn,
                    queBtn);
        }
        // Turns the failing numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
