/*
 * Binds the AI drawing scale/model item layout, a ConstraintLayout that must contain seven
 * children. They are the model item image, text and container, the scale item image, text and
 * container, and an ImageFilterView background. inflate passes the new root to bind, which checks
 * all seven in order and throws for the first absent id. The binding exposes the model container,
 * the three scale views and the background as fields.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.galvibex.generatemaster.R;

import androidx.viewbinding.ViewBinding;

public final class ViewAiDrawingScaleModelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under id_model_item_view; field names drop the id_ prefix of their
   * resource ids.
   */
  @NonNull
  public final LinearLayout modelItemView;

  @NonNull
  public final ImageView scaleItemImage;

  @NonNull
  public final TextView scaleItemText;

  @NonNull
  public final LinearLayout scaleItemView;

  /**
   * Typed as ImageFilterView, which adds rounding and colour filtering on top of ImageView.
   */
  @NonNull
  public final ImageFilterView scaleModelItemBg;

  public ViewAiDrawingScaleModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout modelItemView, @NonNull ImageView scaleItemImage,
      @NonNull TextView scaleItemText, @NonNull LinearLayout scaleItemView,
      @NonNull ImageFilterView scaleModelItemBg) {
    this.rootView = rootView;
    this.modelItemView = modelItemView;
    this.scaleItemImage = scaleItemImage;
    this.scaleItemText = scaleItemText;
    this.scaleItemView = scaleItemView;
    this.scaleModelItemBg = scaleModelItemBg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiDrawingScaleModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiDrawingScaleModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this item's root even when a parent is
    // given; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.view_ai_drawing_scale_model, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiDrawingScaleModelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run model views first, then scale views, then the background. For example, a layout
    // lacking only id_scale_item_text fails with that name after the first four lookups succeed.
    missingId: {
      id = R.id.id_model_item_image;
      ImageView idModelItemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (idModelItemImage == null) {
        break missingId;
      }

      id = R.id.id_model_item_text;
      TextView idModelItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idModelItemText == null) {
        break missingId;
      }

      id = R.id.id_model_item_view;
      LinearLayout idModelItemView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (idModelItemView == null) {
        break missingId;
      }

      id = R.id.id_scale_item_image;
      ImageView idScaleItemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (idScaleItemImage == null) {
        break missingId;
      }

      id = R.id.id_scale_item_text;
      TextView idScaleItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idScaleItemText == null) {
        break missingId;
      }

      id = R.id.id_scale_item_view;
      LinearLayout idScaleItemView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (idScaleItemView == null) {
        break missingId;
      }

      id = R.id.id_scale_model_item_bg;
      ImageFilterView idScaleModelItemBg = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (idScaleModelItemBg == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping idScaleItemView and
      // idModelItemView would still compile because both are LinearLayouts.
      return new ViewAiDrawingScaleModelBinding((ConstraintLayout) rootView, idModelItemView,
          idScaleItemImage, idScaleItemText, idScaleItemView, idScaleModelItemBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
