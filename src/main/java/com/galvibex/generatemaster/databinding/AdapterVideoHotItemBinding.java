/*
 * Binds the adapter_video_hot_item layout, whose root is a CardView rather than the
 * ConstraintLayout used by the other item bindings. It exposes an image view and a text view. bind
 * resolves the image first and then the text, throwing with the name of whichever is missing.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;

public final class AdapterVideoHotItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  public AdapterVideoHotItemBinding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVideoHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVideoHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the CardView root is what gets returned and bound; the parent only
    // provides layout parameters until addView attaches it.
    View root = inflater.inflate(R.layout.adapter_video_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVideoHotItemBinding bind(@NonNull View rootView) {
    int id;
    // If the image is missing the text is never searched; id then names id_video_hot_image.
    missingId: {
      id = R.id.id_video_hot_image;
      ImageView image = AppUtils.findViewByIdRecursive(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.id_video_hot_text;
      TextView text = AppUtils.findViewByIdRecursive(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast here is to CardView, so a root of any other type fails with ClassCastException
      // even when both child ids are found.
      return new AdapterVideoHotItemBinding((CardView) rootView, image, text);
    }
    // getResourceName converts the failed id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
