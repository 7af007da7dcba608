/*
 * Binds the adapter_soulcompanion_ai_illegal row, whose fields are an AI icon, a
 * TypeWriterTextView answer and a user text view. bind checks the same six ids as
 * AdapterSoulCompanionInfoAiLoadingBinding, in the same order and including lottie_load, but
 * stores only three of them. The layout must therefore contain the Lottie view, the answer
 * container and the question layout for binding to succeed. Callers cannot reach those three views
 * through this class.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.util.AppUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.view.TypeWriterTextView;

public final class AdapterSoulcompanionAiIllegalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView aiIcon;

  @NonNull
  public final TypeWriterTextView answerText;

  @NonNull
  public final TextView userText;

  public AdapterSoulcompanionAiIllegalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aiIcon, @NonNull TypeWriterTextView answerText,
      @NonNull TextView userText) {
    this.rootView = rootView;
    this.aiIcon = aiIcon;
    this.answerText = answerText;
    this.userText = userText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSoulcompanionAiIllegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSoulcompanionAiIllegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout parameters, then attaches
    // explicitly when asked. bind always receives the row root.
    View root = inflater.inflate(R.layout.adapter_soulcompanion_ai_illegal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSoulcompanionAiIllegalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if everything through the user text is found
    // but lottie_load is not, that id is reported and the question layout is never searched.
    missingId: {
      id = R.id.id_soul_ai_icon;
      ImageView aiIcon = AppUtils.findViewByIdRecursive(rootView, id);
      if (aiIcon == null) {
        break missingId;
      }

      id = R.id.id_soul_answer_linear_view;
      LinearLayout idSoulAnswerLinearView = AppUtils.findViewByIdRecursive(rootView, id);
      if (idSoulAnswerLinearView == null) {
        break missingId;
      }

      id = R.id.id_soul_answer_text;
      TypeWriterTextView answerText = AppUtils.findViewByIdRecursive(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.id_soul_user_text;
      TextView userText = AppUtils.findViewByIdRecursive(rootView, id);
      if (userText == null) {
        break missingId;
      }

      // Found and null-checked, but unlike in the loading binding no field keeps it.
      id = R.id.lottie_load;
      LottieAnimationView lottieLoad = AppUtils.findViewByIdRecursive(rootView, id);
      if (lottieLoad == null) {
        break missingId;
      }

      // Presence of the question layout is required; the view itself is not stored.
      id = R.id.rl_question_layout;
      RelativeLayout rlQuestionLayout = AppUtils.findViewByIdRecursive(rootView, id);
      if (rlQuestionLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AdapterSoulcompanionAiIllegalBinding((ConstraintLayout) rootView, aiIcon,
          answerText, userText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
