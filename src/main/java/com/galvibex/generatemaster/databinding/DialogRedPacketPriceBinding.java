/*
 * Binds the dialog_red_packet_price layout and keeps only its ConstraintLayout root and one
 * TextView. inflate creates the view tree, and bind looks up four ids in a fixed order. bind stops
 * at the first id that is absent and throws, naming it. The container, title and center line must
 * still exist even though the binding does not hold them.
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

import androidx.viewbinding.ViewBinding;

import com.galvibex.generatemaster.R;

public final class DialogRedPacketPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTake;

  public DialogRedPacketPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTake) {
    this.rootView = rootView;
    this.tvTake = tvTake;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedPacketPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedPacketPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater produce matching layout params without attaching the inflated
    // view.
    View root = inflater.inflate(R.layout.dialog_red_packet_price, parent, false);
    // Passing true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedPacketPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the construction and leaving id set for
    // the error below.
    missingId: {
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

      id = R.id.tv_take;
      TextView tvTake = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (tvTake == null) {
        break missingId;
      }

      id = R.id.view_center_line;
      // No cast is applied here, so any view type with this id passes the check; only its
      // existence is required.
      View viewCenterLine = AppUtils.findViewByIdRecursive(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogRedPacketPriceBinding((ConstraintLayout) rootView, tvTake);
    }
    // Only the first missing id in lookup order appears in the message, as a full resource name
    // such as package:id/tv_take.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
