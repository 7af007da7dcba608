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

import app.util.b_2;

import com.galvibex.generatemaster.R;
import com.yy.mobile.rollingtextview.RollingTextView;

import l1.a_2;

/**
 * Binding for item_pay_goods_layout, whose root is a RelativeLayout. Only the root is kept; the
 * price and tag views are checked in bind but not stored, so callers must find them on the root.
 */
public final class ItemPayGoodsLayoutBinding implements a_2 {
  @NonNull
  public final RelativeLayout rootView;

  public ItemPayGoodsLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View a() {
    return rootView;
  }

  @NonNull
  public static ItemPayGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the inflated item root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_pay_goods_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All twenty ids below must resolve under rootView. The first absent one, in the listed order,
   * is named in the thrown exception.
   */
  @NonNull
  public static ItemPayGoodsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_forever_price;
      ConstraintLayout clForeverPrice = b_2.n(rootView, id);
      if (clForeverPrice == null) {
        break missingId;
      }

      id = R.id.cl_month_price;
      ConstraintLayout clMonthPrice = b_2.n(rootView, id);
      if (clMonthPrice == null) {
        break missingId;
      }

      id = R.id.cl_year_price;
      ConstraintLayout clYearPrice = b_2.n(rootView, id);
      if (clYearPrice == null) {
        break missingId;
      }

      id = R.id.img_tag;
      ImageView imgTag = b_2.n(rootView, id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.ll_forever_now_price;
      LinearLayout llForeverNowPrice = b_2.n(rootView, id);
      if (llForeverNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_forever_day_price;
      TextView tvForeverDayPrice = b_2.n(rootView, id);
      if (tvForeverDayPrice == null) {
        break missingId;
      }

      id = R.id.tv_forever_member_name;
      TextView tvForeverMemberName = b_2.n(rootView, id);
      if (tvForeverMemberName == null) {
        break missingId;
      }

      id = R.id.tv_forever_now_price;
      // This view must be a RollingTextView, unlike the other price texts. A plain TextView here
      // fails the assignment with ClassCastException.
      RollingTextView tvForeverNowPrice = b_2.n(rootView, id);
      if (tvForeverNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_forever_now_price_symbol;
      TextView tvForeverNowPriceSymbol = b_2.n(rootView, id);
      if (tvForeverNowPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_forever_old_price;
      TextView tvForeverOldPrice = b_2.n(rootView, id);
      if (tvForeverOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_month_day_price;
      TextView tvMonthDayPrice = b_2.n(rootView, id);
      if (tvMonthDayPrice == null) {
        break missingId;
      }

      id = R.id.tv_month_member_name;
      TextView tvMonthMemberName = b_2.n(rootView, id);
      if (tvMonthMemberName == null) {
        break missingId;
      }

      id = R.id.tv_month_now_price;
      TextView tvMonthNowPrice = b_2.n(rootView, id);
      if (tvMonthNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_month_old_price;
      TextView tvMonthOldPrice = b_2.n(rootView, id);
      if (tvMonthOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_year_day_price;
      TextView tvYearDayPrice = b_2.n(rootView, id);
      if (tvYearDayPrice == null) {
        break missingId;
      }

      id = R.id.tv_year_member_name;
      TextView tvYearMemberName = b_2.n(rootView, id);
      if (tvYearMemberName == null) {
        break missingId;
      }

      id = R.id.tv_year_now_price;
      TextView tvYearNowPrice = b_2.n(rootView, id);
      if (tvYearNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_year_old_price;
      TextView tvYearOldPrice = b_2.n(rootView, id);
      if (tvYearOldPrice == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = b_2.n(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = b_2.n(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout. A root of another type throws ClassCastException here.
      return new ItemPayGoodsLayoutBinding((RelativeLayout) rootView);
    }
    // Resolves the id to its resource name for the message. An id with no resource throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
