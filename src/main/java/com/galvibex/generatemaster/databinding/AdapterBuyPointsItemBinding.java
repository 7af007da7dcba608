/*
 * Binds the adapter_buy_points_item layout: a root ConstraintLayout with a LinearLayout and two
 * TextViews found under tv_points_number and tv_points_price. inflate creates the tree and bind
 * finds the three children by id in order. The resulting binding holds final references to them,
 * or bind throws with the first missing id.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvibex.generatemaster.R;

public final class AdapterBuyPointsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Found under ll_item_bg. The ids in this layout use ll_ and tv_ prefixes rather than the id_
   * stem used in the other layouts.
   */
  @NonNull
  public final LinearLayout itemBackground;

  @NonNull
  public final TextView pointsNumberText;

  @NonNull
  public final TextView pointsPriceText;

  /**
   * bind passes pointsNumberText before pointsPriceText. Both are TextView, so swapping them here
   * would compile and cross the two fields.
   */
  public AdapterBuyPointsItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout itemBackground, @NonNull TextView pointsNumberText,
      @NonNull TextView pointsPriceText) {
    this.rootLayout = rootLayout;
    this.itemBackground = itemBackground;
    this.pointsNumberText = pointsNumberText;
    this.pointsPriceText = pointsPriceText;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AdapterBuyPointsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBuyPointsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, so bind's ConstraintLayout cast
    // applies to it rather than to the parent.
    View root = inflater.inflate(R.layout.adapter_buy_points_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBuyPointsItemBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, which is reported when it is missing
    int id;
    // Lookups go in the order background, number, price. The first one that returns null leaves
    // its id in place for the message below.
    id = R.id.ll_item_bg;
    LinearLayout itemBackground = ViewBindings.findChildViewById(rootView, id);
    if (itemBackground != null) {
      id = R.id.tv_points_number;
      TextView pointsNumberText = ViewBindings.findChildViewById(rootView, id);
      if (pointsNumberText != null) {
        id = R.id.tv_points_price;
        TextView pointsPriceText = ViewBindings.findChildViewById(rootView, id);
        if (pointsPriceText != null) {
          // Reached only when all three children exist. The root must be a ConstraintLayout or the
          // cast throws.
          return new AdapterBuyPointsItemBinding((ConstraintLayout) rootView, itemBackground, pointsNumberText, pointsPriceText);
        }
      }
    }
    // Example: a layout without tv_points_price passes two checks and then reports that name.
    // getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
