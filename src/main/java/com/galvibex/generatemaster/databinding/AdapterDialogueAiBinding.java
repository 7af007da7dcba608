/*
 * Binds the adapter_dialogue_ai layout. inflate builds the view tree and hands the root to bind,
 * which looks up five required ids in a fixed order. bind keeps three of the found children, plus
 * the root, in final fields. If any id is absent, bind leaves the labelled block and throws a
 * NullPointerException naming the first missing id. After either entry point returns, callers read
 * the fields directly; nothing is looked up again.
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

public final class AdapterDialogueAiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypeWriterTextView answerText;

  @NonNull
  public final TextView idSoulUserText;

  @NonNull
  public final LottieAnimationView lottieLoad;

  public AdapterDialogueAiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypeWriterTextView idSoulAnswerText, @NonNull TextView idSoulUserText,
      @NonNull LottieAnimationView lottieLoad) {
    this.rootView = rootView;
    // answerText is the view found under id_soul_answer_text, so the field name and the layout id
    // differ. Search by the id when editing the XML.
    this.answerText = idSoulAnswerText;
    this.idSoulUserText = idSoulUserText;
    this.lottieLoad = lottieLoad;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDialogueAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDialogueAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false, and attaching is done by hand below. parent is still
    // passed so the root's layout params are built for that parent.
    View root = inflater.inflate(R.layout.adapter_dialogue_ai, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException. The
      // one-argument inflate passes null with false, so it never reaches here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDialogueAiBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // This view is only checked for presence; no field keeps it, yet a layout without it makes
      // bind fail. The checks run top to bottom, so if both lottie_load and rl_question_layout
      // were missing, the message would name lottie_load.
      LinearLayout idSoulAnswerLinearView = ViewBindings.findChildViewById(rootView, R.id.id_soul_answer_linear_view);
      if (idSoulAnswerLinearView == null) {
        id = R.id.id_soul_answer_linear_view;
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to the declared type here. A view of a
      // different class under this id throws ClassCastException rather than the missing-view
      // exception.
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

      // The root is cast only after all five lookups succeed. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException.
      return new AdapterDialogueAiBinding((ConstraintLayout) rootView, idSoulAnswerText,
          idSoulUserText, lottieLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
