/*
 * Binds the adapter_soul_companion_info_ai_loading row, where the answer view is a
 * TypeWriterTextView and a LottieAnimationView is exposed as loadingAnimation. It resolves the
 * same icon, answer and user ids as AdapterSoulCompanionInfoAiBinding, plus lottie_load. It also
 * checks the answer container and the question layout without storing them. Every construction
 * path goes through bind, so a binding always carries all four child views.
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

public final class AdapterSoulCompanionInfoAiLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView aiIcon;

  @NonNull
  public final TypeWriterTextView answerText;

  @NonNull
  public final TextView userText;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * Assigns the supplied views without checking them. bind is where presence is enforced before
   * this constructor runs.
   */
  public AdapterSoulCompanionInfoAiLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aiIcon, @NonNull TypeWriterTextView answerText,
      @NonNull TextView userText, @NonNull LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.aiIcon = aiIcon;
    this.answerText = answerText;
    this.userText = userText;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSoulCompanionInfoAiLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSoulCompanionInfoAiLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout parameters; the separate addView decides attachment, and
    // bind gets the row root.
    View root = inflater.inflate(R.layout.adapter_soul_companion_info_ai_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSoulCompanionInfoAiLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order and the first null ends the block. For example, with icon, answer
    // container, answer and user text found but no Lottie view, id stays at R.id.lottie_load and
    // the message names it.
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

      // The Lottie view is looked up under lottie_load but exposed through the loadingAnimation
      // field.
      id = R.id.lottie_load;
      LottieAnimationView loadingAnimation = AppUtils.findViewByIdRecursive(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // The question layout is required but only its presence is checked.
      id = R.id.rl_question_layout;
      RelativeLayout rlQuestionLayout = AppUtils.findViewByIdRecursive(rootView, id);
      if (rlQuestionLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException if the row root is not a ConstraintLayout.
      return new AdapterSoulCompanionInfoAiLoadingBinding((ConstraintLayout) rootView, aiIcon,
          answerText, userText, loadingAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
