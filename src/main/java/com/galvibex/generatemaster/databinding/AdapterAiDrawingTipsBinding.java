/*
 * Binds the adapter_ai_drawing_tips layout, whose root is a CardView holding an ImageFilterView
 * and a TextView. inflate creates the tree, and bind finds the two children by id. It returns a
 * binding holding both, or throws with the first missing id.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvibex.generatemaster.R;

/**
 * The root field here is named rootView, the same as bind's parameter, and getRoot returns it.
 */
public final class AdapterAiDrawingTipsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageFilterView tipsImage;

  @NonNull
  public final TextView tipsText;

  public AdapterAiDrawingTipsBinding(@NonNull CardView rootView,
      @NonNull ImageFilterView tipsImage, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.tipsImage = tipsImage;
    this.tipsText = tipsText;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAiDrawingTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAiDrawingTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attachment happens through addView, so bind
    // receives the CardView itself rather than the parent.
    View root = inflater.inflate(R.layout.adapter_ai_drawing_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAiDrawingTipsBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, which is reported when it is missing
    int id = R.id.id_ai_drawing_tips_image;
    // The image is looked up first, so when both children are missing the message names
    // id_ai_drawing_tips_image.
    ImageFilterView tipsImage = ViewBindings.findChildViewById(rootView, id);
    if (tipsImage != null) {
      id = R.id.id_ai_drawing_tips_text;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText != null) {
        // Requires the layout root to be a CardView; otherwise this throws ClassCastException.
        return new AdapterAiDrawingTipsBinding((CardView) rootView, tipsImage, tipsText);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
