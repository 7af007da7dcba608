/*
 * Wraps the inflated adapter_preview_picture layout so callers reach its ZoomImageView through a
 * typed field instead of repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind checks each required id and only then constructs the binding, and it can also be
 * called directly on an existing root view.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.view.ZoomImageView;

public final class AdapterPreviewPictureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZoomImageView previewImage;

  public AdapterPreviewPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZoomImageView previewImage) {
    this.rootView = rootView;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPreviewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPreviewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters. The addView below does the attaching, and bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_preview_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPreviewPictureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so breaking out of this labeled block
    // leaves id holding the first view that was not found.
    missingId: {
      id = R.id.id_preview_image;
      ZoomImageView previewImage = AppUtils.findViewByIdRecursive(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // The watermark image must be present for binding to succeed, but the binding keeps no field
      // for it.
      id = R.id.img_watermark;
      ImageView imgWatermark = AppUtils.findViewByIdRecursive(rootView, id);
      if (imgWatermark == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AdapterPreviewPictureBinding((ConstraintLayout) rootView, previewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
