/*
 * Wraps the adapter_ai_drawing_chat layout, whose root is a LinearLayout, in final references to
 * fifteen of its child views. inflate builds the tree from the layout and hands the root to bind.
 * bind checks sixteen ids in a fixed nesting order. It returns a new binding only when every
 * lookup succeeds and otherwise throws with the name of the first missing id.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.view.ShadowCardView;

/**
 * The fields group by name into chat, fail, loading and image views, plus the delete and refuse
 * frames. Each maps one-to-one to an id with the same stem, for example aiDrawingImageBg to
 * id_ai_drawing_image_bg.
 */
public final class AdapterAiDrawingChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView aiDrawingChatSelect;

  @NonNull
  public final TextView aiDrawingChatText;

  @NonNull
  public final ConstraintLayout aiDrawingChatTextView;

  @NonNull
  public final ConstraintLayout aiDrawingChatView;

  @NonNull
  public final ImageView aiDrawingFailImage;

  @NonNull
  public final TextView aiDrawingFailText;

  @NonNull
  public final LinearLayout aiDrawingFailView;

  @NonNull
  public final ImageView aiDrawingImage;

  /**
   * Typed as plain View, so whatever widget class sits at id_ai_drawing_image_bg is accepted
   * without a cast failure.
   */
  @NonNull
  public final View aiDrawingImageBg;

  @NonNull
  public final ImageView aiDrawingImageSelect;

  /**
   * ShadowCardView comes from the app's view package. The view at id_ai_drawing_layout must be
   * that class or bind throws ClassCastException.
   */
  @NonNull
  public final ShadowCardView aiDrawingLayout;

  @NonNull
  public final ImageView aiDrawingLoadingImage;

  @NonNull
  public final TextView aiDrawingLoadingText;

  @NonNull
  public final FrameLayout deleteFrame;

  @NonNull
  public final FrameLayout refuseFrame;

  /**
   * The constructor takes sixteen arguments in the same order bind passes them. Several neighbours
   * share a type (ImageView, TextView, ConstraintLayout, FrameLayout), so a swap between
   * same-typed parameters would still compile but would mis-wire the fields.
   */
  public AdapterAiDrawingChatBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView aiDrawingChatSelect, @NonNull TextView aiDrawingChatText,
      @NonNull ConstraintLayout aiDrawingChatTextView, @NonNull ConstraintLayout aiDrawingChatView,
      @NonNull ImageView aiDrawingFailImage, @NonNull TextView aiDrawingFailText,
      @NonNull LinearLayout aiDrawingFailView, @NonNull ImageView aiDrawingImage,
      @NonNull View aiDrawingImageBg, @NonNull ImageView aiDrawingImageSelect,
      @NonNull ShadowCardView aiDrawingLayout, @NonNull ImageView aiDrawingLoadingImage,
      @NonNull TextView aiDrawingLoadingText, @NonNull FrameLayout deleteFrame,
      @NonNull FrameLayout refuseFrame) {
    this.rootLayout = rootLayout;
    this.aiDrawingChatSelect = aiDrawingChatSelect;
    this.aiDrawingChatText = aiDrawingChatText;
    this.aiDrawingChatTextView = aiDrawingChatTextView;
    this.aiDrawingChatView = aiDrawingChatView;
    this.aiDrawingFailImage = aiDrawingFailImage;
    this.aiDrawingFailText = aiDrawingFailText;
    this.aiDrawingFailView = aiDrawingFailView;
    this.aiDrawingImage = aiDrawingImage;
    this.aiDrawingImageBg = aiDrawingImageBg;
    this.aiDrawingImageSelect = aiDrawingImageSelect;
    this.aiDrawingLayout = aiDrawingLayout;
    this.aiDrawingLoadingImage = aiDrawingLoadingImage;
    this.aiDrawingLoadingText = aiDrawingLoadingText;
    this.deleteFrame = deleteFrame;
    this.refuseFrame = refuseFrame;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AdapterAiDrawingChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAiDrawingChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView separately means bind always gets the
    // inflated layout root itself. Passing true would return the parent instead, and bind's
    // LinearLayout cast would then apply to the wrong view.
    View root = inflater.inflate(R.layout.adapter_ai_drawing_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAiDrawingChatBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, which is reported when it is missing
    int id = R.id.id_ai_drawing_chat_layout;
    // The RelativeLayout under id_ai_drawing_chat_layout is required here but is not passed to the
    // constructor. The binding has no field for it; only its presence is enforced.
    RelativeLayout aiChatLayout = ViewBindings.findChildViewById(rootView, id);
    if (aiChatLayout != null) {
      id = R.id.id_ai_drawing_chat_select;
      ImageView aiDrawingChatSelect = ViewBindings.findChildViewById(rootView, id);
      if (aiDrawingChatSelect != null) {
        id = R.id.id_ai_drawing_chat_text;
        TextView aiDrawingChatText = ViewBindings.findChildViewById(rootView, id);
        if (aiDrawingChatText != null) {
          id = R.id.id_ai_drawing_chat_text_view;
          ConstraintLayout aiDrawingChatTextView = ViewBindings.findChildViewById(rootView, id);
          if (aiDrawingChatTextView != null) {
            id = R.id.id_ai_drawing_chat_view;
            ConstraintLayout aiDrawingChatView = ViewBindings.findChildViewById(rootView, id);
            if (aiDrawingChatView != null) {
              id = R.id.id_ai_drawing_fail_image;
              ImageView aiDrawingFailImage = ViewBindings.findChildViewById(rootView, id);
              if (aiDrawingFailImage != null) {
                id = R.id.id_ai_drawing_fail_text;
                TextView aiDrawingFailText = ViewBindings.findChildViewById(rootView, id);
                if (aiDrawingFailText != null) {
                  id = R.id.id_ai_drawing_fail_view;
                  LinearLayout aiDrawingFailView = ViewBindings.findChildViewById(rootView, id);
                  if (aiDrawingFailView != null) {
                    id = R.id.id_ai_drawing_image;
                    ImageView aiDrawingImage = ViewBindings.findChildViewById(rootView, id);
                    if (aiDrawingImage != null) {
                      id = R.id.id_ai_drawing_image_bg;
                      // Children of the root are searched in order, so when two descendants share
                      // an id, the one in the earlier child subtree is the one bound.
                      View aiDrawingImageBg = ViewBindings.findChildViewById(rootView, id);
                      if (aiDrawingImageBg != null) {
                        id = R.id.id_ai_drawing_image_select;
                        ImageView aiDrawingImageSelect = ViewBindings.findChildViewById(rootView, id);
                        if (aiDrawingImageSelect != null) {
                          id = R.id.id_ai_drawing_layout;
                          ShadowCardView aiDrawingLayout = ViewBindings.findChildViewById(rootView, id);
                          if (aiDrawingLayout != null) {
                            id = R.id.id_ai_drawing_loading_image;
                            ImageView aiDrawingLoadingImage = ViewBindings.findChildViewById(rootView, id);
                            if (aiDrawingLoadingImage != null) {
                              id = R.id.id_ai_drawing_loading_text;
                              TextView aiDrawingLoadingText = ViewBindings.findChildViewById(rootView, id);
                              if (aiDrawingLoadingText != null) {
                                id = R.id.id_delete_frame;
                                FrameLayout deleteFrame = ViewBindings.findChildViewById(rootView, id);
                                if (deleteFrame != null) {
                                  id = R.id.id_refuse_frame;
                                  FrameLayout refuseFrame = ViewBindings.findChildViewById(rootView, id);
                                  if (refuseFrame != null) {
                                    // All sixteen lookups succeeded. The cast requires the layout
                                    // root to be a LinearLayout.
                                    return new AdapterAiDrawingChatBinding((LinearLayout) rootView, aiDrawingChatSelect, aiDrawingChatText, aiDrawingChatTextView, aiDrawingChatView, aiDrawingFailImage, aiDrawingFailText, aiDrawingFailView, aiDrawingImage, aiDrawingImageBg, aiDrawingImageSelect, aiDrawingLayout, aiDrawingLoadingImage, aiDrawingLoadingText, deleteFrame, refuseFrame);
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if only the refuse frame is missing, all fifteen earlier checks pass, id ends as
    // id_refuse_frame, and the message names that resource. getResourceName itself throws
    // Resources.NotFoundException for an id with no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
