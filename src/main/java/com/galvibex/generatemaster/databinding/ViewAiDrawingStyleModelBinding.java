/*
 * Binds the AI drawing style item layout: a ConstraintLayout whose image, text and ImageFilterView
 * background children are exposed as fields. inflate creates the root and passes it to bind. bind
 * resolves id_item_image, id_item_text and id_scale_model_item_bg in that order and either builds
 * the binding or throws for the first missing id.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.galvibex.generatemaster.R;

import androidx.viewbinding.ViewBinding;

public final class ViewAiDrawingStyleModelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemText;

  /**
   * Uses the same id_scale_model_item_bg id name as the scale item layout, so both bindings expose
   * the background under the same field name.
   */
  @NonNull
  public final ImageFilterView scaleModelItemBg;

  public ViewAiDrawingStyleModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImage, @NonNull TextView itemText,
      @NonNull ImageFilterView scaleModelItemBg) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemText = itemText;
    this.scaleModelItemBg = scaleModelItemBg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiDrawingStyleModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiDrawingStyleModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root instead of parent, and bind
    // needs that root to search its children.
    View root = inflater.inflate(R.layout.view_ai_drawing_style_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiDrawingStyleModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_item_image;
      ImageView idItemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (idItemImage == null) {
        break missingId;
      }

      id = R.id.id_item_text;
      TextView idItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idItemText == null) {
        break missingId;
      }

      id = R.id.id_scale_model_item_bg;
      // A view under this id that is not an ImageFilterView fails with ClassCastException rather
      // than the missing-view error.
      ImageFilterView idScaleModelItemBg = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (idScaleModelItemBg == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null, so every field of the binding is
      // non-null as annotated.
      return new ViewAiDrawingStyleModelBinding((ConstraintLayout) rootView, idItemImage, idItemText,
          idScaleModelItemBg);
    }
    // Example message: "Missing required view with ID: com.galvibex.generatemaster:id/id_item_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
