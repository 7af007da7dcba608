package com.galvibex.generatemaster.ext

import android.text.TextUtils
import com.galvibex.generatemaster.bean.AiDoubaoApiResult
import com.galvibex.generatemaster.bean.HttpResponseState
import com.galvibex.generatemaster.fragment.AIDrawingFragment
import com.galvibex.generatemaster.manager.DrawPictureManager
import draw.DrawPictureResultHandler
import kotlin.jvm.internal.Ref

/**
 * Gets TranslatePromptTask's answer and starts the drawing: with the model's text when it gave
 * one, else with the prompt as the user wrote it, so a failed retouch never blocks the drawing.
 */
class TranslatePromptCallback(
    private val prompt: Ref.ObjectRef<String>,
    private val fragment: AIDrawingFragment
) : DrawPictureResultHandler {
    override fun onResult(code: Int, choice: AiDoubaoApiResult.ChoicesBean?) {
        if (code == HttpResponseState.Success.code && choice != null) {
            val text = choice.message.content
            if (!TextUtils.isEmpty(text)) {
                prompt.element = text
            }
        }
        DrawPictureManager.getInstance().startTask(0, getRatioCode(fragment), prompt.element)
    }
}
