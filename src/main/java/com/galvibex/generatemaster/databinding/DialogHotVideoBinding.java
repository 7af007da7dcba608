/*
 * Builds a typed holder for the views of the dialog_hot_video layout. Both inflate overloads
 * create the view tree and pass its root to bind. bind searches below that root for each required
 * id in a fixed order. It either returns a binding with final references to five child views and
 * the root, or throws an exception that names the first id it could not find.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AppUtils;

import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.galvibex.generatemaster.R;

public final class DialogHotVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dialogClose;

  @NonNull
  public final PlayerView hotVideo;

  @NonNull
  public final TextView hotVideoBtn;

  @NonNull
  public final TextView hotVideoDesc;

  @NonNull
  public final ImageView idHotVideoImage;

  /**
   * Stores the views as given, without checking them; bind is the path that proves each one
   * exists. The last parameter is kept in the field idHotVideoImage.
   */
  public DialogHotVideoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout dialogClose,
      @NonNull PlayerView hotVideo, @NonNull TextView hotVideoBtn, @NonNull TextView hotVideoDesc,
      @NonNull ImageView hotVideoImage) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.hotVideo = hotVideo;
    this.hotVideoBtn = hotVideoBtn;
    this.hotVideoDesc = hotVideoDesc;
    this.idHotVideoImage = hotVideoImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHotVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false lets it build layout params that suit
    // that parent without adding the view; the view is added below only on request.
    View root = inflater.inflate(R.layout.dialog_hot_video, parent, false);
    // A true flag with a null parent fails on the next line with a NullPointerException, so
    // attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the construction at its end,
    // leaving id holding the id that failed.
    missingId: {
      id = R.id.id_card_view;
      // The card view must exist for bind to succeed, even though the binding keeps no reference
      // to it.
      CardView idCardView = (CardView) AppUtils.findViewByIdRecursive(rootView, id);
      if (idCardView == null) {
        break missingId;
      }

      id = R.id.id_dialog_close;
      FrameLayout dialogClose = (FrameLayout) AppUtils.findViewByIdRecursive(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.id_hot_video;
      PlayerView hotVideo = (PlayerView) AppUtils.findViewByIdRecursive(rootView, id);
      if (hotVideo == null) {
        break missingId;
      }

      id = R.id.id_hot_video_btn;
      TextView hotVideoBtn = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (hotVideoBtn == null) {
        break missingId;
      }

      id = R.id.id_hot_video_desc;
      TextView hotVideoDesc = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (hotVideoDesc == null) {
        break missingId;
      }

      id = R.id.id_hot_video_image;
      ImageView hotVideoImage = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
      if (hotVideoImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new DialogHotVideoBinding((ConstraintLayout) rootView, dialogClose, hotVideo,
          hotVideoBtn, hotVideoDesc, hotVideoImage);
    }
    // This line is reached only after a break. getResourceName turns the number into a full name
    // such as package:id/id_hot_video. If several views are missing, only the first in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
