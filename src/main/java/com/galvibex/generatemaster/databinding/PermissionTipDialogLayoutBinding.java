/*
 * Inflates or wraps the permission tip dialog layout and checks that it holds both text views
 * before returning a binding around its ConstraintLayout root. Both inflate methods pass the
 * inflated root to bind. bind checks the required ids in order and either builds the binding or
 * throws for the first one that is absent.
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

public final class PermissionTipDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PermissionTipDialogLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionTipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionTipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root, with layout
    // params taken from parent when one is given; attaching here instead would make the inflater
    // return parent, and bind would check the wrong view.
    View root = inflater.inflate(R.layout.permission_tip_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionTipDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_permission_content;
      TextView tvPermissionContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      // If tv_permission_content is missing, tv_permission_name is never looked up and the message
      // names only the content id.
      if (tvPermissionContent == null) {
        break missingId;
      }

      id = R.id.tv_permission_name;
      TextView tvPermissionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionName == null) {
        break missingId;
      }

      return new PermissionTipDialogLayoutBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
