/*
 * Binds the adapter_video_tips_item layout, whose ConstraintLayout root holds one TextView, to
 * typed fields. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * the text view and either builds the binding or throws a NullPointerException naming the id it
 * could not find.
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

public final class AdapterVideoTipsItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView videoTipsText;

    public AdapterVideoTipsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView videoTipsText) {
        this.rootView = rootView;
        this.videoTipsText = videoTipsText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterVideoTipsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterVideoTipsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params without adding the
        // view to it. The view is added below only when attachToParent is true, so parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.adapter_video_tips_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterVideoTipsItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.id_video_tips_text;
            // A null result counts as a missing view. id already holds the resource that was
            // looked up, so the code after the block can name it in the message.
            TextView videoTipsText = AppUtils.findViewByIdRecursive(rootView, id);
            if (videoTipsText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException.
            return new AdapterVideoTipsItemBinding((ConstraintLayout) rootView, videoTipsText);
        }
        // getResourceName turns the numeric id into its full resource name, in the
        // package:type/entry form, so the message shows which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
