package com.galvibex.generatemaster.fragment

import com.galvibex.generatemaster.activity.MainActivity
import com.galvibex.generatemaster.utils.AppUtils

class TucsonFilePhoneGenerateCallback(
    private val fragment: TucsonVideoFragment
) : (Int) -> Unit {

    override fun invoke(generateResult: Int) {
        fragment.resetPreviews()
        // Previews are reset and is_load_video is stored even when getContext() returns null.
        AppUtils.putBoolean("is_load_video", true)
        fragment.getContext()?.apply {
            (this as MainActivity).collapseBottomSheet()
            fragment.stopDelayDialog()
        }
    }
}
