/*
 * Holds final references to the views of the frag_ai_drawing layout. Inflation goes through bind,
 * which looks up ten child IDs in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. The root is cast to ConstraintLayout only after all lookups pass. Nine
 * children are stored; the star icon must exist but is not kept.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;

import androidx.viewbinding.ViewBinding;

public final class FragAiDrawingBinding implements ViewBinding {
    public final ConstraintLayout root;
 
    /**
     * Typed as TextView, and bind assigns the ev_input_content lookup to it.
     */
    public final TextView inputContent;
 
    public final ConstraintLayout bottomView;
 
    public final RecyclerView drawListView;
 
    public final Space idSpace;
 
    public final TextView myEditText;
 
    public final ImageView myEditIcon;
 
    public final ImageView scrollDownImg;
 
    public final ImageView sendImg;
 
    public final LinearLayout myEditLayout;

    /**
     * inputContent and myEditText are both TextView, and myEditIcon, scrollDownImg and sendImg are
     * all ImageView, so a wrong argument order would compile unnoticed.
     */
    public FragAiDrawingBinding(ConstraintLayout root, TextView inputContent, ConstraintLayout bottomView, RecyclerView drawListView, Space idSpace, TextView myEditText, ImageView myEditIcon, ImageView scrollDownImg, ImageView sendImg, LinearLayout myEditLayout) {
        this.root = root;
        this.inputContent = inputContent;
        this.bottomView = bottomView;
        this.drawListView = drawListView;
        this.idSpace = idSpace;
        this.myEditText = myEditText;
        this.myEditIcon = myEditIcon;
        this.scrollDownImg = scrollDownImg;
        this.sendImg = sendImg;
        this.myEditLayout = myEditLayout;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragAiDrawingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used for layout params during inflation. Attachment is done separately with
     * addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static FragAiDrawingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_ai_drawing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragAiDrawingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ev_input_content;
            TextView inputContent = AppUtils.findViewByIdRecursive(rootView,id);
            if (inputContent == null) {
                break missingId;
            }
 
            id = R.id.id_bottom_view;
            ConstraintLayout bottomView = AppUtils.findViewByIdRecursive(rootView,id);
            if (bottomView == null) {
                break missingId;
            }
 
            id = R.id.id_draw_list_view;
            RecyclerView drawListView = AppUtils.findViewByIdRecursive(rootView,id);
            if (drawListView == null) {
                break missingId;
            }
 
            id = R.id.id_space;
            Space idSpace = AppUtils.findViewByIdRecursive(rootView,id);
            if (idSpace == null) {
                break missingId;
            }
 
            // id_text_my_edit is the TextView kept as myEditText, while text_my_edit further down
            // is the LinearLayout kept as myEditLayout; the two IDs are close, so check which one
            // a change targets.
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
 
            id = R.id.img_scroll_down;
            ImageView scrollDownImg = AppUtils.findViewByIdRecursive(rootView,id);
            if (scrollDownImg == null) {
                break missingId;
            }
 
            id = R.id.img_send;
            ImageView sendImg = AppUtils.findViewByIdRecursive(rootView,id);
            if (sendImg == null) {
                break missingId;
            }
 
            // Required to exist, so its absence makes bind throw, but it is not passed to the
            // constructor.
            id = R.id.img_star_icon;
            ImageView starIcon = AppUtils.findViewByIdRecursive(rootView,id);
            if (starIcon == null) {
                break missingId;
            }
 
            id = R.id.text_my_edit;
            LinearLayout myEditLayout = AppUtils.findViewByIdRecursive(rootView,id);
            if (myEditLayout == null) {
                break missingId;
            }

            // This cast comes after all ten lookups, so a missing child is reported before a root
            // of the wrong type would be.
            return new FragAiDrawingBinding((ConstraintLayout) rootView, inputContent, bottomView,
                    drawListView, idSpace, myEditText, myEditIcon, scrollDownImg, sendImg,
                    myEditLayout);
        }
        // Example: if text_my_edit is missing, nine lookups pass and the last breaks with id equal
        // to R.id.text_my_edit, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
