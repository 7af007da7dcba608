/*
 * Binds the adapter_soul_companion item layout: a title, a description, an icon and three tip
 * lines, each exposed as a final field. Inflation always goes through bind, which resolves the six
 * ids in a fixed order: desc, icon, tips1, tips2, tips3, title. The binding is constructed only
 * when all six are present. A missing view stops the lookups at once and surfaces as a
 * NullPointerException naming that id.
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

public final class AdapterSoulCompanionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  @NonNull
  public final TextView tips3;

  @NonNull
  public final TextView title;

  /**
   * Stores the given views as they are, with no lookup or null check of its own. bind is the path
   * that ties each one to rootView.
   */
  public AdapterSoulCompanionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull ImageView icon, @NonNull TextView tips1, @NonNull TextView tips2,
      @NonNull TextView tips3, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.icon = icon;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.tips3 = tips3;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSoulCompanionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSoulCompanionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent shape the layout parameters while the
    // explicit addView controls attaching. bind therefore always gets the item root.
    View root = inflater.inflate(R.layout.adapter_soul_companion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSoulCompanionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first failure. For example, with desc and
    // icon present but tips1 absent, id is left at R.id.id_soul_item_tips1, and tips2, tips3 and
    // title are never searched.
    missingId: {
      id = R.id.id_soul_item_desc;
      TextView desc = AppUtils.findViewByIdRecursive(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.id_soul_item_icon;
      ImageView icon = AppUtils.findViewByIdRecursive(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.id_soul_item_tips1;
      TextView tips1 = AppUtils.findViewByIdRecursive(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.id_soul_item_tips2;
      TextView tips2 = AppUtils.findViewByIdRecursive(rootView, id);
      if (tips2 == null) {
        break missingId;
      }

      id = R.id.id_soul_item_tips3;
      TextView tips3 = AppUtils.findViewByIdRecursive(rootView, id);
      if (tips3 == null) {
        break missingId;
      }

      id = R.id.id_soul_item_title;
      TextView title = AppUtils.findViewByIdRecursive(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new AdapterSoulCompanionBinding((ConstraintLayout) rootView, desc, icon, tips1, tips2,
          tips3, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
