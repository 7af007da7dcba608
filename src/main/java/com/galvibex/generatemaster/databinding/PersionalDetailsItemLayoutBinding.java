/*
 * Gives a ConstraintLayout-rooted binding for the personal details item layout, either by
 * inflating it or by wrapping a view that is already inflated. inflate always goes through bind,
 * which requires twelve children (two plain views, a RelativeLayout and nine TextViews). bind
 * throws an exception naming the first child it cannot find.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.galvibex.generatemaster.R;

import androidx.viewbinding.ViewBinding;

public final class PersionalDetailsItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PersionalDetailsItemLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PersionalDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root carries no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersionalDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the item's own root rather than
    // parent, and that root is what bind must inspect; parent, when given, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.persional_details_item_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersionalDetailsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so breaking out of this labeled block leaves id
    // at the first missing child in this order. For example, if line and line2 are found but
    // rl_content is not, the exception names rl_content and the nine text views after it are never
    // searched.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_collect_content;
      TextView tvCollectContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCollectContent == null) {
        break missingId;
      }

      id = R.id.tv_collections;
      TextView tvCollections = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCollections == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_goal;
      TextView tvGoal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.tv_number_collections;
      TextView tvNumberCollections = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumberCollections == null) {
        break missingId;
      }

      id = R.id.tv_scenario;
      TextView tvScenario = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScenario == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_goal;
      TextView tvUseGoal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUseGoal == null) {
        break missingId;
      }

      id = R.id.tv_use_scenario;
      TextView tvUseScenario = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUseScenario == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new PersionalDetailsItemLayoutBinding((ConstraintLayout) rootView);
    }
    // id still holds the id whose lookup failed; getResourceName gives a form like
    // "com.galvibex.generatemaster:id/tv_goal" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
