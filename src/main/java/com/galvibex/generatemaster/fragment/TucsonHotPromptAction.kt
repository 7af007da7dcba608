/*
 * Applies a chosen hot prompt to the video form. It switches to the isDtmsMode mode if needed,
 * loads the prompt's photo as the first image, fills the description and marks the form ready to
 * generate.
 */
package com.galvibex.generatemaster.fragment

import android.content.Context
import android.view.View
import coil.load
import com.galvibex.generatemaster.bean.PromptImageBean

class TucsonHotPromptAction(
    private val fragment: TucsonVideoFragment,
    private val context: Context,
    private val prompt: PromptImageBean
) : () -> Unit {

    override fun invoke() {
        if (!fragment.isDtmsMode) {
            fragment.switchMode(context)
        }
        fragment.firstImagePath = prompt.photo_url
        fragment.binding.idPhotoOneImage.alpha = 1f
        fragment.binding.idPhotoOneImage.load(fragment.firstImagePath)
        fragment.binding.editDescription.setText(prompt.prompt)
        fragment.binding.photoOneLinear.visibility = View.GONE
        fragment.binding.photoRightClear.visibility = View.VISIBLE
        // These flags are set before updateGenerateButton so that the button reads the new state.
        fragment.mCanGenerate = true
        fragment.isLoadingPhoto = true
        fragment.updateGenerateButton()
    }
}
