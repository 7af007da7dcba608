/*
 * Wraps the fragment_guide_video layout and checks that each required child exists, but keeps only
 * the root ConstraintLayout. Callers that need the player view or the text views must look them up
 * again from getRoot(). bind stops at the first missing id and throws with its resource name.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.galvibex.generatemaster.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentGuideVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes only the root, because bind passes nothing else.
   */
  public FragmentGuideVideoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params without attaching. The inflater then returns
    // this layout's root, which bind needs, and attachment happens only through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guide_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideVideoBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that the message after the block names the first missing
    // view.
    int id;
    missingId: {
      id = R.id.img_music_sound;
      ImageView imgMusicSound = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicSound == null) {
        break missingId;
      }

      id = R.id.ll_dot_position1;
      LinearLayoutCompat llDotPosition1 = ViewBindings.findChildViewById(rootView, id);
      if (llDotPosition1 == null) {
        break missingId;
      }

      id = R.id.ll_dot_position2;
      LinearLayoutCompat llDotPosition2 = ViewBindings.findChildViewById(rootView, id);
      if (llDotPosition2 == null) {
        break missingId;
      }

      id = R.id.ll_dot_position3;
      LinearLayoutCompat llDotPosition3 = ViewBindings.findChildViewById(rootView, id);
      if (llDotPosition3 == null) {
        break missingId;
      }

      id = R.id.ll_dot_position4;
      LinearLayoutCompat llDotPosition4 = ViewBindings.findChildViewById(rootView, id);
      if (llDotPosition4 == null) {
        break missingId;
      }

      // The assignment casts to the ExoPlayer UI PlayerView, so a view with this id of another
      // type throws a ClassCastException rather than being reported missing.
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. The eight views found above are not kept.
      return new FragmentGuideVideoBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
