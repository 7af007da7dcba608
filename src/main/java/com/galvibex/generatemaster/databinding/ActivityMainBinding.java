/*
 * Binds the activity_main layout: a ViewPager2, a MainBottomView, an AiDrawingEditView, several
 * delete and cancel LinearLayout containers, a delete text and a plain view_bottom view become
 * typed fields. Both inflate overloads build the tree and hand its root to bind. bind looks up
 * nine IDs in the order of the fields and passes every view it finds to the constructor, so no
 * lookup here serves only as a presence check. The first absent ID ends the sequence with a
 * NullPointerException.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.view.AiDrawingEditView;
import com.galvibex.generatemaster.view.MainBottomView;

import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names keep the id prefix from their layout IDs, except aiDrawingEditView and vpRoot,
   * which drop it.
   */
  @NonNull
  public final LinearLayout idAiDrawingCancelLinear;

  @NonNull
  public final LinearLayout idAiDrawingDeleteLinear;

  @NonNull
  public final LinearLayout idAiDrawingDeleteView;

  /**
   * Filled from R.id.id_Ai_drawing_edit_view. Its capital A is part of the resource name, so the
   * layout ID must be spelled the same way for the lookup to succeed.
   */
  @NonNull
  public final AiDrawingEditView aiDrawingEditView;

  @NonNull
  public final MainBottomView idBottomView;

  @NonNull
  public final TextView idMyWorksDeleteText;

  @NonNull
  public final LinearLayout idMyWorksDeleteView;

  /**
   * Filled from R.id.id_vp_root; the field name leaves out the id_ prefix.
   */
  @NonNull
  public final ViewPager2 vpRoot;

  /**
   * Typed as plain View, so any view class under view_bottom passes the lookup, but callers get
   * only View methods on it.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Ten references arrive by position. The call in bind must follow this parameter order, because
   * four parameters share the LinearLayout type and a swapped pair would still compile.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout idAiDrawingCancelLinear,
      @NonNull LinearLayout idAiDrawingDeleteLinear, @NonNull LinearLayout idAiDrawingDeleteView,
      @NonNull AiDrawingEditView aiDrawingEditView, @NonNull MainBottomView idBottomView,
      @NonNull TextView idMyWorksDeleteText, @NonNull LinearLayout idMyWorksDeleteView,
      @NonNull ViewPager2 vpRoot, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.idAiDrawingCancelLinear = idAiDrawingCancelLinear;
    this.idAiDrawingDeleteLinear = idAiDrawingDeleteLinear;
    this.idAiDrawingDeleteView = idAiDrawingDeleteView;
    this.aiDrawingEditView = aiDrawingEditView;
    this.idBottomView = idBottomView;
    this.idMyWorksDeleteText = idMyWorksDeleteText;
    this.idMyWorksDeleteView = idMyWorksDeleteView;
    this.vpRoot = vpRoot;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes produce no LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView, not by the inflater, so a true value with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break always leaves id naming the view that was
      // not found.
      id = R.id.id_ai_drawing_cancel_linear;
      LinearLayout idAiDrawingCancelLinear = AppUtils.findViewByIdRecursive(rootView, R.id.id_ai_drawing_cancel_linear);
      if (idAiDrawingCancelLinear == null) {
        break missingId;
      }
      id = R.id.id_ai_drawing_delete_linear;
      LinearLayout idAiDrawingDeleteLinear = AppUtils.findViewByIdRecursive(rootView, R.id.id_ai_drawing_delete_linear);
      if (idAiDrawingDeleteLinear == null) {
        break missingId;
      }
      id = R.id.id_ai_drawing_delete_view;
      LinearLayout idAiDrawingDeleteView = AppUtils.findViewByIdRecursive(rootView, R.id.id_ai_drawing_delete_view);
      if (idAiDrawingDeleteView == null) {
        break missingId;
      }
      id = R.id.id_Ai_drawing_edit_view;
      AiDrawingEditView aiDrawingEditView = AppUtils.findViewByIdRecursive(rootView, R.id.id_Ai_drawing_edit_view);
      if (aiDrawingEditView == null) {
        break missingId;
      }
      id = R.id.id_bottom_view;
      MainBottomView idBottomView = AppUtils.findViewByIdRecursive(rootView, R.id.id_bottom_view);
      if (idBottomView == null) {
        break missingId;
      }
      id = R.id.id_my_works_delete_text;
      TextView idMyWorksDeleteText = AppUtils.findViewByIdRecursive(rootView, R.id.id_my_works_delete_text);
      if (idMyWorksDeleteText == null) {
        break missingId;
      }
      id = R.id.id_my_works_delete_view;
      LinearLayout idMyWorksDeleteView = AppUtils.findViewByIdRecursive(rootView, R.id.id_my_works_delete_view);
      if (idMyWorksDeleteView == null) {
        break missingId;
      }
      id = R.id.id_vp_root;
      ViewPager2 vpRoot = AppUtils.findViewByIdRecursive(rootView, R.id.id_vp_root);
      if (vpRoot == null) {
        break missingId;
      }
      id = R.id.view_bottom;
      View viewBottom = AppUtils.findViewByIdRecursive(rootView, R.id.view_bottom);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; getRoot later returns this same
      // object.
      return new ActivityMainBinding((ConstraintLayout) rootView, idAiDrawingCancelLinear,
          idAiDrawingDeleteLinear, idAiDrawingDeleteView, aiDrawingEditView, idBottomView,
          idMyWorksDeleteText, idMyWorksDeleteView, vpRoot, viewBottom);
    }
    // The message carries the full resource name, for example
    // com.galvibex.generatemaster:id/view_bottom when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not as a resource exception, so code that
    // guards the binding must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
