/*
 * Gives typed access to the four text views of the adapter_reiki_particulars row layout. The
 * inflate overloads create the layout and route it through bind. bind looks up balance, score,
 * time and title in that order, and either returns a binding holding all four or throws naming the
 * first id that is absent. Callers that already hold the row's root view can call bind directly.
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

import app.util.AppUtils;

import com.galvibex.generatemaster.R;

public final class AdapterReikiParticularsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public AdapterReikiParticularsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balance, @NonNull TextView score, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.balance = balance;
    this.score = score;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReikiParticularsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReikiParticularsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only provides layout parameters. Attaching
    // happens separately below, and bind is given the row root itself.
    View root = inflater.inflate(R.layout.adapter_reiki_particulars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReikiParticularsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. For example, if balance and score are found but time is
    // not, the break leaves id at R.id.id_reiki_item_time and the exception names that resource.
    missingId: {
      id = R.id.id_reiki_item_balance;
      TextView balance = AppUtils.findViewByIdRecursive(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.id_reiki_item_score;
      TextView score = AppUtils.findViewByIdRecursive(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.id_reiki_item_time;
      TextView time = AppUtils.findViewByIdRecursive(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.id_reiki_item_title;
      TextView title = AppUtils.findViewByIdRecursive(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new AdapterReikiParticularsBinding((ConstraintLayout) rootView, balance, score, time,
          title);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
