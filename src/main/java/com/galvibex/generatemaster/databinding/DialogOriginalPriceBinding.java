/*
 * Binds the dialog_original_price layout, keeping references to its ConstraintLayout root and the
 * price view, a RollingTextView. inflate creates the view tree and hands its root to bind. bind
 * requires six ids to be present, checks them in a fixed order and throws on the first one it
 * cannot find. The container, titles and icon are checked for presence only, so removing any of
 * them from the layout breaks binding.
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
import com.yy.mobile.rollingtextview.RollingTextView;

public final class DialogOriginalPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The price view must be a RollingTextView in the layout; a plain TextView under this id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final RollingTextView tvPrice;

  public DialogOriginalPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RollingTextView tvPrice) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOriginalPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOriginalPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params fitted to that
    // parent, while attachment is left to the flag.
    View root = inflater.inflate(R.layout.dialog_original_price, parent, false);
    // A null parent combined with a true flag throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOriginalPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block with a failed lookup leaves id set to that view's id for
    // the error message.
    missingId: {
      // The lookups run in this order, and the first absent view ends the search; later ids are
      // not checked.
      id = R.id.cl_price_message;
      ConstraintLayout clPriceMessage = (ConstraintLayout) AppUtils.findViewByIdRecursive(rootView, id);
      if (clPriceMessage == null) {
        break missingId;
      }

      id = R.id.id_delete_title;
      TextView idDeleteTitle = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (idDeleteTitle == null) {
        break missingId;
      }

      id = R.id.id_exclusive_price;
      TextView idExclusivePrice = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (idExclusivePrice == null) {
        break missingId;
      }

      id = R.id.id_money_icon;
      ImageView idMoneyIcon = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
      if (idMoneyIcon == null) {
        break missingId;
      }

      id = R.id.id_original_price_title;
      TextView idOriginalPriceTitle = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (idOriginalPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      RollingTextView tvPrice = (RollingTextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Only the root and the price view are kept; the root has to be a ConstraintLayout or the
      // cast throws.
      return new DialogOriginalPriceBinding((ConstraintLayout) rootView, tvPrice);
    }
    // The id is turned into its full resource name, so a missing tv_price gives a message ending
    // in :id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
