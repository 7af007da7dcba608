/*
 * Binds the login tips layout, a ConstraintLayout holding cancel, confirm and description text
 * views that the binding exposes as fields. inflate creates the root and hands it to bind. bind
 * looks up the three ids in that order and builds the binding, or throws for the first one not
 * found.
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

public final class ViewLoginTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView loginTipsCancel;

  @NonNull
  public final TextView loginTipsConfirm;

  @NonNull
  public final TextView loginTipsDesc;

  public ViewLoginTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loginTipsCancel, @NonNull TextView loginTipsConfirm,
      @NonNull TextView loginTipsDesc) {
    this.rootView = rootView;
    this.loginTipsCancel = loginTipsCancel;
    this.loginTipsConfirm = loginTipsConfirm;
    this.loginTipsDesc = loginTipsDesc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the tips layout itself, not parent;
    // the optional attach is done below.
    View root = inflater.inflate(R.layout.view_login_tips, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginTipsBinding bind(@NonNull View rootView) {
    int id;
    // With id_login_tips_cancel present but id_login_tips_confirm missing, the message names
    // id_login_tips_confirm and the description is never searched.
    missingId: {
      id = R.id.id_login_tips_cancel;
      TextView idLoginTipsCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idLoginTipsCancel == null) {
        break missingId;
      }

      id = R.id.id_login_tips_confirm;
      TextView idLoginTipsConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idLoginTipsConfirm == null) {
        break missingId;
      }

      id = R.id.id_login_tips_desc;
      TextView idLoginTipsDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idLoginTipsDesc == null) {
        break missingId;
      }

      // The constructor stores the views as found, so the fields point at the same instances
      // inside the inflated layout.
      return new ViewLoginTipsBinding((ConstraintLayout) rootView, idLoginTipsCancel,
          idLoginTipsConfirm, idLoginTipsDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
