/*
 * Wraps the views of the dialog_wx_login layout in final fields, so callers reach them without
 * repeated lookups. Either inflate overload inflates the layout and passes the result to bind.
 * Callers can also call bind directly on a view that was inflated elsewhere. bind resolves each
 * required child by ID in a fixed order and stops at the first one that is missing, then throws
 * with that view's resource name, so an instance is never built with a null field. Eight children
 * must exist, but only six of them are kept, alongside the root.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;

import androidx.viewbinding.ViewBinding;

public final class DialogWxLoginBinding implements ViewBinding {
    /**
     * bind casts the inflated root to ConstraintLayout, so the layout's root element must be that
     * type or a ClassCastException is thrown.
     */
    public final ConstraintLayout root;
 
    public final ImageView closeButton;
 
    public final ImageView protocolIcon;
 
    public final FrameLayout protocolIconClick;
 
    public final TextView protocolText;
 
    public final LinearLayout wxLoginBtn;
 
    public final TextView wxLoginPhone;

    /**
     * Stores the views exactly as given, with no null checks; bind is the path that guarantees
     * every field is non-null.
     */
    public DialogWxLoginBinding(ConstraintLayout root, ImageView closeButton, ImageView protocolIcon, FrameLayout protocolIconClick, TextView protocolText, LinearLayout wxLoginBtn, TextView wxLoginPhone) {
        this.root = root;
        this.closeButton = closeButton;
        this.protocolIcon = protocolIcon;
        this.protocolIconClick = protocolIconClick;
        this.protocolText = protocolText;
        this.wxLoginBtn = wxLoginBtn;
        this.wxLoginPhone = wxLoginPhone;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DialogWxLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so layout params can be generated from it. Attaching is
     * always done afterwards with addView, so bind receives the inflated root rather than the
     * parent. If attachToParent is true, parent must be non-null, or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static DialogWxLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_wx_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Before each lookup, id is set to the ID about to be looked up, so when a lookup returns
     * null, the break leaves id naming exactly that view.
     */
    @NonNull
    public static DialogWxLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.id_close;
            ImageView closeButton = AppUtils.findViewByIdRecursive(rootView,id);
            if (closeButton == null) {
                break missingId;
            }
 
            id = R.id.id_protocol_icon;
            ImageView protocolIcon = AppUtils.findViewByIdRecursive(rootView,id);
            if (protocolIcon == null) {
                break missingId;
            }
 
            id = R.id.id_protocol_icon_click;
            FrameLayout protocolIconClick = AppUtils.findViewByIdRecursive(rootView,id);
            if (protocolIconClick == null) {
                break missingId;
            }
 
            id = R.id.id_protocol_text;
            TextView protocolText = AppUtils.findViewByIdRecursive(rootView,id);
            if (protocolText == null) {
                break missingId;
            }
 
            id = R.id.id_wx_login_btn;
            LinearLayout wxLoginBtn = AppUtils.findViewByIdRecursive(rootView,id);
            if (wxLoginBtn == null) {
                break missingId;
            }
 
            // This icon and the name view below must be present, or bind throws, even though the
            // binding keeps neither of them.
            id = R.id.id_wx_login_icon;
            ImageFilterView wxLoginIcon = AppUtils.findViewByIdRecursive(rootView,id);
            if (wxLoginIcon == null) {
                break missingId;
            }
 
            id = R.id.id_wx_login_name;
            TextView wxLoginName = AppUtils.findViewByIdRecursive(rootView,id);
            if (wxLoginName == null) {
                break missingId;
            }
 
            id = R.id.id_wx_login_phone;
            TextView wxLoginPhone = AppUtils.findViewByIdRecursive(rootView,id);
            if (wxLoginPhone == null) {
                break missingId;
            }

            // The root cast runs only after every lookup has succeeded, so a missing child is
            // reported before a wrong root type.
            return new DialogWxLoginBinding((ConstraintLayout) rootView, closeButton, protocolIcon,
                    protocolIconClick, protocolText, wxLoginBtn, wxLoginPhone);
        }
        // Example: if id_protocol_icon_click is absent, the first three lookups pass and the
        // fourth breaks with id still set to R.id.id_protocol_icon_click, so getResourceName
        // yields that view's full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
