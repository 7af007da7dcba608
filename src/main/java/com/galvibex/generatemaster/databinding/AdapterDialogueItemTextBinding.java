/*
 * Binds the adapter_dialogue_item_text layout, whose only required child is tv_header_example.
 * bind either returns a binding holding that TextView and the root, or throws NullPointerException
 * with the id's resource name.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvibex.generatemaster.R;

public final class AdapterDialogueItemTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHeaderExample;

  public AdapterDialogueItemTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHeaderExample) {
    this.rootView = rootView;
    this.tvHeaderExample = tvHeaderExample;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDialogueItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDialogueItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so bind always receives the inflated layout root.
    View root = inflater.inflate(R.layout.adapter_dialogue_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDialogueItemTextBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // This is the single check. If it fails, control breaks to the throw below with id set to
      // tv_header_example.
      TextView tvHeaderExample = ViewBindings.findChildViewById(rootView, R.id.tv_header_example);
      if (tvHeaderExample == null) {
        id = R.id.tv_header_example;
        break missingId;
      }

      // The ConstraintLayout cast runs after the lookup succeeds. A root of another class throws
      // ClassCastException, not the missing-view exception.
      return new AdapterDialogueItemTextBinding((ConstraintLayout) rootView, tvHeaderExample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
