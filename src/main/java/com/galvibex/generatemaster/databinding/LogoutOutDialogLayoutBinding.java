/*
 * Binds logout_out_dialog_layout to its two TextViews, tvCancel and tvSure, under a
 * ConstraintLayout root. bind looks up tv_cancel and then tv_sure and throws a
 * NullPointerException naming whichever is missing first. Click handling is left to callers.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.galvibex.generatemaster.R;

import androidx.viewbinding.ViewBinding;

public final class LogoutOutDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from tv_cancel; no listener is set here.
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * Bound from tv_sure; no listener is set here either.
   */
  @NonNull
  public final TextView tvSure;

  public LogoutOutDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutOutDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutOutDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root, which bind expects; when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.logout_out_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutOutDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before tv_sure, so when both are absent the message names tv_cancel.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws a ClassCastException if the layout's root
      // element is another type.
      return new LogoutOutDialogLayoutBinding((ConstraintLayout) rootView, tvCancel, tvSure);
    }
    // Reached only through a break, when id holds the id that failed; getResourceName gives its
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
