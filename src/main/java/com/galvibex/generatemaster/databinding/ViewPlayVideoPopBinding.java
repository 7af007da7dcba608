/*
 * Binds the R.layout.view_play_video_pop layout and exposes its ConstraintLayout root, two
 * LinearLayout rows and a Space as final fields. Instances come from inflate, which creates the
 * hierarchy and calls bind, or from calling bind directly on an existing root. bind checks the
 * children in declaration order and throws on the first one that is absent.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;

public final class ViewPlayVideoPopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout deleteLinear;

  @NonNull
  public final LinearLayout reportLinear;

  /**
   * A Space only takes up room in the layout, but bind still treats it as required. Removing it
   * from the layout therefore makes binding fail.
   */
  @NonNull
  public final Space space;

  public ViewPlayVideoPopBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout deleteLinear, @NonNull LinearLayout reportLinear,
      @NonNull Space space) {
    this.root = root;
    this.deleteLinear = deleteLinear;
    this.reportLinear = reportLinear;
    this.space = space;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ViewPlayVideoPopBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attachment, leaving the caller to decide where
    // the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayVideoPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually afterwards, so bind sees the popup's own root even
    // when a parent is given.
    View root = inflater.inflate(R.layout.view_play_video_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayVideoPopBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.id_delete_linear;
      LinearLayout deleteLinear = (LinearLayout) AppUtils.findViewByIdRecursive(rootView, id);
      if (deleteLinear == null) {
        break missingId;
      }

      id = R.id.id_report_linear;
      LinearLayout reportLinear = (LinearLayout) AppUtils.findViewByIdRecursive(rootView, id);
      if (reportLinear == null) {
        break missingId;
      }

      id = R.id.id_space;
      Space space = (Space) AppUtils.findViewByIdRecursive(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new ViewPlayVideoPopBinding((ConstraintLayout) rootView, deleteLinear, reportLinear,
          space);
    }
    // Reached only through a break, with id holding the lookup that returned null. For example, it
    // holds id_report_linear when the delete row was found but the report row was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
