/*
 * Binds the shared title bar layout, a LinearLayout holding left and right FrameLayout click areas
 * with their ImageView icons, a title TextView and a Space. inflate creates the bar and passes it
 * to bind. bind resolves six ids in order and builds the binding only when all are present;
 * otherwise it throws for the first missing id. The fields let callers reach the title, the icons
 * and the click areas without repeating the lookups.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.galvibex.generatemaster.R;

import androidx.viewbinding.ViewBinding;

/**
 * <p>
 * 通用标题栏
 */
public final class ViewCommonTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout clickLeft;

  @NonNull
  public final ImageView clickLeftIcon;

  @NonNull
  public final FrameLayout clickRight;

  @NonNull
  public final ImageView clickRightIcon;

  @NonNull
  public final TextView commonTitle;

  /**
   * Holds the android.widget.Space under id_space; a Space draws nothing and only takes up room in
   * the bar.
   */
  @NonNull
  public final Space space;

  public ViewCommonTitleBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout clickLeft,
      @NonNull ImageView clickLeftIcon, @NonNull FrameLayout clickRight,
      @NonNull ImageView clickRightIcon, @NonNull TextView commonTitle, @NonNull Space space) {
    this.rootView = rootView;
    this.clickLeft = clickLeft;
    this.clickLeftIcon = clickLeftIcon;
    this.clickRight = clickRight;
    this.clickRightIcon = clickRightIcon;
    this.commonTitle = commonTitle;
    this.space = space;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the bar gets no layout params from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the bar's own LinearLayout rather than parent,
    // and bind must receive that LinearLayout.
    View root = inflater.inflate(R.layout.view_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go left area, left icon, right area, right icon, title, space. A bar missing both
    // id_click_right_icon and id_common_title fails naming id_click_right_icon, the earlier one.
    missingId: {
      id = R.id.id_click_left;
      FrameLayout idClickLeft = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (idClickLeft == null) {
        break missingId;
      }

      id = R.id.id_click_left_icon;
      ImageView idClickLeftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (idClickLeftIcon == null) {
        break missingId;
      }

      id = R.id.id_click_right;
      FrameLayout idClickRight = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (idClickRight == null) {
        break missingId;
      }

      id = R.id.id_click_right_icon;
      ImageView idClickRightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (idClickRightIcon == null) {
        break missingId;
      }

      id = R.id.id_common_title;
      TextView idCommonTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idCommonTitle == null) {
        break missingId;
      }

      id = R.id.id_space;
      Space idSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (idSpace == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewCommonTitleBinding((LinearLayout) rootView, idClickLeft, idClickLeftIcon,
          idClickRight, idClickRightIcon, idCommonTitle, idSpace);
    }
    // getResourceName turns the failed id into package:type/entry form, e.g.
    // "com.galvibex.generatemaster:id/id_space".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
