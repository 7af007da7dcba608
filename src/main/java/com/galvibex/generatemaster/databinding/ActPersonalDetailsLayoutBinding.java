package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.view.CommonTitleView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout act_personal_details_layout.xml.
 */
public final class ActPersonalDetailsLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, which must itself be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The common title view.
   */
  @NonNull
  public final CommonTitleView commonTitle;

  /**
   * The image view for arrows.
   */
  @NonNull
  public final ImageView arrowsImage;

  /**
   * The linear layout for showing detailed day.
   */
  @NonNull
  public final LinearLayoutCompat showDetailDayLayout;

  /**
   * The recycler view for message list.
   */
  @NonNull
  public final RecyclerView messageList;

  /**
   * The text view for calculation.
   */
  @NonNull
  public final TextView calculateText;

  /**
   * Stores the views unchecked; bind is where presence is verified.
   */
  public ActPersonalDetailsLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CommonTitleView commonTitle,
      @NonNull ImageView arrowsImage,
      @NonNull LinearLayoutCompat showDetailDayLayout,
      @NonNull RecyclerView messageList,
      @NonNull TextView calculateText) {
    this.rootLayout = rootLayout;
    this.commonTitle = commonTitle;
    this.arrowsImage = arrowsImage;
    this.showDetailDayLayout = showDetailDayLayout;
    this.messageList = messageList;
    this.calculateText = calculateText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates the layout and creates a new instance of ActPersonalDetailsLayoutBinding.
   *
   * @param inflater The layout inflater.
   * @return A new instance of ActPersonalDetailsLayoutBinding.
   */
  @NonNull
  public static ActPersonalDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and creates a new instance of ActPersonalDetailsLayoutBinding.
   *
   * @param inflater The layout inflater.
   * @param parent The parent view group.
   * @param attachToParent Whether the inflated view should be attached to the parent.
   * @return A new instance of ActPersonalDetailsLayoutBinding.
   */
  @NonNull
  public static ActPersonalDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater returning the layout root rather than the parent, which bind needs;
    // attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.act_personal_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views from the provided root view.
   *
   * @param rootView The root view that contains the views to be bound.
   * @return A new instance of ActPersonalDetailsLayoutBinding.
   *
   * @throws NullPointerException If any required view is missing.
   */
  @NonNull
  public static ActPersonalDetailsLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the missing view. The root
    // cast below throws ClassCastException, not this error, if the root is not a ConstraintLayout.
    int id;

    missingId: {
      // Retrieve the id of the common title view.
      id = R.id.id_common_title;

      // Recursively search for the common title view by its id.
      CommonTitleView idCommonTitle = AppUtils.findViewByIdRecursive(rootView, id);

      if (idCommonTitle == null) {
        // If the view is not found, jump to the missingId label.
        break missingId;
      }

      // Retrieve the id of the arrows image view.
      id = R.id.img_arrows;

      // Recursively search for the arrows image view by its id.
      ImageView imgArrows = AppUtils.findViewByIdRecursive(rootView, id);

      if (imgArrows == null) {
        // If the view is not found, jump to the missingId label.
        break missingId;
      }

      // Retrieve the id of the show detail day linear layout.
      id = R.id.ll_show_detail_day;

      // Recursively search for the show detail day linear layout by its id.
      LinearLayoutCompat imgShowDetailDay = AppUtils.findViewByIdRecursive(rootView, id);

      if (imgShowDetailDay == null) {
        // If the view is not found, jump to the missingId label.
        break missingId;
      }

      // Cast the rootView to ConstraintLayout type.
      ConstraintLayout llMain = (ConstraintLayout) rootView;

      // Retrieve the id of the message list recycler view.
      id = R.id.rv_message_list;

      // Recursively search for the message list recycler view by its id.
      RecyclerView rvMessageList = AppUtils.findViewByIdRecursive(rootView, id);

      if (rvMessageList == null) {
        // If the view is not found, jump to the missingId label.
        break missingId;
      }

      // Retrieve the id of the calculate text view.
      id = R.id.tv_calculate;

      // Recursively search for the calculate text view by its id.
      TextView tvCalculate = AppUtils.findViewByIdRecursive(rootView, id);

      if (tvCalculate == null) {
        // If the view is not found, jump to the missingId label.
        break missingId;
      }

      // Retrieve the id of the reporter view.
      id = R.id.view_reporter;

      // Recursively search for the reporter view by its id.
      View reporterView = AppUtils.findViewByIdRecursive(rootView, id);

      // view_reporter must be present for bind to succeed, but it is only checked and is not
      // stored in the binding.
      if (reporterView == null) {
        // If the view is not found, jump to the missingId label.
        break missingId;
      }

      // Create a new instance of ActPersonalDetailsLayoutBinding and return it.
      return new ActPersonalDetailsLayoutBinding(llMain, idCommonTitle,
          imgArrows,
          imgShowDetailDay, rvMessageList, tvCalculate);
    }

    // Convert the missing view id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);

    // Throw a NullPointerException with the missing view id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
