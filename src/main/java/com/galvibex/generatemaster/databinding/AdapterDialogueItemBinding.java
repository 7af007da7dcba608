/*
 * Binds the adapter_dialogue_item layout. inflate builds the tree and bind verifies four ids in
 * order. bind keeps the recycler and the refresh image alongside the root. The first missing id
 * stops the checks and is reported by resource name in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvibex.generatemaster.R;

public final class AdapterDialogueItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView idImgRefreshQuestion;

  public AdapterDialogueItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView idDialogueItemRecycler, @NonNull ImageView idImgRefreshQuestion) {
    this.rootView = rootView;
    // recyclerView holds the view found under id_dialogue_item_recycler, so the field name differs
    // from the id.
    this.recyclerView = idDialogueItemRecycler;
    this.idImgRefreshQuestion = idImgRefreshQuestion;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDialogueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDialogueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the explicit add below is the only place the root
    // gets attached.
    View root = inflater.inflate(R.layout.adapter_dialogue_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDialogueItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      RecyclerView idDialogueItemRecycler = ViewBindings.findChildViewById(rootView, R.id.id_dialogue_item_recycler);
      if (idDialogueItemRecycler == null) {
        id = R.id.id_dialogue_item_recycler;
        break missingId;
      }

      // id_dialogue_item_text and id_dialogue_item_view are required for bind to succeed but are
      // not stored. A layout change removing either makes every bind throw.
      TextView idDialogueItemText = ViewBindings.findChildViewById(rootView, R.id.id_dialogue_item_text);
      if (idDialogueItemText == null) {
        id = R.id.id_dialogue_item_text;
        break missingId;
      }

      View idDialogueItemView = ViewBindings.findChildViewById(rootView, R.id.id_dialogue_item_view);
      if (idDialogueItemView == null) {
        id = R.id.id_dialogue_item_view;
        break missingId;
      }

      ImageView idImgRefreshQuestion = ViewBindings.findChildViewById(rootView, R.id.id_img_refresh_question);
      if (idImgRefreshQuestion == null) {
        id = R.id.id_img_refresh_question;
        break missingId;
      }

      // Constructor arguments follow the order recycler, then refresh image. Swapping them would
      // not compile, since the types differ.
      return new AdapterDialogueItemBinding((ConstraintLayout) rootView, idDialogueItemRecycler,
          idImgRefreshQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
