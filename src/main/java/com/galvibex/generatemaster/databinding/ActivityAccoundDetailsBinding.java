/*
 * Binds the view tree of the activity_accound_details resource to typed fields: the root
 * ConstraintLayout, a RecyclerView, three ImageViews, two LinearLayouts, a Space and four
 * TextViews. inflate builds the tree from that layout and passes it to bind. bind resolves
 * thirteen view IDs in a fixed order and casts each result to its widget type. The first lookup
 * that returns null ends bind with a NullPointerException naming that ID. When all resolve, the
 * views and the root, cast to ConstraintLayout, go to a new binding.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;

import androidx.viewbinding.ViewBinding;

/** A view binding for the `activity_accound_details.xml` layout resource. */
public final class ActivityAccoundDetailsBinding implements ViewBinding {
  /** The root view. */
  public final ConstraintLayout root;

  /** The view at R.id.id_page_finish. */
  public final ImageView pageFinish;

  /** The view at R.id.id_rv_price_list. */
  public final RecyclerView rvPoints;

  /** The view at R.id.img_wx_pay. */
  public final ImageView wxPayImage;

  /** The view at R.id.img_zfb_pay. */
  public final ImageView zfbPayImage;

  /** The view at R.id.ll_wx_pay. */
  public final LinearLayout wxPayLayout;

  /** The view at R.id.ll_zfb_pay. */
  public final LinearLayout zfbPayLayout;

  /** The view at R.id.space. */
  public final Space space;

  /** The view at R.id.tv_buy. */
  public final TextView buyText;

  /** The view at R.id.tv_current_credits. */
  public final TextView tvCredits;

  /** The view at R.id.tv_detail_account. */
  public final TextView detailAccountText;

  /** The view at R.id.tv_member_service_agreement. */
  public final TextView memberServiceAgreementText;

  /**
   * Two fields take other names than their parameters: priceListView is stored as rvPoints, and
   * currentCreditsText as tvCredits. Callers reach those views through rvPoints and tvCredits.
   */
  public ActivityAccoundDetailsBinding(ConstraintLayout root, ImageView pageFinish,
      RecyclerView priceListView, ImageView wxPayImage, ImageView zfbPayImage,
      LinearLayout wxPayLayout, LinearLayout zfbPayLayout, Space space, TextView buyText,
      TextView currentCreditsText, TextView detailAccountText,
      TextView memberServiceAgreementText) {
    this.root = root;
    this.pageFinish = pageFinish;
    this.rvPoints = priceListView;
    this.wxPayImage = wxPayImage;
    this.zfbPayImage = zfbPayImage;
    this.wxPayLayout = wxPayLayout;
    this.zfbPayLayout = zfbPayLayout;
    this.space = space;
    this.buyText = buyText;
    this.tvCredits = currentCreditsText;
    this.detailAccountText = detailAccountText;
    this.memberServiceAgreementText = memberServiceAgreementText;
  }

  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAccoundDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving the caller to add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccoundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, not by the inflater, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_accound_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose tree has each ID below with the expected widget
   * type. A wrong type under an ID throws ClassCastException from its cast instead of the
   * missing-view error.
   */
  @NonNull
  public static ActivityAccoundDetailsBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still naming it. For example, if R.id.tv_buy is absent,
    // the nine lookups before it pass, id holds R.id.tv_buy at the break, and the message names
    // that ID. When several IDs are absent, only the first in this order is reported.
    missingId: {
      id = R.id.id_page_finish;
      ImageView pageFinish = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
      if (pageFinish == null) {
        break missingId;
      }

      id = R.id.id_rv_price_list;
      RecyclerView priceListView = (RecyclerView) AppUtils.findViewByIdRecursive(rootView, id);
      if (priceListView == null) {
        break missingId;
      }

      id = R.id.img_top_money_bg;
      ImageView imgTopMoneyBg = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
      if (imgTopMoneyBg == null) {
        break missingId;
      }

      id = R.id.img_wx_pay;
      ImageView wxPayImage = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
      if (wxPayImage == null) {
        break missingId;
      }

      id = R.id.img_zfb_pay;
      ImageView zfbPayImage = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
      if (zfbPayImage == null) {
        break missingId;
      }

      id = R.id.ll_wx_pay;
      LinearLayout wxPayLayout = (LinearLayout) AppUtils.findViewByIdRecursive(rootView, id);
      if (wxPayLayout == null) {
        break missingId;
      }

      id = R.id.ll_zfb_pay;
      LinearLayout zfbPayLayout = (LinearLayout) AppUtils.findViewByIdRecursive(rootView, id);
      if (zfbPayLayout == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) AppUtils.findViewByIdRecursive(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_balance_tip;
      TextView tvBalanceTip = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (tvBalanceTip == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView buyText = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.tv_current_credits;
      TextView currentCreditsText = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (currentCreditsText == null) {
        break missingId;
      }

      id = R.id.tv_detail_account;
      TextView detailAccountText = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (detailAccountText == null) {
        break missingId;
      }

      id = R.id.tv_member_service_agreement;
      TextView memberServiceAgreementText =
          (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (memberServiceAgreementText == null) {
        break missingId;
      }

      // The root is cast only here, after all thirteen lookups, so a root of another type throws
      // ClassCastException at this point.
      return new ActivityAccoundDetailsBinding((ConstraintLayout) rootView, pageFinish,
          priceListView, wxPayImage, zfbPayImage, wxPayLayout, zfbPayLayout, space, buyText,
          currentCreditsText, detailAccountText, memberServiceAgreementText);
    }
    // Reached only through a break. getResourceName converts the failed ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
