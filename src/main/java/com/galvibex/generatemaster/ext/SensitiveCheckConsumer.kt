/*
 * Handles the sensitive-text result for a drawing request. Clean prompts start a
 * DrawPictureManager task, either with a matching sample category, after TranslatePromptTask on a
 * pooled thread, or directly. Flagged prompts end the request, clear the loading flag and show the
 * hit text.
 */
package com.galvibex.generatemaster.ext

import com.galvibex.generatemaster.bean.IllegalBean
import com.galvibex.generatemaster.bean.TextToImageMaterialItemBean
import com.galvibex.generatemaster.dialog.ContentViolationDialog
import com.galvibex.generatemaster.fragment.AIDrawingFragment
import com.galvibex.generatemaster.manager.DrawPictureManager
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref

// 检查敏感词的回调
class SensitiveCheckConsumer(
    private val bean: TextToImageMaterialItemBean,
    private val fragment: AIDrawingFragment,
    private val useThreadPool: Boolean
) : Consumer<IllegalBean> {

    override fun accept(illegalBean: IllegalBean) {
            if (illegalBean.isSensitive == 0) {
                val prompt = Ref.ObjectRef<String>()
                // The style description is prepended to the user's prompt; the Ref holder is
                // shared with TranslatePromptCallback so both refer to the same value.
                prompt.element = bean.description + fragment.prompts
                val userInputDescription = fragment.prompts
                // A sample matches only when its description equals the user's prompt exactly; -1
                // means no match.
                val categoryId = fragment.imageAdapter?.items2?.find {
                    it.description == userInputDescription
                }?.categoryid ?: -1

                if (categoryId != -1) {
                    DrawPictureManager.getInstance().startTaskWithSample(
                        0,
                        getRatioCode(fragment),
                        prompt.element,
                        categoryId.toString()
                    )
                } else {
                    // With useThreadPool set, TranslatePromptTask runs the combined prompt with
                    // TranslatePromptCallback and an empty StringBuilder; otherwise startTask
                    // receives it unchanged.
                    if (useThreadPool) {
                        val text = prompt.element
                        val callback = TranslatePromptCallback(prompt, fragment)
                        val builder = StringBuilder()
                        Executors.newCachedThreadPool().execute(
                            TranslatePromptTask(text, callback, builder)
                        )
                    } else {
                        DrawPictureManager.getInstance().startTask(0, getRatioCode(fragment), prompt.element)
                    }
                }
            } else {
                fragment.stopDelayDialog()
                // Clearing is_load_image lets createImage accept the next request.
                com.galvibex.generatemaster.utils.AppUtils.putBoolean("is_load_image", false)
                fragment.context?.let {
                    val violationDialog = ContentViolationDialog(it)
                    violationDialog.violationText = illegalBean.hitText
                    violationDialog.show()
                }
            }

    }
}
