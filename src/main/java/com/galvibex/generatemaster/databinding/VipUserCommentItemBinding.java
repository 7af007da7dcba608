/*
 * Binds the R.layout.vip_user_comment_item layout and keeps its ConstraintLayout root and two
 * TextViews, for a comment and its username, as fields. bind checks that three children are
 * present, a star ImageView among them, before it builds the object. inflate creates the hierarchy
 * detached and routes it through bind.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;

public final class VipUserCommentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentUsername;

  /**
   * Unlike the field order, the root comes last here. bind passes the two text views first and the
   * cast root last.
   */
  public VipUserCommentItemBinding(@NonNull TextView tvComment,
      @NonNull TextView tvCommentUsername, @NonNull ConstraintLayout root) {
    this.root = root;
    this.tvComment = tvComment;
    this.tvCommentUsername = tvCommentUsername;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static VipUserCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipUserCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches manually when asked, so bind always sees the item root. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.vip_user_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipUserCommentItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The star image is looked up first, so a layout lacking it reports img_star even if the
      // text views are missing too.
      id = R.id.img_star;
      ImageView imgStar = (ImageView) AppUtils.findViewByIdRecursive(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_username;
      TextView tvCommentUsername = (TextView) AppUtils.findViewByIdRecursive(rootView, id);
      if (tvCommentUsername == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all three lookups have passed.
      return new VipUserCommentItemBinding(tvComment, tvCommentUsername,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
