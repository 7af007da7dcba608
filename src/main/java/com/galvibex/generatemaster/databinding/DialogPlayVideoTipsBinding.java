/*
 * Creates a binding for the dialog_play_video_tips layout, whose root is a LinearLayout. It holds
 * two FrameLayouts and one TextView. inflate builds the tree and calls bind. bind finds all three
 * views under the root in order and either builds the binding or throws, naming the first id that
 * is absent.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AppUtils;

import androidx.viewbinding.ViewBinding;

import com.galvibex.generatemaster.R;

public final class DialogPlayVideoTipsBinding implements ViewBinding {
  /**
   * This root is a LinearLayout, unlike the ConstraintLayout roots of the other dialog bindings,
   * and bind casts to this type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout close;

  @NonNull
  public final FrameLayout copy;

  @NonNull
  public final TextView playVideoTips;

  public DialogPlayVideoTipsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout close, @NonNull FrameLayout copy, @NonNull TextView playVideoTips) {
    this.rootView = rootView;
    this.close = close;
    this.copy = copy;
    this.playVideoTips = playVideoTips;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayVideoTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayVideoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to derive layout params; passing false stops it
    // from attaching the view there.
    View root = inflater.inflate(R.layout.dialog_play_video_tips, parent, false);
    // Attaching requires a non-null parent; a null parent with a true flag throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayVideoTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup here is stored in the binding, so each break means a field could not be filled.
    missingId: {
      id = R.id.id_close;
      FrameLayout close = (FrameLayout) AppUtils.findViewByIdRecursive(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.id_copy;
      FrameLayout copy = (FrameLayout) AppUtils.findViewByIdRecursive(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.id_play_video_tips;
      TextView playVideoTips = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (playVideoTips == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is changed away from a
      // LinearLayout.
      return new DialogPlayVideoTipsBinding((LinearLayout) rootView, close, copy, playVideoTips);
    }
    // After a break, id holds the failing id; for example, a missing id_copy is reported as
    // package:id/id_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
