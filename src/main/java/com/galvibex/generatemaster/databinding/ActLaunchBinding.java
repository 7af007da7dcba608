package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout act_launch.xml.
 */
public final class ActLaunchBinding implements ViewBinding {
  /**
   * The root view of the layout, which is the constraint layout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The icon image filter view.
   */
  @NonNull
  public final ImageFilterView imgIcon;

  /**
   * Stores the views as given and does no checks; bind is the path that verifies the required view
   * exists.
   */
  public ActLaunchBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageFilterView imgIcon) {
    this.rootLayout = rootLayout;
    this.imgIcon = imgIcon;
  }

  /**
   * Returns the same view that was passed to bind as the root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates the layout and creates a new instance of ActLaunchBinding.
   *
   * @param inflater The inflater to create the view.
   * @return A new instance of ActLaunchBinding.
   */
  @NonNull
  public static ActLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout with the specified parent container and creates a new instance of ActLaunchBinding.
   *
   * @param inflater The inflater to create the view.
   * @param parent The parent view group.
   * @param attachToParent Whether to attach the view to the parent container.
   * @return A new instance of ActLaunchBinding.
   */
  @NonNull
  public static ActLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is always passed here: with true the inflater would return the parent, and bind would
    // then receive the parent instead of the layout's own root. Attaching is done afterwards with
    // addView.
    View root = inflater.inflate(R.layout.act_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind casts the root to ConstraintLayout, so act_launch's root must stay one, or bind throws
    // ClassCastException.
    return bind(root);
  }

  /**
   * Binds the specified view hierarchy to an instance of ActLaunchBinding.
   *
   * @param rootView The root view of the hierarchy to bind.
   * @return An instance of ActLaunchBinding representing the bound hierarchy.
   * @throws NullPointerException if any required views are missing.
   */
  @NonNull
  public static ActLaunchBinding bind(@NonNull View rootView) {
    // The body references the R.id.img_icon view using the ID.
    int id = R.id.img_icon;

    // Attempts to find the view with the specified ID recursively in the root view.
    ImageFilterView imgIcon = AppUtils.findViewByIdRecursive(rootView, id);

    // Checks if the view is missing and throws a NullPointerException if so.
    if (imgIcon == null) {

      // Retrieves the resource name of the missing view ID.
      String missingId = rootView.getResources().getResourceName(id);

      // Throws a NullPointerException with details about the missing view.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Creates a new instance of ActLaunchBinding if the view is successfully found.
    return new ActLaunchBinding((ConstraintLayout) rootView, imgIcon);
  }
}
