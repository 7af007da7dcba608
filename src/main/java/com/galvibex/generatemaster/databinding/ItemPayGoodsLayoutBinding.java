/*
 * Wraps item_pay_goods_layout, whose root is a RelativeLayout, and checks that every required
 * price and label view is present before returning a binding. inflate builds the view tree and
 * defers to bind. bind checks ids in a fixed order and throws a NullPointerException naming the
 * first one absent. Because only the root is kept, code that fills in the prices must find those
 * child views again, for example with findViewById on getRoot().
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.galvibex.generatemaster.R;
import com.yy.mobile.rollingtextview.RollingTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemPayGoodsLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the root only; bind passes no child views.
   */
  public ItemPayGoodsLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching and makes it return this layout's root, which bind
    // needs; parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.item_pay_goods_layout, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayGoodsLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so on a break it holds the id that failed.
    int id;
    missingId: {
      // Ids are checked in the order written, so if both cl_forever_price and a later view are
      // absent, the message names cl_forever_price.
      id = R.id.cl_forever_price;
      ConstraintLayout clForeverPrice = ViewBindings.findChildViewById(rootView, id);
      if (clForeverPrice == null) {
        break missingId;
      }

      id = R.id.cl_month_price;
      ConstraintLayout clMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (clMonthPrice == null) {
        break missingId;
      }

      id = R.id.cl_year_price;
      ConstraintLayout clYearPrice = ViewBindings.findChildViewById(rootView, id);
      if (clYearPrice == null) {
        break missingId;
      }

      id = R.id.img_tag;
      ImageView imgTag = ViewBindings.findChildViewById(rootView, id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.ll_forever_now_price;
      LinearLayout llForeverNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (llForeverNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_forever_day_price;
      TextView tvForeverDayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvForeverDayPrice == null) {
        break missingId;
      }

      id = R.id.tv_forever_member_name;
      TextView tvForeverMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvForeverMemberName == null) {
        break missingId;
      }

      // Assigned as a RollingTextView from the rollingtextview library, while the other price
      // labels are plain TextView. A view of another type with this id fails the assignment with a
      // ClassCastException instead of the missing-id message.
      id = R.id.tv_forever_now_price;
      RollingTextView tvForeverNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvForeverNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_forever_now_price_symbol;
      TextView tvForeverNowPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvForeverNowPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_forever_old_price;
      TextView tvForeverOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvForeverOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_month_day_price;
      TextView tvMonthDayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDayPrice == null) {
        break missingId;
      }

      id = R.id.tv_month_member_name;
      TextView tvMonthMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthMemberName == null) {
        break missingId;
      }

      // A plain TextView, unlike tv_forever_now_price, so a view here with a different type fails
      // the cast in the same way.
      id = R.id.tv_month_now_price;
      TextView tvMonthNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_month_old_price;
      TextView tvMonthOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_year_day_price;
      TextView tvYearDayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearDayPrice == null) {
        break missingId;
      }

      id = R.id.tv_year_member_name;
      TextView tvYearMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMemberName == null) {
        break missingId;
      }

      id = R.id.tv_year_now_price;
      TextView tvYearNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_year_old_price;
      TextView tvYearOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearOldPrice == null) {
        break missingId;
      }

      // Typed as View, so a widget of any type with this id passes.
      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Casts to RelativeLayout, which throws a ClassCastException if the layout's root element is
      // another type. None of the children found above are kept.
      return new ItemPayGoodsLayoutBinding((RelativeLayout) rootView);
    }
    // Converts the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
