/*
 * Binds the view tree of the act_play_video resource to fourteen typed fields: the root
 * ConstraintLayout, a CommonTitleView, an ExoPlayer PlayerView, a ProgressBar, a SeekBar, two
 * TextViews, two ImageViews, a PlayVideoPopView and four LinearLayouts. inflate builds the tree
 * from that layout and hands it to bind. bind resolves fourteen view IDs in a fixed order and
 * casts each result to its widget type. The first lookup that returns null ends the sequence with
 * a NullPointerException naming that ID. If all resolve, bind returns a new binding whose root is
 * the view it was given.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AppUtils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.view.CommonTitleView;
import com.galvibex.generatemaster.view.PlayVideoPopView;

import androidx.viewbinding.ViewBinding;

/** A view binding for the `act_play_video.xml` layout resource. */
public final class ActPlayVideoBinding implements ViewBinding {
  /** The root view. */
  public final ConstraintLayout root;

  /** The view at R.id.id_common_title. */
  public final CommonTitleView commonTitle;

  /** The view at R.id.id_descriptor_view. */
  public final LinearLayout descriptorView;

  /** The view at R.id.id_end_time. */
  public final TextView endTime;

  /** The view at R.id.id_play_pause. */
  public final ImageView playPause;

  /** The view at R.id.id_play_video_pop_view. */
  public final PlayVideoPopView playVideoPopView;

  /** The view at R.id.id_player_view. */
  public final PlayerView playerView;

  /** The view at R.id.id_progress_bar. */
  public final ProgressBar progressBar;

  /** The view at R.id.id_regenerate_view. */
  public final LinearLayout regenerateView;

  /** The view at R.id.id_save_view. */
  public final LinearLayout saveView;

  /** The view at R.id.id_seek_bar. */
  public final SeekBar seekBar;

  /** The view at R.id.id_Share_view. */
  public final LinearLayout shareView;

  /** The view at R.id.id_start_time. */
  public final TextView startTime;

  /** The view at R.id.img_watermark. */
  public final ImageView watermark;

  /**
   * Assigns each argument to the field in the same position without any check. Null checks happen
   * only in bind, so direct callers must supply non-null views themselves.
   */
  public ActPlayVideoBinding(ConstraintLayout root, CommonTitleView commonTitle,
      LinearLayout descriptorView, TextView endTime, ImageView playPause,
      PlayVideoPopView playVideoPopView, PlayerView playerView, ProgressBar progressBar,
      LinearLayout regenerateView, LinearLayout saveView, SeekBar seekBar, LinearLayout shareView,
      TextView startTime, ImageView watermark) {
    this.root = root;
    this.commonTitle = commonTitle;
    this.descriptorView = descriptorView;
    this.endTime = endTime;
    this.playPause = playPause;
    this.playVideoPopView = playVideoPopView;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.regenerateView = regenerateView;
    this.saveView = saveView;
    this.seekBar = seekBar;
    this.shareView = shareView;
    this.startTime = startTime;
    this.watermark = watermark;
  }

  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root gets no parent-derived layout params and must be
    // added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by the addView below rather than by the inflater. So parent must
    // be non-null whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.act_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. Its cast happens only in the final constructor call, so a
   * root of another type passes all fourteen lookups and then throws ClassCastException.
   */
  @NonNull
  public static ActPlayVideoBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still naming it. For example, if
    // R.id.id_seek_bar is absent, the ten lookups before it pass, id holds R.id.id_seek_bar at the
    // break, and the thrown message names that resource.
    missingId: {
      // The lookup order decides which ID is reported when several are absent. If both
      // id_bottom_view and img_watermark are missing, only id_bottom_view appears in the message,
      // because it is checked first.
      id = R.id.id_bottom_view;
      ConstraintLayout bottomView = (ConstraintLayout) AppUtils.findViewByIdRecursive(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.id_common_title;
      CommonTitleView commonTitle = (CommonTitleView) AppUtils.findViewByIdRecursive(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.id_descriptor_view;
      LinearLayout descriptorView = (LinearLayout) AppUtils.findViewByIdRecursive(rootView, id);
      if (descriptorView == null) {
        break missingId;
      }

      id = R.id.id_end_time;
      TextView endTime = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.id_play_pause;
      ImageView playPause = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.id_play_video_pop_view;
      // The helper's result is cast to PlayVideoPopView, so a view of another class under this ID
      // throws ClassCastException here instead of being reported as missing.
      PlayVideoPopView playVideoPopView =
          (PlayVideoPopView) AppUtils.findViewByIdRecursive(rootView, id);
      if (playVideoPopView == null) {
        break missingId;
      }

      id = R.id.id_player_view;
      PlayerView playerView = (PlayerView) AppUtils.findViewByIdRecursive(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.id_progress_bar;
      ProgressBar progressBar = (ProgressBar) AppUtils.findViewByIdRecursive(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.id_regenerate_view;
      LinearLayout regenerateView = (LinearLayout) AppUtils.findViewByIdRecursive(rootView, id);
      if (regenerateView == null) {
        break missingId;
      }

      id = R.id.id_save_view;
      LinearLayout saveView = (LinearLayout) AppUtils.findViewByIdRecursive(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.id_seek_bar;
      SeekBar seekBar = (SeekBar) AppUtils.findViewByIdRecursive(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.id_Share_view;
      LinearLayout shareView = (LinearLayout) AppUtils.findViewByIdRecursive(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.id_start_time;
      TextView startTime = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.img_watermark;
      ImageView watermark = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      return new ActPlayVideoBinding((ConstraintLayout) rootView, commonTitle, descriptorView,
          endTime, playPause, playVideoPopView, playerView, progressBar, regenerateView, saveView,
          seekBar, shareView, startTime, watermark);
    }
    // Runs only after a break. getResourceName maps the numeric ID to the package:type/entry name
    // used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
