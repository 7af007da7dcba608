/*
 * Binds the activity_photo_list layout to typed fields for a button text view, the CommonTitleView
 * and a RecyclerView. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves the three IDs in order and either builds the binding or throws a NullPointerException
 * that names the first absent ID.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.view.CommonTitleView;

import androidx.viewbinding.ViewBinding;

public final class ActivityPhotoListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from id_btn_que. This field drops the id prefix, as photoRecycler does for
   * id_photo_recycler, while idCommonTitle keeps it.
   */
  @NonNull
  public final TextView btnQue;

  @NonNull
  public final CommonTitleView idCommonTitle;

  @NonNull
  public final RecyclerView photoRecycler;

  /**
   * idBtnQue is stored in btnQue and idPhotoRecycler in photoRecycler, so parameter and field
   * names differ even though the constructor assigns them in the same order.
   */
  public ActivityPhotoListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView idBtnQue,
      @NonNull CommonTitleView idCommonTitle, @NonNull RecyclerView idPhotoRecycler) {
    this.rootView = rootView;
    this.btnQue = idBtnQue;
    this.idCommonTitle = idCommonTitle;
    this.photoRecycler = idPhotoRecycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not turned into LayoutParams at
    // this step.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; a true attachToParent relies on addView, so it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.id_btn_que;
      TextView idBtnQue = AppUtils.findViewByIdRecursive(rootView, R.id.id_btn_que);
      if (idBtnQue == null) {
        break missingId;
      }
      id = R.id.id_common_title;
      CommonTitleView idCommonTitle = AppUtils.findViewByIdRecursive(rootView, R.id.id_common_title);
      if (idCommonTitle == null) {
        break missingId;
      }
      id = R.id.id_photo_recycler;
      RecyclerView idPhotoRecycler = AppUtils.findViewByIdRecursive(rootView, R.id.id_photo_recycler);
      if (idPhotoRecycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException after
      // all three lookups have passed.
      return new ActivityPhotoListBinding((ConstraintLayout) rootView, idBtnQue, idCommonTitle,
          idPhotoRecycler);
    }
    // With id_btn_que present and id_common_title missing, id was last set to id_common_title, so
    // that name is reported even if id_photo_recycler is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
