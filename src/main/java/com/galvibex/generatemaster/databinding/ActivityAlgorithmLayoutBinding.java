/*
 * Wraps the activity_algorithm_layout view tree so callers get typed references to its root, its
 * CommonTitleView and the number text view instead of looking them up by ID. Both inflate
 * overloads turn the layout resource into views and pass the root to bind. bind resolves six IDs
 * in a fixed order through AppUtils.findViewByIdRecursive and builds the binding only when every
 * lookup is non-null. tv_arithmetic, tv_arithmetic_name, tv_moxing_name and tv_moxingbianhao_name
 * are required to exist but are not stored.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.view.CommonTitleView;

import androidx.viewbinding.ViewBinding;

public final class ActivityAlgorithmLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleView idCommonTitle;

  @NonNull
  public final TextView tvArithmeticNumber;

  public ActivityAlgorithmLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleView idCommonTitle, @NonNull TextView tvArithmeticNumber) {
    this.rootView = rootView;
    this.idCommonTitle = idCommonTitle;
    this.tvArithmeticNumber = tvArithmeticNumber;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlgorithmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are not applied until a container gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlgorithmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be built; attaching is done by the addView
    // below, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_algorithm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlgorithmLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.id_common_title;
      CommonTitleView idCommonTitle = AppUtils.findViewByIdRecursive(rootView, R.id.id_common_title);
      if (idCommonTitle == null) {
        break missingId;
      }
      id = R.id.tv_arithmetic;
      TextView tvArithmetic = AppUtils.findViewByIdRecursive(rootView, R.id.tv_arithmetic);
      if (tvArithmetic == null) {
        break missingId;
      }
      id = R.id.tv_arithmetic_name;
      TextView tvArithmeticName = AppUtils.findViewByIdRecursive(rootView, R.id.tv_arithmetic_name);
      if (tvArithmeticName == null) {
        break missingId;
      }
      id = R.id.tv_arithmetic_number;
      TextView tvArithmeticNumber = AppUtils.findViewByIdRecursive(rootView, R.id.tv_arithmetic_number);
      if (tvArithmeticNumber == null) {
        break missingId;
      }
      id = R.id.tv_moxing_name;
      TextView tvMoxingName = AppUtils.findViewByIdRecursive(rootView, R.id.tv_moxing_name);
      if (tvMoxingName == null) {
        break missingId;
      }
      id = R.id.tv_moxingbianhao_name;
      TextView tvMoxingbianhaoName = AppUtils.findViewByIdRecursive(rootView, R.id.tv_moxingbianhao_name);
      if (tvMoxingbianhaoName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException after all six lookups have passed.
      return new ActivityAlgorithmLayoutBinding((ConstraintLayout) rootView, idCommonTitle,
          tvArithmeticNumber);
    }
    // id holds the value set just before the failed lookup. If id_common_title and tv_arithmetic
    // are both absent, only id_common_title is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
