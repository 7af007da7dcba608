/*
 * Binds the adapter_dialogue_normal_ai layout: the answer and user texts, five image buttons, a
 * bottom bar and an error text. bind checks eleven ids in a fixed order and keeps nine children;
 * the answer container and the question layout are only confirmed present. The first missing id
 * ends the labelled block and becomes the message of a NullPointerException. inflate always goes
 * through bind, so a returned binding has every field set.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvibex.generatemaster.R;

public final class AdapterDialogueNormalAiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView idDialogueCopy;

  @NonNull
  public final ImageFilterView likeButton;

  @NonNull
  public final ImageFilterView idDialogueGiveReport;

  @NonNull
  public final ImageFilterView idDialogueRebuild;

  @NonNull
  public final ImageFilterView idDialogueStepOn;

  @NonNull
  public final TextView idSoulAnswerText;

  @NonNull
  public final TextView idSoulUserText;

  @NonNull
  public final LinearLayout chatBottomLayout;

  @NonNull
  public final TextView callbackErrorText;

  /**
   * Parameters are named after layout ids, while several fields are not. bind must pass arguments
   * in exactly this order, because most share a type and a swap would still compile.
   */
  public AdapterDialogueNormalAiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView idDialogueCopy, @NonNull ImageFilterView idDialogueGiveLike,
      @NonNull ImageFilterView idDialogueGiveReport, @NonNull ImageFilterView idDialogueRebuild,
      @NonNull ImageFilterView idDialogueStepOn, @NonNull TextView idSoulAnswerText,
      @NonNull TextView idSoulUserText, @NonNull LinearLayout llChatBottomLayout,
      @NonNull TextView tvCallbackError) {
    this.rootView = rootView;
    this.idDialogueCopy = idDialogueCopy;
    // likeButton is the view under id_dialogue_give_like.
    this.likeButton = idDialogueGiveLike;
    this.idDialogueGiveReport = idDialogueGiveReport;
    this.idDialogueRebuild = idDialogueRebuild;
    this.idDialogueStepOn = idDialogueStepOn;
    this.idSoulAnswerText = idSoulAnswerText;
    this.idSoulUserText = idSoulUserText;
    // chatBottomLayout comes from ll_chat_bottom_layout, and callbackErrorText on the next line
    // comes from tv_callback_error.
    this.chatBottomLayout = llChatBottomLayout;
    this.callbackErrorText = tvCallbackError;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDialogueNormalAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDialogueNormalAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is left to the attachToParent branch.
    View root = inflater.inflate(R.layout.adapter_dialogue_normal_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDialogueNormalAiBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // The five ImageFilterView lookups share one type, so a view under any of these ids that is
      // not an ImageFilterView throws ClassCastException here instead.
      ImageFilterView idDialogueCopy = ViewBindings.findChildViewById(rootView, R.id.id_dialogue_copy);
      if (idDialogueCopy == null) {
        id = R.id.id_dialogue_copy;
        break missingId;
      }

      ImageFilterView idDialogueGiveLike = ViewBindings.findChildViewById(rootView, R.id.id_dialogue_give_like);
      if (idDialogueGiveLike == null) {
        id = R.id.id_dialogue_give_like;
        break missingId;
      }

      ImageFilterView idDialogueGiveReport = ViewBindings.findChildViewById(rootView, R.id.id_dialogue_give_report);
      if (idDialogueGiveReport == null) {
        id = R.id.id_dialogue_give_report;
        break missingId;
      }

      ImageFilterView idDialogueRebuild = ViewBindings.findChildViewById(rootView, R.id.id_dialogue_rebuild);
      if (idDialogueRebuild == null) {
        id = R.id.id_dialogue_rebuild;
        break missingId;
      }

      ImageFilterView idDialogueStepOn = ViewBindings.findChildViewById(rootView, R.id.id_dialogue_step_on);
      if (idDialogueStepOn == null) {
        id = R.id.id_dialogue_step_on;
        break missingId;
      }

      // id_soul_answer_linear_view is required for bind to succeed but is not passed to the
      // constructor. The same holds for rl_question_layout below.
      LinearLayout idSoulAnswerLinearView = ViewBindings.findChildViewById(rootView, R.id.id_soul_answer_linear_view);
      if (idSoulAnswerLinearView == null) {
        id = R.id.id_soul_answer_linear_view;
        break missingId;
      }

      TextView idSoulAnswerText = ViewBindings.findChildViewById(rootView, R.id.id_soul_answer_text);
      if (idSoulAnswerText == null) {
        id = R.id.id_soul_answer_text;
        break missingId;
      }

      TextView idSoulUserText = ViewBindings.findChildViewById(rootView, R.id.id_soul_user_text);
      if (idSoulUserText == null) {
        id = R.id.id_soul_user_text;
        break missingId;
      }

      LinearLayout llChatBottomLayout = ViewBindings.findChildViewById(rootView, R.id.ll_chat_bottom_layout);
      if (llChatBottomLayout == null) {
        id = R.id.ll_chat_bottom_layout;
        break missingId;
      }

      RelativeLayout rlQuestionLayout = ViewBindings.findChildViewById(rootView, R.id.rl_question_layout);
      if (rlQuestionLayout == null) {
        id = R.id.rl_question_layout;
        break missingId;
      }

      // This is the last check. The message reports the first id missing in this order; with both
      // id_dialogue_copy and tv_callback_error gone, it names id_dialogue_copy.
      TextView tvCallbackError = ViewBindings.findChildViewById(rootView, R.id.tv_callback_error);
      if (tvCallbackError == null) {
        id = R.id.tv_callback_error;
        break missingId;
      }

      // The arguments must line up with the constructor's parameter order. Passing
      // idDialogueRebuild where idDialogueStepOn belongs would compile and wire the wrong button.
      return new AdapterDialogueNormalAiBinding((ConstraintLayout) rootView, idDialogueCopy,
          idDialogueGiveLike, idDialogueGiveReport, idDialogueRebuild, idDialogueStepOn,
          idSoulAnswerText, idSoulUserText, llChatBottomLayout, tvCallbackError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
