/*
 * View binding for the act_permission layout, whose root must be a LinearLayout. inflate builds
 * the tree and passes it to bind, which requires the common title view and the storage
 * LinearLayout by id. If either is not found, bind throws a NullPointerException naming the first
 * missing one.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.view.CommonTitleView;

import androidx.viewbinding.ViewBinding;

public final class ActPermissionBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CommonTitleView commonTitle;

  @NonNull
  public final LinearLayout storageView;

  public ActPermissionBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleView commonTitle,
      @NonNull LinearLayout storageView) {

    this.rootLayout = rootView;

    this.commonTitle = commonTitle;

    this.storageView = storageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is inflated
    // unattached and then added to it explicitly.
    View root = inflater.inflate(R.layout.act_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPermissionBinding bind(@NonNull View rootView) {

    // Holds the ID of the view being looked up, used in the error message if it is missing.
    int id;

    // A null lookup breaks out of this block and skips the return, leaving id set to the id that
    // failed. For example, id is R.id.id_storage_view when only the storage view is missing.
    missingId: {

      id = R.id.id_common_title;

      CommonTitleView idCommonTitle = AppUtils.findViewByIdRecursive(rootView,id);

      if (idCommonTitle == null) {
        break missingId;
      }

      id = R.id.id_storage_view;

      LinearLayout idStorageView = AppUtils.findViewByIdRecursive(rootView,id);

      if (idStorageView == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new ActPermissionBinding(rootView1, idCommonTitle, idStorageView);
    }

    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
