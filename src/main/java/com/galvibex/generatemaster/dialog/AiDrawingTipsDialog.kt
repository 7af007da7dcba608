/*
 * Displays a tips dialog with an optional example image and description, plus a close button and a
 * confirm button that dismisses the dialog and then runs the optional callback. A stored user
 * preference decides whether a fire icon and point-cost text are shown. The example is read only
 * inside initView, so later changes do not refresh the views.
 */
package com.galvibex.generatemaster.dialog

import android.content.Context
import android.view.View
import com.galvibex.generatemaster.bean.TextToImageExampleItemBean
import com.galvibex.generatemaster.databinding.DialogAiDrawingTipsBinding
import com.galvibex.generatemaster.root.RootDialog
import com.galvibex.generatemaster.utils.AppUtils
import coil.load

class AiDrawingTipsDialog (context: Context) : RootDialog(context, AiDrawingTipsInflater) {
    @JvmField var callback: (() -> Unit)? = null
    var example: TextToImageExampleItemBean? = null
    override fun initView() {
        val binding = binding as DialogAiDrawingTipsBinding
        binding.dialogClose.setOnClickListener { dismiss() }
        binding.dialogBtn.setOnClickListener {
            // The dialog is dismissed before the callback runs.
            dismiss()
            callback?.invoke()
        }
        example?.let {
            binding.drawingTipsImage.load(it.cover)
            binding.drawingTipsTitle.text = it.description
        }
        // A missing key defaults to true, so with no stored flag the point cost stays hidden.
        val isTextToImageLast = AppUtils.getUserInfoPrefs().getBoolean("is_text_to_image_last", true)
        if (isTextToImageLast){
            binding.generateFire.visibility = View.GONE
            binding.generateText.visibility = View.GONE
        }else{
            binding.generateFire.visibility = View.VISIBLE
            binding.generateText.visibility = View.VISIBLE
            // Falls back to "3" when no cost has been stored.
            binding.generateText.text = AppUtils.getUserInfoPrefs().getString("text_to_image_purchase_points", "3")
        }
    }
}
