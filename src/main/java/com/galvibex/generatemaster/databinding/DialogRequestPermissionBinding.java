/*
 * Binds the dialog_request_permission layout, keeping the root, a description text, a card and two
 * buttons. inflate creates the view tree and hands the root to bind. bind looks up six ids in
 * order and throws on the first one it cannot find. Two of the views it checks, an inner
 * ConstraintLayout and a top view, are required but not kept.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AppUtils;

import androidx.viewbinding.ViewBinding;

import com.galvibex.generatemaster.R;

public final class DialogRequestPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView permissionTipsDesc;

  /**
   * This field holds the CardView found under id_tips_view, not the ConstraintLayout found under
   * id_permission_tips_view.
   */
  @NonNull
  public final CardView tipsView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * The values are stored as given; bind is where their presence is enforced.
   */
  public DialogRequestPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView permissionTipsDesc, @NonNull CardView tipsView, @NonNull TextView tvCancel,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.permissionTipsDesc = permissionTipsDesc;
    this.tipsView = tipsView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, while false keeps the
    // inflater from attaching it.
    View root = inflater.inflate(R.layout.dialog_request_permission, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id set to that lookup, skipping the return at the end of the
    // block.
    missingId: {
      id = R.id.id_permission_tips_desc;
      TextView idPermissionTipsDesc = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (idPermissionTipsDesc == null) {
        break missingId;
      }

      // This inner ConstraintLayout must exist, but only its presence is checked.
      id = R.id.id_permission_tips_view;
      ConstraintLayout idPermissionTipsView = (ConstraintLayout) AppUtils.findViewByIdRecursive(rootView, id);
      if (idPermissionTipsView == null) {
        break missingId;
      }

      id = R.id.id_tips_view;
      CardView idTipsView = (CardView) AppUtils.findViewByIdRecursive(rootView, id);
      if (idTipsView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.view_top;
      // No cast is made, so the view under view_top may be of any type, but it must exist.
      View viewTop = AppUtils.findViewByIdRecursive(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The local idPermissionTipsDesc becomes the field permissionTipsDesc, and idTipsView
      // becomes tipsView. The root must be a ConstraintLayout.
      return new DialogRequestPermissionBinding((ConstraintLayout) rootView, idPermissionTipsDesc,
          idTipsView, tvCancel, tvSure);
    }
    // The message names only the first missing view in lookup order; for example, if both
    // tv_cancel and view_top are missing, it names tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
