/*
 * View binding for the act_my_reiki layout, whose root must be a ConstraintLayout. inflate builds
 * the view tree and passes it to bind, which looks up each required child by id in a fixed order.
 * The first lookup that returns null stops the bind and puts that id's resource name into a
 * NullPointerException message. Four TextViews are looked up only so that their absence fails the
 * bind; they are not stored.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and eight child views, all final and set once by the constructor.
 */
public final class ActMyReikiBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView aiImg;

  @NonNull
  public final EditText etInputProportion;

  @NonNull
  public final EditText etInputSteps;

  @NonNull
  public final EditText etInputStr;

  @NonNull
  public final EditText etInputWidth;

  @NonNull
  public final TextView tvPointsCost;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTime;

  public ActMyReikiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aiImg,
      @NonNull EditText etInputProportion, @NonNull EditText etInputSteps,
      @NonNull EditText etInputStr, @NonNull EditText etInputWidth,
      @NonNull TextView tvPointsCost, @NonNull TextView tvSend, @NonNull TextView tvTime) {

    this.rootLayout = rootView;

    this.aiImg = aiImg;

    this.etInputProportion = etInputProportion;

    this.etInputSteps = etInputSteps;

    this.etInputStr = etInputStr;

    this.etInputWidth = etInputWidth;

    this.tvPointsCost = tvPointsCost;

    this.tvSend = tvSend;

    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActMyReikiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyReikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the parent only supplies layout parameters. The root is then added
    // explicitly, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_my_reiki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyReikiBinding bind(@NonNull View rootView) {

    // Holds the ID of the view being looked up, used in the error message if it is missing.
    int id;

    // Each failed lookup breaks out of this labeled block and skips the return. Control falls
    // through to the error below with id still holding the id that failed.
    missingId: {

      id = R.id.ai_img;

      ImageView aiImg = AppUtils.findViewByIdRecursive(rootView,id);

      if (aiImg == null) {
        break missingId;
      }

      id = R.id.et_input_proportion;

      EditText etInputProportion = AppUtils.findViewByIdRecursive(rootView,id);

      if (etInputProportion == null) {
        break missingId;
      }

      id = R.id.et_input_steps;

      EditText etInputSteps = AppUtils.findViewByIdRecursive(rootView,id);

      if (etInputSteps == null) {
        break missingId;
      }

      id = R.id.et_input_str;

      EditText etInputStr = AppUtils.findViewByIdRecursive(rootView,id);

      if (etInputStr == null) {
        break missingId;
      }

      id = R.id.et_input_width;

      EditText etInputWidth = AppUtils.findViewByIdRecursive(rootView,id);

      if (etInputWidth == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException even if later views are missing.
      ConstraintLayout clMyReiki = (ConstraintLayout) rootView;

      id = R.id.tv_pointscost;

      TextView tvPointsCost = AppUtils.findViewByIdRecursive(rootView,id);

      if (tvPointsCost == null) {
        break missingId;
      }

      // tv_proportion, tv_proportion_tip, tv_steps and tv_width_title are required but not kept;
      // removing any of them from the layout makes bind throw.
      id = R.id.tv_proportion;

      TextView tvProportion = AppUtils.findViewByIdRecursive(rootView,id);

      if (tvProportion == null) {
        break missingId;
      }

      id = R.id.tv_proportion_tip;

      TextView tvProportionTip = AppUtils.findViewByIdRecursive(rootView,id);

      if (tvProportionTip == null) {
        break missingId;
      }

      id = R.id.tv_send;

      TextView tvSend = AppUtils.findViewByIdRecursive(rootView,id);

      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_steps;

      TextView tvSteps = AppUtils.findViewByIdRecursive(rootView,id);

      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tv_time;

      TextView tvTime = AppUtils.findViewByIdRecursive(rootView,id);

      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_width_title;

      TextView tvWidthTitle = AppUtils.findViewByIdRecursive(rootView,id);

      if (tvWidthTitle == null) {
        break missingId;
      }

      return new ActMyReikiBinding(clMyReiki, aiImg, etInputProportion,
          etInputSteps, etInputStr, etInputWidth, tvPointsCost,
          tvSend, tvTime);
    }

    // Reached only through a break. For example, if et_input_steps is absent, id is
    // R.id.et_input_steps and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
