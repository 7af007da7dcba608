/*
 * Binds the view tree of the act_personal_layout resource to typed fields: the root
 * ConstraintLayout, a CommonTitleView and three RelativeLayout rows. Both inflate overloads build
 * the tree from that layout and pass it to bind, so the same checks run whichever entry point is
 * used. bind looks up a fixed list of view IDs in order and casts each result to its widget type.
 * The first lookup that returns null makes bind throw a NullPointerException naming that ID. A
 * binding is built only when every ID resolves.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.view.CommonTitleView;

import androidx.viewbinding.ViewBinding;

/** A view binding for the `act_personal_layout.xml` layout resource. */
public final class ActPersonalLayoutBinding implements ViewBinding {
  /** The root view. */
  public final ConstraintLayout root;

  /** The view at R.id.id_common_title. */
  public final CommonTitleView commonTitle;

  /** The view at R.id.pinfo1. */
  public final RelativeLayout pinfo1;

  /** The view at R.id.pinfo2. */
  public final RelativeLayout pinfo2;

  /** The view at R.id.pinfo3. */
  public final RelativeLayout pinfo3;

  /**
   * Stores the views exactly as given and checks none of them. A binding built here directly skips
   * the existence checks that bind performs.
   */
  public ActPersonalLayoutBinding(ConstraintLayout root, CommonTitleView commonTitle,
      RelativeLayout pinfo1, RelativeLayout pinfo2, RelativeLayout pinfo3) {
    this.root = root;
    this.commonTitle = commonTitle;
    this.pinfo1 = pinfo1;
    this.pinfo2 = pinfo2;
    this.pinfo3 = pinfo3;
  }

  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActPersonalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root is left detached and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPersonalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater, but attaching is declined there and done by the addView
    // below instead. If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.act_personal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose tree holds every ID below with the expected widget
   * type. A view of another type under one of these IDs makes its cast throw ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public static ActPersonalLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this labeled block jumps straight to the throw, with id still set to the
    // lookup that failed. For example, if only R.id.pinfo2 is absent, the six lookups before it
    // pass, id holds R.id.pinfo2 at the break, and the message names that resource.
    missingId: {
      id = R.id.config_landscape;
      TextView configLandscape = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (configLandscape == null) {
        break missingId;
      }

      id = R.id.config_portrait;
      TextView configPortrait = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (configPortrait == null) {
        break missingId;
      }

      id = R.id.config_sennor;
      TextView configSennor = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (configSennor == null) {
        break missingId;
      }

      id = R.id.id_common_title;
      CommonTitleView commonTitle = (CommonTitleView) AppUtils.findViewByIdRecursive(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.landscape_slect;
      ImageView landscapeSlect = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
      if (landscapeSlect == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root of another type throws ClassCastException only
      // after the five lookups above have succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.pinfo1;
      RelativeLayout pinfo1 = (RelativeLayout) AppUtils.findViewByIdRecursive(rootView, id);
      if (pinfo1 == null) {
        break missingId;
      }

      id = R.id.pinfo2;
      RelativeLayout pinfo2 = (RelativeLayout) AppUtils.findViewByIdRecursive(rootView, id);
      if (pinfo2 == null) {
        break missingId;
      }

      id = R.id.pinfo3;
      RelativeLayout pinfo3 = (RelativeLayout) AppUtils.findViewByIdRecursive(rootView, id);
      if (pinfo3 == null) {
        break missingId;
      }

      id = R.id.portrait_slect;
      ImageView portraitSlect = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
      if (portraitSlect == null) {
        break missingId;
      }

      id = R.id.sensor_slect;
      ImageView sensorSlect = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
      if (sensorSlect == null) {
        break missingId;
      }

      id = R.id.tv_line1;
      TextView tvLine1 = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_line2;
      TextView tvLine2 = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tv_line3;
      // No cast is applied here, so a view of any type under this ID passes, unlike the TextView
      // lookups around it.
      View tvLine3 = AppUtils.findViewByIdRecursive(rootView, id);
      if (tvLine3 == null) {
        break missingId;
      }

      id = R.id.tv_line4;
      TextView tvLine4 = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (tvLine4 == null) {
        break missingId;
      }

      return new ActPersonalLayoutBinding(root, commonTitle, pinfo1, pinfo2,
          pinfo3);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message. The label and this local can both be named
    // missingId because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
