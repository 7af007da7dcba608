/*
 * Keeps final references to the views of the frag_my_works layout. Both inflate overloads end in
 * bind, which checks seven child IDs in order and throws a NullPointerException naming the first
 * that is missing. Five of those children are stored with the root; the tips layout and works text
 * must be present but are not kept.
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
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;

import androidx.viewbinding.ViewBinding;

public final class FragMyWorksBinding implements ViewBinding {
    public final ConstraintLayout root;
 
    public final LinearLayout emptyView;
 
    public final RecyclerView myWorksRecycler;
 
    public final TextView myEditText;
 
    public final ImageView myEditIcon;
 
    public final LinearLayout myEditLayout;

    /**
     * emptyView and myEditLayout are both LinearLayout, so swapping them in a call would compile;
     * keep the order aligned with the fields.
     */
    public FragMyWorksBinding(ConstraintLayout root, LinearLayout emptyView, RecyclerView myWorksRecycler, TextView myEditText, ImageView myEditIcon, LinearLayout myEditLayout) {
        this.root = root;
        this.emptyView = emptyView;
        this.myWorksRecycler = myWorksRecycler;
        this.myEditText = myEditText;
        this.myEditIcon = myEditIcon;
        this.myEditLayout = myEditLayout;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragMyWorksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only informs layout params during inflation. Attaching is done by addView, which
     * needs a non-null parent if attachToParent is true.
     */
    @NonNull
    public static FragMyWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_my_works, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragMyWorksBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.id_empty_view;
            LinearLayout emptyView = AppUtils.findViewByIdRecursive(rootView,id);
            if (emptyView == null) {
                break missingId;
            }
 
            // The local variable myWorksRecycle is stored in the field myWorksRecycler.
            id = R.id.id_my_works_recycle;
            RecyclerView myWorksRecycle = AppUtils.findViewByIdRecursive(rootView,id);
            if (myWorksRecycle == null) {
                break missingId;
            }
 
            id = R.id.id_text_my_edit;
            TextView myEditText = AppUtils.findViewByIdRecursive(rootView,id);
            if (myEditText == null) {
                break missingId;
            }
 
            id = R.id.id_text_my_edit_icon;
            ImageView myEditIcon = AppUtils.findViewByIdRecursive(rootView,id);
            if (myEditIcon == null) {
                break missingId;
            }
 
            // This view and text_my_works below are required by bind but are not stored in the
            // binding.
            id = R.id.linear_my_works_tips;
            LinearLayout linearWorksTips = AppUtils.findViewByIdRecursive(rootView,id);
            if (linearWorksTips == null) {
                break missingId;
            }
 
            id = R.id.text_my_edit;
            LinearLayout myEditLayout = AppUtils.findViewByIdRecursive(rootView,id);
            if (myEditLayout == null) {
                break missingId;
            }
 
            id = R.id.text_my_works;
            TextView myWorksText = AppUtils.findViewByIdRecursive(rootView,id);
            if (myWorksText == null) {
                break missingId;
            }

            return new FragMyWorksBinding((ConstraintLayout) rootView, emptyView, myWorksRecycle,
                    myEditText, myEditIcon, myEditLayout);
        }
        // Example: if linear_my_works_tips is absent, four lookups succeed and the fifth breaks
        // with id equal to R.id.linear_my_works_tips, so the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
