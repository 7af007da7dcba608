/*
 * Binds the view tree of the act_soul_companion_info resource to typed fields: the root
 * ConstraintLayout, held twice as root and contentLayout, a Space, a CommonTitleView, an EditText,
 * two ImageViews, a RecyclerView and a TextView. inflate builds the tree from that layout and
 * passes it to bind. bind casts the root first and then resolves nine view IDs in a fixed order.
 * The first lookup that returns null ends bind with a NullPointerException naming that ID.
 * Otherwise the found views go to a new binding.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.view.CommonTitleView;

import androidx.viewbinding.ViewBinding;

/** A view binding for the `act_soul_companion_info.xml` layout resource. */
public final class ActSoulCompanionInfoBinding implements ViewBinding {
  /** The root view. */
  public final ConstraintLayout root;

  /** The root view again. */
  public final ConstraintLayout contentLayout;

  /** The view at R.id.id_bottom_keyboard_space. */
  public final Space keyboardView;

  /** The view at R.id.id_common_title. */
  public final CommonTitleView commonTitle;

  /** The view at R.id.id_edit_close. */
  public final ImageView editClose;

  /** The view at R.id.id_edit_view. */
  public final EditText editView;

  /** The view at R.id.id_soul_companion_recycler. */
  public final RecyclerView recyclerView;

  /** The view at R.id.img_scroll_down. */
  public final ImageView scrollDownImage;

  /** The view at R.id.tv_stop_ai. */
  public final TextView stopAiText;

  /**
   * Parameters are named after the layout IDs, but two fields take other names:
   * bottomKeyboardSpace is stored as keyboardView, and soulCompanionRecycler as recyclerView.
   * Callers read those views under the field names.
   */
  public ActSoulCompanionInfoBinding(ConstraintLayout root, ConstraintLayout contentLayout,
      Space bottomKeyboardSpace, CommonTitleView commonTitle, ImageView editClose,
      EditText editView, RecyclerView soulCompanionRecycler, ImageView scrollDownImage,
      TextView stopAiText) {
    this.root = root;
    // bind passes the same root object for both root and contentLayout, so the two fields refer to
    // one view.
    this.contentLayout = contentLayout;
    this.keyboardView = bottomKeyboardSpace;
    this.commonTitle = commonTitle;
    this.editClose = editClose;
    this.editView = editView;
    this.recyclerView = soulCompanionRecycler;
    this.scrollDownImage = scrollDownImage;
    this.stopAiText = stopAiText;
  }

  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActSoulCompanionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSoulCompanionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, because the attach is done by the
    // addView below rather than by the inflater.
    View root = inflater.inflate(R.layout.act_soul_companion_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSoulCompanionInfoBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id naming it. For example, if
    // R.id.id_edit_view is absent, the five lookups before it pass, and the message names that ID.
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // before any missing ID can be reported.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.id_bottom_keyboard_space;
      // A view under this ID must be a Space; any other class fails the cast with
      // ClassCastException rather than the missing-view error.
      Space bottomKeyboardSpace = (Space) AppUtils.findViewByIdRecursive(rootView, id);
      if (bottomKeyboardSpace == null) {
        break missingId;
      }

      id = R.id.id_bottom_view;
      ConstraintLayout bottomView = (ConstraintLayout) AppUtils.findViewByIdRecursive(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.id_common_title;
      CommonTitleView commonTitle = (CommonTitleView) AppUtils.findViewByIdRecursive(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.id_edit_bottom_view;
      CardView editBottomView = (CardView) AppUtils.findViewByIdRecursive(rootView, id);
      if (editBottomView == null) {
        break missingId;
      }

      id = R.id.id_edit_close;
      ImageView editClose = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
      if (editClose == null) {
        break missingId;
      }

      id = R.id.id_edit_view;
      EditText editView = (EditText) AppUtils.findViewByIdRecursive(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.id_soul_companion_recycler;
      RecyclerView soulCompanionRecycler =
          (RecyclerView) AppUtils.findViewByIdRecursive(rootView, id);
      if (soulCompanionRecycler == null) {
        break missingId;
      }

      id = R.id.img_scroll_down;
      ImageView scrollDownImage = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
      if (scrollDownImage == null) {
        break missingId;
      }

      id = R.id.tv_stop_ai;
      TextView stopAiText = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (stopAiText == null) {
        break missingId;
      }

      return new ActSoulCompanionInfoBinding((ConstraintLayout) rootView, contentLayout,
          bottomKeyboardSpace, commonTitle, editClose, editView, soulCompanionRecycler,
          scrollDownImage, stopAiText);
    }
    // Reached only through a break. getResourceName gives the package:type/entry name of the
    // failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
