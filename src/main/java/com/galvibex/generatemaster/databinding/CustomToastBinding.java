/*
 * Wraps the custom_toast layout, whose root is a CardView. inflate builds the tree and hands it to
 * bind. bind checks that id_custom_toast_text exists and then keeps only the root.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;

import androidx.viewbinding.ViewBinding;

/**
 * 具体的自定义 Toast 布局
 */
public final class CustomToastBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    public CustomToastBinding(@NonNull CardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false creates a detached view that has no parent layout params; the
        // caller decides where to place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that parent only supplies layout params. Adding the view
        // happens next, and only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.custom_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomToastBinding bind(@NonNull View rootView) {
        // The text view must exist, or a NullPointerException naming the id is thrown. No field
        // holds it, so callers reach it through getRoot().
        if (AppUtils.findViewByIdRecursive(rootView, R.id.id_custom_toast_text) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.id_custom_toast_text)));
        }

        // The cast requires the layout root to be a CardView; any other root type fails with a
        // ClassCastException.
        return new CustomToastBinding((CardView) rootView);
    }
}
