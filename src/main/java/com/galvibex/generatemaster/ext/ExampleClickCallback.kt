/*
 * Handles a tap on an example by showing an AiDrawingTipsDialog for that example. The dialog's
 * callback is a LoadImageGate built for the same context, fragment and example.
 */
package com.galvibex.generatemaster.ext

import android.content.Context
import com.galvibex.generatemaster.bean.TextToImageExampleItemBean
import com.galvibex.generatemaster.dialog.AiDrawingTipsDialog
import com.galvibex.generatemaster.fragment.AIDrawingFragment

/**
 * 点击示例时弹出提示对话框
 */
class ExampleClickCallback(
    private val context: Context,
    private val fragment: AIDrawingFragment
) : (TextToImageExampleItemBean) -> Unit {
    override fun invoke(item: TextToImageExampleItemBean) {
        val aiDrawingTipsDialog = AiDrawingTipsDialog(context)
        aiDrawingTipsDialog.example = item

        // The gate is created on each click so it carries the exact example tapped, and it runs
        // only when the dialog invokes its callback.
        val loadImageGate = LoadImageGate(context, fragment, item)
        aiDrawingTipsDialog.callback=(loadImageGate)
        aiDrawingTipsDialog.show()
    }
}
