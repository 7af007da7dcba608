/*
 * Routes a click on the AI drawing editor to one of several actions, chosen by the integer given
 * at construction, and changes the owning AiDrawingEditView's state and bindings directly. Most
 * actions first check the retouching tips panel: if it is showing, the click only hides it and
 * does nothing else. Actions 0 and 1 toggle bottomSelectedIndex between their own panel and 0.
 * They swap between the soft keyboard and a bottom area sized to keyboardHeight. Action 6 posts
 * the typed description and aspectType on the default EventBus, then clears and hides the editor;
 * action 5 hides it without posting.
 */
package com.galvibex.generatemaster.view

import android.view.View
import com.galvibex.generatemaster.R
import com.galvibex.generatemaster.bean.AIDrawingEditEvent
import com.galvibex.generatemaster.utils.AppUtils
import org.greenrobot.eventbus.EventBus

/**
 * action selects the branch in onClick; any value outside 0 to 6 only dismisses a visible tips
 * panel.
 */
class AiDrawingEditClickListener(private val view: AiDrawingEditView, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // A click while the tips are visible is used up closing them, so the tab does not
                // also toggle on that click.
                if (view.binding.retouchingTipsLinear.visibility == View.VISIBLE) {
                    view.binding.retouchingTipsLinear.visibility = View.GONE
                    return
                }
                // Opening panel 1 from state 0 or 2: the keyboard is dismissed and idBottomView
                // takes keyboardHeight, so the space the keyboard used stays filled.
                if (view.bottomSelectedIndex != 1) {
                    view.keyboardHiding = true
                    view.binding.effectTemplateView.setBackgroundResource(R.drawable.bg_round8_494949)
                    view.binding.imageScaleView.setBackgroundResource(R.drawable.bg_round8_2e2e2e)
                    AppUtils.hideKeyboard(view.binding.idAiDrawingDescriptionEdit)
                    var layoutParams = view.binding.idBottomView.layoutParams
                    layoutParams.height = view.keyboardHeight
                    view.binding.idBottomView.layoutParams = layoutParams
                } else {
                    view.keyboardHiding = false
                    view.binding.effectTemplateView.setBackgroundResource(R.drawable.bg_round8_2e2e2e)
                    view.binding.imageScaleView.setBackgroundResource(R.drawable.bg_round8_2e2e2e)
                    AiDrawingEditView.showSoftKeyboard(view.binding.idAiDrawingDescriptionEdit)
                }
                // Toggle, e.g. index 0 or 2 becomes 1, and index 1 becomes 0.
                view.bottomSelectedIndex = if (view.bottomSelectedIndex != 1) 1 else 0
            }

            1 -> {
                if (view.binding.retouchingTipsLinear.visibility == View.VISIBLE) {
                    view.binding.retouchingTipsLinear.visibility = View.GONE
                    return
                }
                // Same flow as action 0 but for panel 2, highlighting imageScaleView instead of
                // effectTemplateView.
                if (view.bottomSelectedIndex != 2) {
                    view.keyboardHiding = true
                    view.binding.effectTemplateView.setBackgroundResource(R.drawable.bg_round8_2e2e2e)
                    view.binding.imageScaleView.setBackgroundResource(R.drawable.bg_round8_494949)
                    AppUtils.hideKeyboard(view.binding.idAiDrawingDescriptionEdit)
                    var layoutParams = view.binding.idBottomView.layoutParams
                    layoutParams.height = view.keyboardHeight
                    view.binding.idBottomView.layoutParams = layoutParams
                } else {
                    view.keyboardHiding = false
                    view.binding.effectTemplateView.setBackgroundResource(R.drawable.bg_round8_2e2e2e)
                    view.binding.imageScaleView.setBackgroundResource(R.drawable.bg_round8_2e2e2e)
                    AiDrawingEditView.showSoftKeyboard(view.binding.idAiDrawingDescriptionEdit)
                }
                // e.g. index 1 becomes 2, and index 2 becomes 0.
                view.bottomSelectedIndex = if (view.bottomSelectedIndex != 2) 2 else 0
            }

            2 -> {
                if (view.binding.retouchingTipsLinear.visibility == View.VISIBLE) {
                    view.binding.retouchingTipsLinear.visibility = View.GONE
                    return
                }
                // Only the description text is cleared; keyboard and panel state are left as they
                // are.
                view.binding.idAiDrawingDescriptionEdit.setText("")
            }

            3 -> {
                // Action 3 only shows the tips; most other actions close them on their next click.
                view.binding.retouchingTipsLinear.visibility = View.VISIBLE
            }

            4 -> {
                // Action 4 does not check the tips panel first, so it toggles even while the tips
                // are showing.
                view.imageReviseEnabled = !view.imageReviseEnabled
                view.binding.retouchingSelect.setImageResource(if (view.imageReviseEnabled) R.drawable.zdrs_open else R.drawable.zdrs_close)
            }

            5 -> {
                if (view.binding.retouchingTipsLinear.visibility == View.VISIBLE) {
                    view.binding.retouchingTipsLinear.visibility = View.GONE
                    return
                }
                AppUtils.hideKeyboard(view.binding.idAiDrawingDescriptionEdit)
                var layoutParams = view.binding.idBottomView.layoutParams
                // Height 0 stops idBottomView from still reserving keyboardHeight when the editor
                // is next shown.
                layoutParams.height = 0
                view.binding.idBottomView.layoutParams = layoutParams

                view.visibility = View.GONE
            }

            6 -> {
                if (view.binding.retouchingTipsLinear.visibility == View.VISIBLE) {
                    view.binding.retouchingTipsLinear.visibility = View.GONE
                    return
                }
                // eventSent is set only on this path; action 5 closes the editor without touching
                // it.
                view.eventSent = true
                // The text is read before the editor is cleared below; an empty description is
                // still posted.
                var userInput = view.binding.idAiDrawingDescriptionEdit.text.toString()
                EventBus.getDefault().post(
                    AIDrawingEditEvent(
                        userInput,
                        view.aspectType,
                        true
                    )
                )
                AppUtils.hideKeyboard(view.binding.idAiDrawingDescriptionEdit)
                view.binding.idAiDrawingDescriptionEdit.setText("")

                // Unlike action 5, idBottomView keeps its current height here.
                view.visibility = View.GONE
            }

            else -> {
                if (view.binding.retouchingTipsLinear.visibility == View.VISIBLE) {
                    view.binding.retouchingTipsLinear.visibility = View.GONE
                    return
                }
            }
        }
    }
}
