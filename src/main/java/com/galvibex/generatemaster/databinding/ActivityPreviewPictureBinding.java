/*
 * Holds typed references to the views of the activity_preview_picture layout so callers can reach
 * them without their own lookups. The inflate overloads build the view tree from that layout and
 * hand its root to bind. bind finds each required child by id and either returns a binding holding
 * them all or throws an exception naming the first id it could not find. Instances keep no other
 * state, and every field is final and set once in the constructor.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.view.CommonTitleView;
import com.galvibex.generatemaster.view.PlayVideoPopView;

/**
 * Each field is a child found by id inside the root ConstraintLayout. For example,
 * previewImagePager comes from id_preview_image_vp and shareView from id_Share_view.
 */
public final class ActivityPreviewPictureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout createVideoView;

  @NonNull
  public final LinearLayout descriptorView;

  @NonNull
  public final PlayVideoPopView playVideoPopView;

  @NonNull
  public final ViewPager2 previewImagePager;

  @NonNull
  public final LinearLayout regenerateView;

  @NonNull
  public final LinearLayout saveView;

  @NonNull
  public final LinearLayout shareView;

  @NonNull
  public final CommonTitleView titleView;

  /**
   * bind passes its arguments by position, so this parameter order must match the call in bind,
   * with titleView second even though it is assigned last. Swapping two LinearLayout parameters
   * would still compile but would wire the wrong rows to the fields.
   */
  public ActivityPreviewPictureBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CommonTitleView titleView, @NonNull LinearLayout createVideoView,
      @NonNull LinearLayout descriptorView, @NonNull PlayVideoPopView playVideoPopView,
      @NonNull ViewPager2 previewImagePager, @NonNull LinearLayout regenerateView,
      @NonNull LinearLayout saveView, @NonNull LinearLayout shareView) {
    this.rootLayout = rootLayout;
    this.createVideoView = createVideoView;
    this.descriptorView = descriptorView;
    this.playVideoPopView = playVideoPopView;
    this.previewImagePager = previewImagePager;
    this.regenerateView = regenerateView;
    this.saveView = saveView;
    this.shareView = shareView;
    this.titleView = titleView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so the inflater uses parent only to build layout params and returns the
    // layout root itself rather than the parent. Attachment is done by the explicit addView below,
    // so bind runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_preview_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewPictureBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, which is reported when it is missing
    int id = R.id.id_bottom_view;
    // Lookups run in a fixed order and stop at the first null, and the bottom view is only checked
    // for presence. ViewBindings.findChildViewById searches only beneath rootView, so the root's
    // own id never matches.
    ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
    if (bottomView != null) {
      id = R.id.id_common_title;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView != null) {
        id = R.id.id_create_video_view;
        LinearLayout createVideoView = ViewBindings.findChildViewById(rootView, id);
        if (createVideoView != null) {
          id = R.id.id_descriptor_view;
          LinearLayout descriptorView = ViewBindings.findChildViewById(rootView, id);
          if (descriptorView != null) {
            id = R.id.id_play_video_pop_view;
            PlayVideoPopView playVideoPopView = ViewBindings.findChildViewById(rootView, id);
            if (playVideoPopView != null) {
              id = R.id.id_preview_image_vp;
              ViewPager2 previewImagePager = ViewBindings.findChildViewById(rootView, id);
              if (previewImagePager != null) {
                id = R.id.id_regenerate_view;
                LinearLayout regenerateView = ViewBindings.findChildViewById(rootView, id);
                if (regenerateView != null) {
                  id = R.id.id_save_view;
                  LinearLayout saveView = ViewBindings.findChildViewById(rootView, id);
                  if (saveView != null) {
                    id = R.id.id_Share_view;
                    LinearLayout shareView = ViewBindings.findChildViewById(rootView, id);
                    if (shareView != null) {
                      // Reached only when all nine lookups succeeded. The cast requires rootView
                      // to be a ConstraintLayout and throws ClassCastException otherwise.
                      return new ActivityPreviewPictureBinding((ConstraintLayout) rootView, titleView, createVideoView, descriptorView, playVideoPopView, previewImagePager, regenerateView, saveView, shareView);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: with the bottom and title views present but no create-video view, the chain stops
    // at id_create_video_view and the message names that resource. The later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
