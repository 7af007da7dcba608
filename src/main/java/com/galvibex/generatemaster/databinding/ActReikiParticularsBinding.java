/*
 * Binds the view tree of the act_reiki_particulars resource to its root ConstraintLayout, a
 * CommonTitleView and a RecyclerView. Either inflate overload builds the tree and passes it to
 * bind. bind looks up the two IDs in order and throws a NullPointerException naming the first one
 * that returns null.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.view.CommonTitleView;

import androidx.viewbinding.ViewBinding;

/** A view binding for the `act_reiki_particulars.xml` layout resource. */
public final class ActReikiParticularsBinding implements ViewBinding {
  /** The root view. */
  public final ConstraintLayout root;

  /** The view at R.id.id_common_title. */
  public final CommonTitleView commonTitle;

  /** The view at R.id.id_reiki_recycler. */
  public final RecyclerView reikiRecycler;

  public ActReikiParticularsBinding(ConstraintLayout root, CommonTitleView commonTitle,
      RecyclerView reikiRecycler) {
    this.root = root;
    this.commonTitle = commonTitle;
    this.reikiRecycler = reikiRecycler;
  }

  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActReikiParticularsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReikiParticularsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent must be non-null whenever attachToParent
    // is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.act_reiki_particulars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReikiParticularsBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // If the title lookup fails, id still holds R.id.id_common_title at the break and the recycler
    // lookup never runs. If only the recycler is absent, id holds R.id.id_reiki_recycler instead.
    missingId: {
      id = R.id.id_common_title;
      CommonTitleView commonTitle = (CommonTitleView) AppUtils.findViewByIdRecursive(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.id_reiki_recycler;
      RecyclerView reikiRecycler = (RecyclerView) AppUtils.findViewByIdRecursive(rootView, id);
      if (reikiRecycler == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups pass, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ActReikiParticularsBinding((ConstraintLayout) rootView, commonTitle,
          reikiRecycler);
    }
    // Reached only through a break. The failed ID becomes its package:type/entry resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
