/*
 * Binds the adapter_soul_companion_info_ai row, which pairs a user text view with an answer text
 * view, an AI icon and an error text view. bind looks up six ids, but only four of them plus the
 * root end up in fields. The answer container and the question layout are checked for presence and
 * then dropped. Inflation and direct binding both end in the same checks, so a binding exists only
 * when the whole expected set of views is there.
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

import com.galvibex.generatemaster.R;

public final class AdapterSoulCompanionInfoAiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView aiIcon;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView userText;

  @NonNull
  public final TextView callbackError;

  public AdapterSoulCompanionInfoAiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aiIcon, @NonNull TextView answerText, @NonNull TextView userText,
      @NonNull TextView callbackError) {
    this.rootView = rootView;
    this.aiIcon = aiIcon;
    this.answerText = answerText;
    this.userText = userText;
    this.callbackError = callbackError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSoulCompanionInfoAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSoulCompanionInfoAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters, since attachToRoot is false. Attaching is
    // done by addView so bind receives this row's root.
    View root = inflater.inflate(R.layout.adapter_soul_companion_info_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSoulCompanionInfoAiBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, which is what the code after the block
    // reports.
    missingId: {
      id = R.id.id_soul_ai_icon;
      ImageView aiIcon = AppUtils.findViewByIdRecursive(rootView, id);
      if (aiIcon == null) {
        break missingId;
      }

      // Checked only so that bind fails on a layout lacking this container. The binding keeps no
      // reference to it.
      id = R.id.id_soul_answer_linear_view;
      LinearLayout idSoulAnswerLinearView = AppUtils.findViewByIdRecursive(rootView, id);
      if (idSoulAnswerLinearView == null) {
        break missingId;
      }

      id = R.id.id_soul_answer_text;
      TextView answerText = AppUtils.findViewByIdRecursive(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.id_soul_user_text;
      TextView userText = AppUtils.findViewByIdRecursive(rootView, id);
      if (userText == null) {
        break missingId;
      }

      // The question layout must also be present, though it is not stored either.
      id = R.id.rl_question_layout;
      RelativeLayout rlQuestionLayout = AppUtils.findViewByIdRecursive(rootView, id);
      if (rlQuestionLayout == null) {
        break missingId;
      }

      id = R.id.tv_callback_error;
      TextView callbackError = AppUtils.findViewByIdRecursive(rootView, id);
      if (callbackError == null) {
        break missingId;
      }

      return new AdapterSoulCompanionInfoAiBinding((ConstraintLayout) rootView, aiIcon, answerText,
          userText, callbackError);
    }
    // Reached only via break. For example, if the four earlier views exist but rl_question_layout
    // does not, id is that layout's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
