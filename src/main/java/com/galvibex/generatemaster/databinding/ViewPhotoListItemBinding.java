/*
 * Binds the photo list item layout, whose ConstraintLayout root holds an ImageFilterView, an
 * ImageView and a plain View, and keeps each as a final field. inflate builds the hierarchy from
 * R.layout.view_photo_list_item and hands its root to bind. bind resolves the three children in
 * order and throws on the first one that is absent.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;

public final class ViewPhotoListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageFilterView photoListItemImage;

  @NonNull
  public final ImageView photoListItemSel;

  @NonNull
  public final View photoListItemTop;

  public ViewPhotoListItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageFilterView photoListItemImage, @NonNull ImageView photoListItemSel,
      @NonNull View photoListItemTop) {
    this.root = root;
    this.photoListItemImage = photoListItemImage;
    this.photoListItemSel = photoListItemSel;
    this.photoListItemTop = photoListItemTop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ViewPhotoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView call below rather than by the inflater, so bind
    // gets the item root. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.view_photo_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoListItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.id_photo_list_item_image;
      ImageFilterView photoListItemImage = (ImageFilterView) AppUtils.findViewByIdRecursive(rootView, id);
      if (photoListItemImage == null) {
        break missingId;
      }

      id = R.id.id_photo_list_item_sel;
      ImageView photoListItemSel = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
      if (photoListItemSel == null) {
        break missingId;
      }

      id = R.id.id_photo_list_item_top;
      // There is no cast here, so the top child may be any View subclass; only its absence makes
      // binding fail.
      View photoListItemTop = AppUtils.findViewByIdRecursive(rootView, id);
      if (photoListItemTop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new ViewPhotoListItemBinding((ConstraintLayout) rootView, photoListItemImage,
          photoListItemSel, photoListItemTop);
    }
    // Reached only through a break, with id holding the lookup that returned null. For example, it
    // holds id_photo_list_item_sel when the image was found but the second child was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
