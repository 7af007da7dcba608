/*
 * Binds the AI drawing pop-up layout, whose LinearLayout root must contain the delete and report
 * text views. inflate produces the root and passes it to bind, which checks the two ids in that
 * order and throws for the first absent one.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.galvibex.generatemaster.R;

import androidx.viewbinding.ViewBinding;

public final class PopAiDrawBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PopAiDrawBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAiDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAiDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the pop-up's own LinearLayout, not parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.pop_ai_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAiDrawBinding bind(@NonNull View rootView) {
    int id;
    // If id_popup_delete is missing, id_popup_report is never looked up and the message names only
    // the delete id.
    missingId: {
      id = R.id.id_popup_delete;
      TextView popupDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popupDelete == null) {
        break missingId;
      }

      id = R.id.id_popup_report;
      TextView popupReport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popupReport == null) {
        break missingId;
      }

      return new PopAiDrawBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
