/*
 * Wraps the dialog_service_initialization layout in a binding that exposes its ConstraintLayout
 * root and one confirm button. inflate builds the view tree and passes its root to bind. bind
 * requires three ids, checks them in order and throws on the first one that is missing. The image
 * and text are checked for presence but are not stored.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AppUtils;

import androidx.viewbinding.ViewBinding;

import com.galvibex.generatemaster.R;

public final class DialogServiceInitializationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmBtn;

  /**
   * The button parameter comes before the root, so direct callers must pass them in this order.
   */
  public DialogServiceInitializationBinding(@NonNull TextView confirmBtn,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceInitializationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceInitializationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root fitting layout params and leaves attachment to
    // the flag.
    View root = inflater.inflate(R.layout.dialog_service_initialization, parent, false);
    // attachToParent true requires a non-null parent, or the next call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceInitializationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this block carries the failing id down to the error message and skips the
    // construction.
    missingId: {
      id = R.id.id_confirm_btn;
      TextView confirmBtn = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.id_letterviolation_img;
      ImageView idLetterviolationImg = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
      if (idLetterviolationImg == null) {
        break missingId;
      }

      id = R.id.id_letterviolation_text;
      TextView idLetterviolationText = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (idLetterviolationText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogServiceInitializationBinding(confirmBtn, (ConstraintLayout) rootView);
    }
    // The id is converted to a full resource name; a missing id_letterviolation_text is reported
    // under that name, and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
