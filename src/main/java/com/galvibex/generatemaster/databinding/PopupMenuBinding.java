/*
 * Binds the popup menu layout, a LinearLayout whose children must include the ninety-day,
 * seven-day and thirty-day ConstraintLayout entries. Both inflate overloads end in bind, which
 * looks up the three entries in that order. bind then either wraps the root or throws an exception
 * naming the first entry that is missing.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.galvibex.generatemaster.R;

import androidx.viewbinding.ViewBinding;

public final class PopupMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PopupMenuBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the menu root itself, so bind checks the right
    // view even when a parent is supplied.
    View root = inflater.inflate(R.layout.popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_chose_ninety_day;
      // The casts assume each id is on a ConstraintLayout; a view of another type under that id
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout clChoseNinetyDay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clChoseNinetyDay == null) {
        break missingId;
      }

      id = R.id.cl_chose_seven_day;
      ConstraintLayout clChoseSevenDay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clChoseSevenDay == null) {
        break missingId;
      }

      id = R.id.cl_chose_thirty_day;
      ConstraintLayout clChoseThirtyDay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clChoseThirtyDay == null) {
        break missingId;
      }

      return new PopupMenuBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
