/*
 * Wraps the views of the frag_ai_dialogue layout in final fields for direct access. The inflate
 * overloads inflate that layout and hand the root to bind. bind casts the root, looks up ten child
 * IDs in order and builds the instance. The first missing child ends the search and triggers a
 * NullPointerException naming its resource. Nine of the ten children are stored; the icon view is
 * only checked for presence.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;

import androidx.viewbinding.ViewBinding;

public final class FragAiDialogueBinding implements ViewBinding {
    /**
     * Must be a ConstraintLayout, because bind casts the root view to that type.
     */
    public final ConstraintLayout root;
 
    public final ConstraintLayout bottomView;
 
    public final EditText inputContent;
 
    public final Space keyboardSpace;
 
    public final ImageView dialogueClear;
 
    public final RecyclerView dialogueRecycler;
 
    public final Space idSpace;
 
    public final ImageView scrollDownImg;
 
    public final ImageView sendImg;
 
    public final TextView stopAiText;

    /**
     * Several parameters share a type: root and bottomView are both ConstraintLayout,
     * keyboardSpace and idSpace are both Space, and dialogueClear, scrollDownImg and sendImg are
     * all ImageView. Swapped arguments would therefore still compile, so keep the call in bind
     * matched to this order.
     */
    public FragAiDialogueBinding(ConstraintLayout root, ConstraintLayout bottomView, EditText inputContent, Space keyboardSpace, ImageView dialogueClear, RecyclerView dialogueRecycler, Space idSpace, ImageView scrollDownImg, ImageView sendImg, TextView stopAiText) {
        this.root = root;
        this.bottomView = bottomView;
        this.inputContent = inputContent;
        this.keyboardSpace = keyboardSpace;
        this.dialogueClear = dialogueClear;
        this.dialogueRecycler = dialogueRecycler;
        this.idSpace = idSpace;
        this.scrollDownImg = scrollDownImg;
        this.sendImg = sendImg;
        this.stopAiText = stopAiText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragAiDialogueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only informs layout-param creation during inflation. Attaching happens separately
     * through addView, which requires a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static FragAiDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_ai_dialogue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragAiDialogueBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another type fails with a
            // ClassCastException even when every child ID is present.
            ConstraintLayout root = (ConstraintLayout) rootView;
 
            id = R.id.ev_input_content;
            EditText inputContent = AppUtils.findViewByIdRecursive(rootView,id);
            if (inputContent == null) {
                break missingId;
            }
 
            id = R.id.id_bottom_view;
            ConstraintLayout bottomView = AppUtils.findViewByIdRecursive(rootView,id);
            if (bottomView == null) {
                break missingId;
            }
 
            id = R.id.id_bpttpm_keyboard_space;
            Space keyboardSpace = AppUtils.findViewByIdRecursive(rootView,id);
            if (keyboardSpace == null) {
                break missingId;
            }
 
            id = R.id.id_dialogue_clear;
            ImageView dialogueClear = AppUtils.findViewByIdRecursive(rootView,id);
            if (dialogueClear == null) {
                break missingId;
            }
 
            // The layout must contain this icon, or bind throws, although the binding does not
            // store it.
            id = R.id.id_dialogue_icon;
            ImageView dialogueIcon = AppUtils.findViewByIdRecursive(rootView,id);
            if (dialogueIcon == null) {
                break missingId;
            }
 
            id = R.id.id_dialogue_recycler;
            RecyclerView dialogueRecycler = AppUtils.findViewByIdRecursive(rootView,id);
            if (dialogueRecycler == null) {
                break missingId;
            }
 
            id = R.id.id_space;
            Space idSpace = AppUtils.findViewByIdRecursive(rootView,id);
            if (idSpace == null) {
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
 
            id = R.id.tv_stop_ai;
            TextView stopAiText = AppUtils.findViewByIdRecursive(rootView,id);
            if (stopAiText == null) {
                break missingId;
            }

            // The root layout and the bottom layout are passed for the first two layout fields.
            return new FragAiDialogueBinding(root, bottomView, inputContent,
                    keyboardSpace, dialogueClear, dialogueRecycler, idSpace, scrollDownImg, sendImg,
                    stopAiText);
        }
        // Example: if only tv_stop_ai is missing, nine lookups succeed and the tenth breaks with
        // id set to R.id.tv_stop_ai, so the message carries that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
