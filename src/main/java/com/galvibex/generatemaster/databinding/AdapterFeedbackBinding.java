/*
 * Binds the adapter_feedback layout, with one required child, id_feedback_item_title. bind casts
 * the root first, so a root of the wrong class fails before any id check. It passes the same
 * ConstraintLayout as both rootView and root. A missing title stops bind with a
 * NullPointerException naming that id.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvibex.generatemaster.R;

public final class AdapterFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView idFeedbackItemTitle;

  /**
   * root is the same object as rootView, since bind passes one reference for both. Either field
   * reaches the inflated layout root.
   */
  @NonNull
  public final ConstraintLayout root;

  public AdapterFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull TextView idFeedbackItemTitle) {
    this.rootView = rootView;
    this.idFeedbackItemTitle = idFeedbackItemTitle;
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFeedbackBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // Unlike the other bindings in this package, the cast comes before the lookup. A
      // non-ConstraintLayout root throws ClassCastException even when the title is present.
      ConstraintLayout root = (ConstraintLayout) rootView;

      TextView idFeedbackItemTitle = ViewBindings.findChildViewById(rootView, R.id.id_feedback_item_title);
      if (idFeedbackItemTitle == null) {
        id = R.id.id_feedback_item_title;
        break missingId;
      }

      // root is passed twice, filling both the rootView and root parameters.
      return new AdapterFeedbackBinding(root, root, idFeedbackItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
