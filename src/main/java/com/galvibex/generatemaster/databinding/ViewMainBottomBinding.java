/*
 * Wraps the inflated bottom bar layout and exposes its views as final fields. The layout has five
 * entries, and each entry is a LinearLayout holding an ImageView and a TextView. Callers get an
 * instance from inflate, which builds the hierarchy from R.layout.view_main_bottom and passes its
 * root to bind, or by calling bind directly on an existing root. bind resolves all fifteen child
 * views before it calls the constructor, so a returned binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;

public final class ViewMainBottomBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind requires the view it receives to be a LinearLayout and
   * casts it without checking first.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView aiDialogueIcon;

  @NonNull
  public final TextView aiDialogueText;

  @NonNull
  public final LinearLayout aiDialogueView;

  @NonNull
  public final ImageView aiDrawingIcon;

  @NonNull
  public final TextView aiDrawingText;

  @NonNull
  public final LinearLayout aiDrawingView;

  @NonNull
  public final ImageView meIcon;

  @NonNull
  public final TextView meText;

  @NonNull
  public final LinearLayout meView;

  @NonNull
  public final ImageView soulCompanionIcon;

  @NonNull
  public final TextView soulCompanionText;

  @NonNull
  public final LinearLayout soulCompanionView;

  @NonNull
  public final ImageView tucsonVideoIcon;

  @NonNull
  public final TextView tucsonVideoText;

  @NonNull
  public final LinearLayout tucsonVideoView;

  /**
   * Takes the root first, then each entry's icon, text and container in the order the fields are
   * declared. bind supplies them in that same order.
   */
  public ViewMainBottomBinding(@NonNull LinearLayout root, @NonNull ImageView aiDialogueIcon,
      @NonNull TextView aiDialogueText, @NonNull LinearLayout aiDialogueView,
      @NonNull ImageView aiDrawingIcon, @NonNull TextView aiDrawingText,
      @NonNull LinearLayout aiDrawingView, @NonNull ImageView meIcon, @NonNull TextView meText,
      @NonNull LinearLayout meView, @NonNull ImageView soulCompanionIcon,
      @NonNull TextView soulCompanionText, @NonNull LinearLayout soulCompanionView,
      @NonNull ImageView tucsonVideoIcon, @NonNull TextView tucsonVideoText,
      @NonNull LinearLayout tucsonVideoView) {
    this.root = root;
    this.aiDialogueIcon = aiDialogueIcon;
    this.aiDialogueText = aiDialogueText;
    this.aiDialogueView = aiDialogueView;
    this.aiDrawingIcon = aiDrawingIcon;
    this.aiDrawingText = aiDrawingText;
    this.aiDrawingView = aiDrawingView;
    this.meIcon = meIcon;
    this.meText = meText;
    this.meView = meView;
    this.soulCompanionIcon = soulCompanionIcon;
    this.soulCompanionText = soulCompanionText;
    this.soulCompanionView = soulCompanionView;
    this.tucsonVideoIcon = tucsonVideoIcon;
    this.tucsonVideoText = tucsonVideoText;
    this.tucsonVideoView = tucsonVideoView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ViewMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // parent until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can resolve layout parameters; attaching is always
    // false here. Attaching separately below means bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.view_main_bottom, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainBottomBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call. At that
    // point id still holds the ID that was just looked up, and the code after the block turns it
    // into a name.
    missingId: {
      id = R.id.id_ai_dialogue_icon;
      // A child of the wrong widget type raises ClassCastException here rather than the
      // missing-view error.
      ImageView aiDialogueIcon = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
      if (aiDialogueIcon == null) {
        break missingId;
      }

      id = R.id.id_ai_dialogue_text;
      TextView aiDialogueText = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (aiDialogueText == null) {
        break missingId;
      }

      id = R.id.id_ai_dialogue_view;
      LinearLayout aiDialogueView = (LinearLayout) AppUtils.findViewByIdRecursive(rootView, id);
      if (aiDialogueView == null) {
        break missingId;
      }

      id = R.id.id_ai_drawing_icon;
      ImageView aiDrawingIcon = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
      if (aiDrawingIcon == null) {
        break missingId;
      }

      id = R.id.id_ai_drawing_text;
      TextView aiDrawingText = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (aiDrawingText == null) {
        break missingId;
      }

      id = R.id.id_ai_drawing_view;
      LinearLayout aiDrawingView = (LinearLayout) AppUtils.findViewByIdRecursive(rootView, id);
      if (aiDrawingView == null) {
        break missingId;
      }

      id = R.id.id_me_icon;
      ImageView meIcon = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
      if (meIcon == null) {
        break missingId;
      }

      id = R.id.id_me_text;
      TextView meText = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (meText == null) {
        break missingId;
      }

      id = R.id.id_me_view;
      LinearLayout meView = (LinearLayout) AppUtils.findViewByIdRecursive(rootView, id);
      if (meView == null) {
        break missingId;
      }

      id = R.id.id_soul_companion_icon;
      ImageView soulCompanionIcon = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
      if (soulCompanionIcon == null) {
        break missingId;
      }

      id = R.id.id_soul_companion_text;
      TextView soulCompanionText = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (soulCompanionText == null) {
        break missingId;
      }

      id = R.id.id_soul_companion_view;
      LinearLayout soulCompanionView = (LinearLayout) AppUtils.findViewByIdRecursive(rootView, id);
      if (soulCompanionView == null) {
        break missingId;
      }

      id = R.id.id_tucson_video_icon;
      ImageView tucsonVideoIcon = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
      if (tucsonVideoIcon == null) {
        break missingId;
      }

      id = R.id.id_tucson_video_text;
      TextView tucsonVideoText = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (tucsonVideoText == null) {
        break missingId;
      }

      id = R.id.id_tucson_video_view;
      LinearLayout tucsonVideoView = (LinearLayout) AppUtils.findViewByIdRecursive(rootView, id);
      if (tucsonVideoView == null) {
        break missingId;
      }

      // Runs only when all fifteen lookups returned non-null. For example, if id_me_text were
      // absent, the checks would stop right after meIcon was found, and this line would not run.
      return new ViewMainBottomBinding((LinearLayout) rootView, aiDialogueIcon, aiDialogueText,
          aiDialogueView, aiDrawingIcon, aiDrawingText, aiDrawingView, meIcon, meText, meView,
          soulCompanionIcon, soulCompanionText, soulCompanionView, tucsonVideoIcon,
          tucsonVideoText, tucsonVideoView);
    }
    // Converts the numeric ID into its full resource name, in package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked exception on the first absent child, and children after
    // it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
