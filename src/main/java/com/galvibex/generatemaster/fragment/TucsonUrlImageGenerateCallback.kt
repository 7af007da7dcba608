package com.galvibex.generatemaster.fragment

import com.galvibex.generatemaster.activity.MainActivity
import com.galvibex.generatemaster.utils.AppUtils

  class TucsonUrlImageGenerateCallback(
    private val fragment: TucsonVideoFragment
) : (Int) -> Unit {

    override fun invoke(generateResult: Int) {
        fragment.resetPreviews()
        AppUtils.putBoolean("is_load_video", true)
        // The collapse and dialog run only for a non-null getContext(), which must be a
        // MainActivity.
        fragment.getContext()?.apply {
            (this as MainActivity).collapseBottomSheet()
            fragment.stopDelayDialog()
        }
    }
}
