/*
 * Binds the dialog_feedback layout to a close image, an edit box, a submit text view and a
 * recycler under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind
 * checks five ids in order and throws a NullPointerException naming the first one absent.
 * Otherwise it passes four of the found views and the root to the constructor.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;

import androidx.viewbinding.ViewBinding;

public final class DialogFeedbackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView close;

    /**
     * EditText found by id_edit_view.
     */
    @NonNull
    public final EditText editView;

    @NonNull
    public final TextView feedbackBtn;

    /**
     * RecyclerView found by id_feedback_recycler.
     */
    @NonNull
    public final RecyclerView feedbackRecycler;

    /**
     * Fields are assigned by parameter position. Each view has a different type here except the
     * root, so a mismatched order in bind would fail to compile.
     */
    public DialogFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
            @NonNull EditText editView, @NonNull TextView feedbackBtn,
            @NonNull RecyclerView feedbackRecycler) {
        this.rootView = rootView;
        this.close = close;
        this.editView = editView;
        this.feedbackBtn = feedbackBtn;
        this.feedbackRecycler = feedbackRecycler;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false yields a detached view; the caller decides where to add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that parent only supplies layout params. The view is added next
        // only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFeedbackBinding bind(@NonNull View rootView) {
        // id is kept outside the labeled block so that its value after a break identifies the
        // missing view.
        int id;
        missingId: {
            // The lookup order sets which id is reported. If id_close and id_feedback_btn are both
            // missing, the message names id_close.
            id = R.id.id_close;
            ImageView close = AppUtils.findViewByIdRecursive(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.id_edit_view;
            EditText editView = AppUtils.findViewByIdRecursive(rootView, id);
            if (editView == null) {
                break missingId;
            }

            id = R.id.id_feedback_btn;
            TextView feedbackBtn = AppUtils.findViewByIdRecursive(rootView, id);
            if (feedbackBtn == null) {
                break missingId;
            }

            id = R.id.id_feedback_recycler;
            RecyclerView feedbackRecycler = AppUtils.findViewByIdRecursive(rootView, id);
            if (feedbackRecycler == null) {
                break missingId;
            }

            id = R.id.id_feedback_title;
            TextView feedbackTitle = AppUtils.findViewByIdRecursive(rootView, id);
            if (feedbackTitle == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. The cast requires a ConstraintLayout
            // root, or a ClassCastException is thrown.
            return new DialogFeedbackBinding((ConstraintLayout) rootView, close, editView,
                    feedbackBtn, feedbackRecycler);
        }
        // Converts the failing numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
