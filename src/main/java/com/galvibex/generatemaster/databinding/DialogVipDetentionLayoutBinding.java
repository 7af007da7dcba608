/*
 * Binds the dialog_vip_detention_layout layout, keeping its root, a close image and two TextViews.
 * The inflate overloads create the view tree and call bind. bind checks five ids in a fixed order
 * and throws on the first one that is absent. The container and title are required for binding to
 * succeed but are not held in the binding.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AppUtils;

import androidx.viewbinding.ViewBinding;

import com.galvibex.generatemaster.R;

public final class DialogVipDetentionLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is filled from the view with id img_close_dialog, so the field name does not match
   * the layout id.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView tvGoOut;

  @NonNull
  public final TextView tvRemain;

  public DialogVipDetentionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull TextView tvGoOut, @NonNull TextView tvRemain) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.tvGoOut = tvGoOut;
    this.tvRemain = tvRemain;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipDetentionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipDetentionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is controlled by the flag.
    View root = inflater.inflate(R.layout.dialog_vip_detention_layout, parent, false);
    // If the flag is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipDetentionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here with id holding the id that failed, so the error names
    // the exact view.
    missingId: {
      // The container and title are looked up first, so if they are missing, the stored views are
      // never checked.
      id = R.id.cl_price_message;
      ConstraintLayout clPriceMessage = (ConstraintLayout) AppUtils.findViewByIdRecursive(rootView, id);
      if (clPriceMessage == null) {
        break missingId;
      }

      id = R.id.id_red_packet_price_title;
      TextView idRedPacketPriceTitle = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (idRedPacketPriceTitle == null) {
        break missingId;
      }

      // The close image must exist and be an ImageView; another type under this id throws
      // ClassCastException rather than the missing-view error.
      id = R.id.img_close_dialog;
      ImageView closeImage = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tv_go_out;
      TextView tvGoOut = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (tvGoOut == null) {
        break missingId;
      }

      id = R.id.tv_remain;
      TextView tvRemain = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, and the arguments follow the field order: close
      // image, then tvGoOut, then tvRemain.
      return new DialogVipDetentionLayoutBinding((ConstraintLayout) rootView, closeImage, tvGoOut,
          tvRemain);
    }
    // After a break, the failing id becomes a full resource name; for example, a missing tv_remain
    // is reported as package:id/tv_remain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
