/*
 * Binds the adapter_ai_drawing_chat_top layout, keeping only its root ConstraintLayout and the
 * RecyclerView found under id_draw_tips_view. bind still requires four child views to exist. A
 * layout missing the blur view, the star icon or the header title fails with an exception even
 * though no field holds those views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvibex.generatemaster.R;

import net.center.blurview.ShapeBlurView;

public final class AdapterAiDrawingChatTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView drawTipsView;

  /**
   * Only the root and the tips list are stored, so the binding has fewer fields than bind checks
   * ids.
   */
  public AdapterAiDrawingChatTopBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView drawTipsView) {
    this.rootLayout = rootLayout;
    this.drawTipsView = drawTipsView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AdapterAiDrawingChatTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAiDrawingChatTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than the parent.
    // addView then attaches it when asked.
    View root = inflater.inflate(R.layout.adapter_ai_drawing_chat_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAiDrawingChatTopBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, which is reported when it is missing
    int id = R.id.blurview;
    // ShapeBlurView comes from the net.center.blurview library. This lookup, like those for the
    // star icon and header title, only decides whether bind succeeds.
    ShapeBlurView blurview = ViewBindings.findChildViewById(rootView, id);
    if (blurview != null) {
      id = R.id.id_draw_tips_view;
      RecyclerView drawTipsView = ViewBindings.findChildViewById(rootView, id);
      if (drawTipsView != null) {
        id = R.id.img_star_icon;
        ImageView imgStarIcon = ViewBindings.findChildViewById(rootView, id);
        if (imgStarIcon != null) {
          id = R.id.tv_header_title;
          TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
          if (tvHeaderTitle != null) {
            // The cast requires the layout root to be a ConstraintLayout.
            return new AdapterAiDrawingChatTopBinding((ConstraintLayout) rootView, drawTipsView);
          }
        }
      }
    }
    // Example: if only tv_header_title is missing, three checks pass and the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
