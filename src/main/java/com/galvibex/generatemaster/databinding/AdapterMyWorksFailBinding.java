/*
 * Binds the adapter_my_works_fail layout, which holds separate fail, violation, waiting and
 * loading views plus a selection icon. bind checks nine ids in a fixed order and keeps every one
 * of them with the root. The first missing id ends the labelled block and is reported by resource
 * name in a NullPointerException. Both inflate paths end in bind, so a returned binding always has
 * all ten fields set.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.view.NumberTextView;

public final class AdapterMyWorksFailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * failView, loadingPercent, loadingView, selectIcon, violationView and waitingView drop the
   * idMyWorks prefix of their ids. For example, failView is id_my_works_fail_view.
   */
  @NonNull
  public final LinearLayout failView;

  @NonNull
  public final ImageView idMyWorksLoadingBg;

  /**
   * loadingPercent is a NumberTextView. A plain TextView under id_my_works_loading_percent would
   * throw ClassCastException in bind.
   */
  @NonNull
  public final NumberTextView loadingPercent;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final LinearLayout violationView;

  @NonNull
  public final ImageView idMyWorksWaitingImage;

  @NonNull
  public final TextView idMyWorksWaitingText;

  @NonNull
  public final LinearLayout waitingView;

  /**
   * Parameter order must match the call in bind. Several parameters share the LinearLayout or
   * ImageView type, so a swapped argument would still compile.
   */
  public AdapterMyWorksFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout idMyWorksFailView, @NonNull ImageView idMyWorksLoadingBg,
      @NonNull NumberTextView idMyWorksLoadingPercent,
      @NonNull ConstraintLayout idMyWorksLoadingView, @NonNull ImageView idMyWorksSel,
      @NonNull LinearLayout idMyWorksViolationView, @NonNull ImageView idMyWorksWaitingImage,
      @NonNull TextView idMyWorksWaitingText, @NonNull LinearLayout idMyWorksWaitingView) {
    this.rootView = rootView;
    this.failView = idMyWorksFailView;
    this.idMyWorksLoadingBg = idMyWorksLoadingBg;
    this.loadingPercent = idMyWorksLoadingPercent;
    this.loadingView = idMyWorksLoadingView;
    this.selectIcon = idMyWorksSel;
    this.violationView = idMyWorksViolationView;
    this.idMyWorksWaitingImage = idMyWorksWaitingImage;
    this.idMyWorksWaitingText = idMyWorksWaitingText;
    this.waitingView = idMyWorksWaitingView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyWorksFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyWorksFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; the inflater is never asked to attach.
    View root = inflater.inflate(R.layout.adapter_my_works_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyWorksFailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      LinearLayout idMyWorksFailView = ViewBindings.findChildViewById(rootView, R.id.id_my_works_fail_view);
      if (idMyWorksFailView == null) {
        id = R.id.id_my_works_fail_view;
        break missingId;
      }

      ImageView idMyWorksLoadingBg = ViewBindings.findChildViewById(rootView, R.id.id_my_works_loading_bg);
      if (idMyWorksLoadingBg == null) {
        id = R.id.id_my_works_loading_bg;
        break missingId;
      }

      NumberTextView idMyWorksLoadingPercent = ViewBindings.findChildViewById(rootView, R.id.id_my_works_loading_percent);
      if (idMyWorksLoadingPercent == null) {
        id = R.id.id_my_works_loading_percent;
        break missingId;
      }

      // This nested ConstraintLayout is found by id like any other child and is distinct from the
      // root cast below.
      ConstraintLayout idMyWorksLoadingView = ViewBindings.findChildViewById(rootView, R.id.id_my_works_loading_view);
      if (idMyWorksLoadingView == null) {
        id = R.id.id_my_works_loading_view;
        break missingId;
      }

      // Uses the same id, id_my_works_sel, and field name as AdapterMyWorksBinding, so code
      // handling selection can treat both item layouts alike.
      ImageView idMyWorksSel = ViewBindings.findChildViewById(rootView, R.id.id_my_works_sel);
      if (idMyWorksSel == null) {
        id = R.id.id_my_works_sel;
        break missingId;
      }

      LinearLayout idMyWorksViolationView = ViewBindings.findChildViewById(rootView, R.id.id_my_works_violation_view);
      if (idMyWorksViolationView == null) {
        id = R.id.id_my_works_violation_view;
        break missingId;
      }

      ImageView idMyWorksWaitingImage = ViewBindings.findChildViewById(rootView, R.id.id_my_works_waiting_image);
      if (idMyWorksWaitingImage == null) {
        id = R.id.id_my_works_waiting_image;
        break missingId;
      }

      TextView idMyWorksWaitingText = ViewBindings.findChildViewById(rootView, R.id.id_my_works_waiting_text);
      if (idMyWorksWaitingText == null) {
        id = R.id.id_my_works_waiting_text;
        break missingId;
      }

      // This is the last of nine checks. If only this one fails, the message names
      // id_my_works_waiting_view after eight successful lookups.
      LinearLayout idMyWorksWaitingView = ViewBindings.findChildViewById(rootView, R.id.id_my_works_waiting_view);
      if (idMyWorksWaitingView == null) {
        id = R.id.id_my_works_waiting_view;
        break missingId;
      }

      // The root cast happens here, after all nine lookups. Three LinearLayouts and three
      // ImageViews are passed in constructor order.
      return new AdapterMyWorksFailBinding((ConstraintLayout) rootView, idMyWorksFailView,
          idMyWorksLoadingBg, idMyWorksLoadingPercent, idMyWorksLoadingView, idMyWorksSel,
          idMyWorksViolationView, idMyWorksWaitingImage, idMyWorksWaitingText, idMyWorksWaitingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
