/*
 * Binds the dialog_ai_drawing_tips layout: a ConstraintLayout root with a LinearLayout button
 * area, three image views and two text views. inflate builds the tree and hands it to bind. bind
 * checks the six ids in a fixed order and either builds the binding from all of them or throws for
 * the first one missing.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;

import androidx.viewbinding.ViewBinding;

public final class DialogAiDrawingTipsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found by id_dialog_btn and held as a LinearLayout container rather than as a Button.
     */
    @NonNull
    public final LinearLayout dialogBtn;

    @NonNull
    public final ImageView dialogClose;

    @NonNull
    public final ImageView drawingTipsImage;

    @NonNull
    public final TextView drawingTipsTitle;

    /**
     * An ImageView found by id_generate_fire. It sits next to generateText, the TextView found by
     * id_generate_text.
     */
    @NonNull
    public final ImageView generateFire;

    @NonNull
    public final TextView generateText;

    /**
     * Arguments are assigned by position. dialogClose, drawingTipsImage and generateFire are all
     * ImageViews, so reordering them in bind compiles but binds the wrong views.
     */
    public DialogAiDrawingTipsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout dialogBtn, @NonNull ImageView dialogClose,
            @NonNull ImageView drawingTipsImage, @NonNull TextView drawingTipsTitle,
            @NonNull ImageView generateFire, @NonNull TextView generateText) {
        this.rootView = rootView;
        this.dialogBtn = dialogBtn;
        this.dialogClose = dialogClose;
        this.drawingTipsImage = drawingTipsImage;
        this.drawingTipsTitle = drawingTipsTitle;
        this.generateFire = generateFire;
        this.generateText = generateText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAiDrawingTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false produces a detached view with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAiDrawingTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that parent only supplies layout params. Adding happens only
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_ai_drawing_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAiDrawingTipsBinding bind(@NonNull View rootView) {
        // id keeps its value after a break out of the labeled block, so the code below can report
        // which lookup failed.
        int id;
        missingId: {
            // Lookups run in this order, and the first null decides the error. For example, if
            // id_dialog_close and id_generate_text are both missing, the message names
            // id_dialog_close.
            id = R.id.id_dialog_btn;
            LinearLayout dialogBtn = AppUtils.findViewByIdRecursive(rootView, id);
            if (dialogBtn == null) {
                break missingId;
            }

            id = R.id.id_dialog_close;
            ImageView dialogClose = AppUtils.findViewByIdRecursive(rootView, id);
            if (dialogClose == null) {
                break missingId;
            }

            id = R.id.id_drawing_tips_image;
            ImageView drawingTipsImage = AppUtils.findViewByIdRecursive(rootView, id);
            if (drawingTipsImage == null) {
                break missingId;
            }

            id = R.id.id_drawing_tips_title;
            TextView drawingTipsTitle = AppUtils.findViewByIdRecursive(rootView, id);
            if (drawingTipsTitle == null) {
                break missingId;
            }

            id = R.id.id_generate_fire;
            ImageView generateFire = AppUtils.findViewByIdRecursive(rootView, id);
            if (generateFire == null) {
                break missingId;
            }

            id = R.id.id_generate_text;
            TextView generateText = AppUtils.findViewByIdRecursive(rootView, id);
            if (generateText == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws a
            // ClassCastException.
            return new DialogAiDrawingTipsBinding((ConstraintLayout) rootView, dialogBtn,
                    dialogClose, drawingTipsImage, drawingTipsTitle, generateFire, generateText);
        }
        // Converts the failing numeric id into its resource name so the message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
