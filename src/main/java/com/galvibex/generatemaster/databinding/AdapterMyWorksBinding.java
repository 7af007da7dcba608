/*
 * Binds the adapter_my_works layout. bind requires the work image and the selection icon, checked
 * in that order, and stores both with the root. The first one missing is reported by resource name
 * in a NullPointerException.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvibex.generatemaster.R;

public final class AdapterMyWorksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * image holds id_my_works_image, and selectIcon below holds id_my_works_sel.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView selectIcon;

  public AdapterMyWorksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idMyWorksImage, @NonNull ImageView idMyWorksSel) {
    this.rootView = rootView;
    this.image = idMyWorksImage;
    this.selectIcon = idMyWorksSel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; parent only shapes its layout params.
    View root = inflater.inflate(R.layout.adapter_my_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyWorksBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // If both ids are missing, the message names id_my_works_image, since it is checked first.
      ImageView idMyWorksImage = ViewBindings.findChildViewById(rootView, R.id.id_my_works_image);
      if (idMyWorksImage == null) {
        id = R.id.id_my_works_image;
        break missingId;
      }

      ImageView idMyWorksSel = ViewBindings.findChildViewById(rootView, R.id.id_my_works_sel);
      if (idMyWorksSel == null) {
        id = R.id.id_my_works_sel;
        break missingId;
      }

      // The root cast runs only after both images are found, so a wrong root class shows up as
      // ClassCastException.
      return new AdapterMyWorksBinding((ConstraintLayout) rootView, idMyWorksImage, idMyWorksSel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
