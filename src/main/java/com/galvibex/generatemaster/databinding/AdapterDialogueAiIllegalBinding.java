/*
 * Binds the adapter_dialogue_ai_illegal layout through the same inflate-then-bind path as the
 * other bindings. bind requires five ids, checked in order, but keeps only idSoulAnswerText and
 * idSoulUserText with the root. The first id found absent ends the labelled block, and its
 * resource name goes into a NullPointerException. inflate and bind both return a fully populated
 * binding or throw; neither returns a partial one.
 */
package com.galvibex.generatemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.view.TypeWriterTextView;

public final class AdapterDialogueAiIllegalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypeWriterTextView idSoulAnswerText;

  @NonNull
  public final TextView idSoulUserText;

  public AdapterDialogueAiIllegalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypeWriterTextView idSoulAnswerText, @NonNull TextView idSoulUserText) {
    this.rootView = rootView;
    this.idSoulAnswerText = idSoulAnswerText;
    this.idSoulUserText = idSoulUserText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDialogueAiIllegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDialogueAiIllegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false while parent supplies layout params. Attachment, if requested,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.adapter_dialogue_ai_illegal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDialogueAiIllegalBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // This view and lottie_load and rl_question_layout below are checked only for presence. Each
      // must exist in the layout for bind to succeed, though no field keeps them.
      LinearLayout idSoulAnswerLinearView = ViewBindings.findChildViewById(rootView, R.id.id_soul_answer_linear_view);
      if (idSoulAnswerLinearView == null) {
        id = R.id.id_soul_answer_linear_view;
        break missingId;
      }

      // A view under id_soul_answer_text that is not a TypeWriterTextView fails with
      // ClassCastException on this assignment.
      TypeWriterTextView idSoulAnswerText = ViewBindings.findChildViewById(rootView, R.id.id_soul_answer_text);
      if (idSoulAnswerText == null) {
        id = R.id.id_soul_answer_text;
        break missingId;
      }

      TextView idSoulUserText = ViewBindings.findChildViewById(rootView, R.id.id_soul_user_text);
      if (idSoulUserText == null) {
        id = R.id.id_soul_user_text;
        break missingId;
      }

      LottieAnimationView lottieLoad = ViewBindings.findChildViewById(rootView, R.id.lottie_load);
      if (lottieLoad == null) {
        id = R.id.lottie_load;
        break missingId;
      }

      RelativeLayout rlQuestionLayout = ViewBindings.findChildViewById(rootView, R.id.rl_question_layout);
      if (rlQuestionLayout == null) {
        id = R.id.rl_question_layout;
        break missingId;
      }

      // This is reached only after all five checks pass. The cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new AdapterDialogueAiIllegalBinding((ConstraintLayout) rootView, idSoulAnswerText,
          idSoulUserText);
    }
    // getResourceName turns the int id into its package:id/name form, for example
    // package:id/rl_question_layout, so the message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
