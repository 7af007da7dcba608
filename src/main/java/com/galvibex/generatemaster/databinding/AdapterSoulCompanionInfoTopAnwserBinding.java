/*
 * Binds the adapter_soul_companion_info_top_anwser layout, exposing only an AI icon and a
 * TypeWriterTextView answer. bind resolves three ids in order: icon, answer container, answer
 * text. All three are required, though only the icon and the answer text are kept. Both inflate
 * overloads finish in bind, so either path gives the same checks and the same exception when a
 * view is absent.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.util.AppUtils;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.view.TypeWriterTextView;

public final class AdapterSoulCompanionInfoTopAnwserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView aiIcon;

  @NonNull
  public final TypeWriterTextView answerText;

  public AdapterSoulCompanionInfoTopAnwserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aiIcon, @NonNull TypeWriterTextView answerText) {
    this.rootView = rootView;
    this.aiIcon = aiIcon;
    this.answerText = answerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSoulCompanionInfoTopAnwserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSoulCompanionInfoTopAnwserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false here, with addView below, keeps the returned root the layout's own view
    // and uses the parent only for layout parameters.
    View root = inflater.inflate(R.layout.adapter_soul_companion_info_top_anwser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSoulCompanionInfoTopAnwserBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup. For example, a layout with the icon but no answer
    // container reports id_soul_answer_linear.
    missingId: {
      id = R.id.id_soul_ai_icon;
      ImageView aiIcon = AppUtils.findViewByIdRecursive(rootView, id);
      if (aiIcon == null) {
        break missingId;
      }

      // This layout's container id is id_soul_answer_linear, not the id_soul_answer_linear_view
      // checked by the other soul-companion rows. It is required for binding but not stored.
      id = R.id.id_soul_answer_linear;
      LinearLayout idSoulAnswerLinear = AppUtils.findViewByIdRecursive(rootView, id);
      if (idSoulAnswerLinear == null) {
        break missingId;
      }

      id = R.id.id_soul_answer_text;
      TypeWriterTextView answerText = AppUtils.findViewByIdRecursive(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      return new AdapterSoulCompanionInfoTopAnwserBinding((ConstraintLayout) rootView, aiIcon,
          answerText);
    }
    // Reached only through a break, so id is always one of the three ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
