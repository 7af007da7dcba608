/*
 * Binds the activity_guide layout and exposes its tvNext text view and its ViewPager2 as typed
 * fields. Each inflate overload creates the view tree and passes its root to bind, which resolves
 * both views in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNext,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tvNext = tvNext;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from its layout_ attributes at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the explicit addView does, so attachToParent
    // true with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvNext;
      TextView tvNext = AppUtils.findViewByIdRecursive(rootView, R.id.tvNext);
      if (tvNext == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager2 viewPager = AppUtils.findViewByIdRecursive(rootView, R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both lookups are non-null; the root must also be a ConstraintLayout, or
      // the cast throws.
      return new ActivityGuideBinding((ConstraintLayout) rootView, tvNext, viewPager);
    }
    // If tvNext is missing, the message names tvNext even when viewPager is absent too, since
    // tvNext is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
