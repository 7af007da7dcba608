/*
 * Binds the activity_payment_page layout. Its fields cover a PriceManageView, close, sound and
 * position images, the llWxPay and llZfbPay rows with their icons, a PlayerView with a thumbnail,
 * three radio buttons in a RadioGroup, a comment RecyclerView and several text views. Both inflate
 * overloads hand the inflated root to bind. bind checks twenty-five IDs in sequence through
 * AppUtils.findViewByIdRecursive but passes only twenty views to the constructor. cl_recharge_tip,
 * tv_recharge1 to tv_recharge3 and tv_vip_privilege must exist, yet they are not stored. The first
 * null lookup ends the sequence with a NullPointerException.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.view.PriceManageView;

import androidx.viewbinding.ViewBinding;

public final class ActivityPaymentPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by its ID, constraintlayout_view; rootView, by contrast, is the view that was handed to
   * bind.
   */
  @NonNull
  public final ConstraintLayout constraintlayoutView;

  @NonNull
  public final PriceManageView idPriceView;

  @NonNull
  public final Space idSpace;

  @NonNull
  public final ImageView imgClosePage;

  /**
   * Filled from img_music_sound through the imgMusicSound parameter; the field name puts those
   * words in a different order.
   */
  @NonNull
  public final ImageView musicSoundImage;

  @NonNull
  public final ImageView imgWatchVideoPosition;

  @NonNull
  public final ImageView imgWxPay;

  @NonNull
  public final ImageView imgZfbPay;

  @NonNull
  public final LinearLayout llWxPay;

  @NonNull
  public final LinearLayout llZfbPay;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RadioButton radioButtonVideo1;

  @NonNull
  public final RadioButton radioButtonVideo2;

  /**
   * Filled from radioButtonVideo3. The first two buttons keep the radioButtonVideoN name in their
   * fields, but this one does not.
   */
  @NonNull
  public final RadioButton videoRadio3;

  /**
   * Filled from rv_comment_list through the rvCommentList parameter.
   */
  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final ImageView thumbnailImage;

  /**
   * Filled from tv_buy through the tvBuy parameter.
   */
  @NonNull
  public final TextView buyText;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvMemberServiceAgreement;

  /**
   * Looked up by its own ID, separately from its three buttons, and it is the last of the
   * twenty-five IDs bind checks.
   */
  @NonNull
  public final RadioGroup videoRadioGroup;

  /**
   * Twenty-one references arrive by position. The call in bind must follow this order, because six
   * parameters share the ImageView type and three share RadioButton, so swapping two of them would
   * still compile.
   */
  public ActivityPaymentPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintlayoutView, @NonNull PriceManageView idPriceView,
      @NonNull Space idSpace, @NonNull ImageView imgClosePage, @NonNull ImageView imgMusicSound,
      @NonNull ImageView imgWatchVideoPosition, @NonNull ImageView imgWxPay,
      @NonNull ImageView imgZfbPay, @NonNull LinearLayout llWxPay, @NonNull LinearLayout llZfbPay,
      @NonNull PlayerView playerView, @NonNull RadioButton radioButtonVideo1,
      @NonNull RadioButton radioButtonVideo2, @NonNull RadioButton radioButtonVideo3,
      @NonNull RecyclerView rvCommentList, @NonNull ImageView thumbnailImage,
      @NonNull TextView tvBuy, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvMemberServiceAgreement, @NonNull RadioGroup videoRadioGroup) {
    this.rootView = rootView;
    this.constraintlayoutView = constraintlayoutView;
    this.idPriceView = idPriceView;
    this.idSpace = idSpace;
    this.imgClosePage = imgClosePage;
    // One of several fields whose names differ from their parameters; the others are videoRadio3,
    // commentList and buyText.
    this.musicSoundImage = imgMusicSound;
    this.imgWatchVideoPosition = imgWatchVideoPosition;
    this.imgWxPay = imgWxPay;
    this.imgZfbPay = imgZfbPay;
    this.llWxPay = llWxPay;
    this.llZfbPay = llZfbPay;
    this.playerView = playerView;
    this.radioButtonVideo1 = radioButtonVideo1;
    this.radioButtonVideo2 = radioButtonVideo2;
    this.videoRadio3 = radioButtonVideo3;
    this.commentList = rvCommentList;
    this.thumbnailImage = thumbnailImage;
    this.buyText = tvBuy;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvMemberServiceAgreement = tvMemberServiceAgreement;
    this.videoRadioGroup = videoRadioGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no LayoutParams are built for the root here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for LayoutParams; attachment comes from the addView below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_payment_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentPageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // cl_recharge_tip is checked first, so when it is absent it is the ID reported, whatever
      // else is also missing. The view found here is not kept.
      id = R.id.cl_recharge_tip;
      ConstraintLayout clRechargeTip = AppUtils.findViewByIdRecursive(rootView, R.id.cl_recharge_tip);
      if (clRechargeTip == null) {
        break missingId;
      }
      id = R.id.constraintlayout_view;
      ConstraintLayout constraintlayoutView = AppUtils.findViewByIdRecursive(rootView, R.id.constraintlayout_view);
      if (constraintlayoutView == null) {
        break missingId;
      }
      id = R.id.id_price_view;
      PriceManageView idPriceView = AppUtils.findViewByIdRecursive(rootView, R.id.id_price_view);
      if (idPriceView == null) {
        break missingId;
      }
      id = R.id.id_space;
      Space idSpace = AppUtils.findViewByIdRecursive(rootView, R.id.id_space);
      if (idSpace == null) {
        break missingId;
      }
      id = R.id.img_close_page;
      ImageView imgClosePage = AppUtils.findViewByIdRecursive(rootView, R.id.img_close_page);
      if (imgClosePage == null) {
        break missingId;
      }
      id = R.id.img_music_sound;
      ImageView imgMusicSound = AppUtils.findViewByIdRecursive(rootView, R.id.img_music_sound);
      if (imgMusicSound == null) {
        break missingId;
      }
      id = R.id.img_watch_video_position;
      ImageView imgWatchVideoPosition = AppUtils.findViewByIdRecursive(rootView, R.id.img_watch_video_position);
      if (imgWatchVideoPosition == null) {
        break missingId;
      }
      id = R.id.img_wx_pay;
      ImageView imgWxPay = AppUtils.findViewByIdRecursive(rootView, R.id.img_wx_pay);
      if (imgWxPay == null) {
        break missingId;
      }
      id = R.id.img_zfb_pay;
      ImageView imgZfbPay = AppUtils.findViewByIdRecursive(rootView, R.id.img_zfb_pay);
      if (imgZfbPay == null) {
        break missingId;
      }
      id = R.id.ll_wx_pay;
      LinearLayout llWxPay = AppUtils.findViewByIdRecursive(rootView, R.id.ll_wx_pay);
      if (llWxPay == null) {
        break missingId;
      }
      id = R.id.ll_zfb_pay;
      LinearLayout llZfbPay = AppUtils.findViewByIdRecursive(rootView, R.id.ll_zfb_pay);
      if (llZfbPay == null) {
        break missingId;
      }
      // player_view must resolve to a PlayerView; the other checks cannot stand in for it.
      id = R.id.player_view;
      PlayerView playerView = AppUtils.findViewByIdRecursive(rootView, R.id.player_view);
      if (playerView == null) {
        break missingId;
      }
      id = R.id.radioButtonVideo1;
      RadioButton radioButtonVideo1 = AppUtils.findViewByIdRecursive(rootView, R.id.radioButtonVideo1);
      if (radioButtonVideo1 == null) {
        break missingId;
      }
      id = R.id.radioButtonVideo2;
      RadioButton radioButtonVideo2 = AppUtils.findViewByIdRecursive(rootView, R.id.radioButtonVideo2);
      if (radioButtonVideo2 == null) {
        break missingId;
      }
      id = R.id.radioButtonVideo3;
      RadioButton radioButtonVideo3 = AppUtils.findViewByIdRecursive(rootView, R.id.radioButtonVideo3);
      if (radioButtonVideo3 == null) {
        break missingId;
      }
      id = R.id.rv_comment_list;
      RecyclerView rvCommentList = AppUtils.findViewByIdRecursive(rootView, R.id.rv_comment_list);
      if (rvCommentList == null) {
        break missingId;
      }
      id = R.id.thumbnailImage;
      ImageView thumbnailImage = AppUtils.findViewByIdRecursive(rootView, R.id.thumbnailImage);
      if (thumbnailImage == null) {
        break missingId;
      }
      id = R.id.tv_buy;
      TextView tvBuy = AppUtils.findViewByIdRecursive(rootView, R.id.tv_buy);
      if (tvBuy == null) {
        break missingId;
      }
      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = AppUtils.findViewByIdRecursive(rootView, R.id.tv_discount_price);
      if (tvDiscountPrice == null) {
        break missingId;
      }
      id = R.id.tv_member_service_agreement;
      TextView tvMemberServiceAgreement = AppUtils.findViewByIdRecursive(rootView, R.id.tv_member_service_agreement);
      if (tvMemberServiceAgreement == null) {
        break missingId;
      }
      // tv_recharge1 through tv_recharge3 and tv_vip_privilege, checked next, must all be present,
      // but none of them is passed to the constructor.
      id = R.id.tv_recharge1;
      TextView tvRecharge1 = AppUtils.findViewByIdRecursive(rootView, R.id.tv_recharge1);
      if (tvRecharge1 == null) {
        break missingId;
      }
      id = R.id.tv_recharge2;
      TextView tvRecharge2 = AppUtils.findViewByIdRecursive(rootView, R.id.tv_recharge2);
      if (tvRecharge2 == null) {
        break missingId;
      }
      id = R.id.tv_recharge3;
      TextView tvRecharge3 = AppUtils.findViewByIdRecursive(rootView, R.id.tv_recharge3);
      if (tvRecharge3 == null) {
        break missingId;
      }
      id = R.id.tv_vip_privilege;
      TextView tvVipPrivilege = AppUtils.findViewByIdRecursive(rootView, R.id.tv_vip_privilege);
      if (tvVipPrivilege == null) {
        break missingId;
      }
      id = R.id.videoRadioGroup;
      RadioGroup videoRadioGroup = AppUtils.findViewByIdRecursive(rootView, R.id.videoRadioGroup);
      if (videoRadioGroup == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise, even
      // though all twenty-five lookups passed.
      return new ActivityPaymentPageBinding((ConstraintLayout) rootView, constraintlayoutView,
          idPriceView, idSpace, imgClosePage, imgMusicSound, imgWatchVideoPosition, imgWxPay,
          imgZfbPay, llWxPay, llZfbPay, playerView, radioButtonVideo1, radioButtonVideo2,
          radioButtonVideo3, rvCommentList, thumbnailImage, tvBuy, tvDiscountPrice,
          tvMemberServiceAgreement, videoRadioGroup);
    }
    // If only tv_recharge2 is absent, the twenty-one earlier lookups succeed, id stays at
    // tv_recharge2, and the message ends with its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
