/*
 * Passes the fragment's video picker, photo picker and permission launchers, together with the
 * activity, to AppUtils.requestStoragePermission.
 */
package com.galvibex.generatemaster.fragment

import androidx.fragment.app.FragmentActivity
import com.galvibex.generatemaster.utils.AppUtils

class TucsonStartPhotoAction(
    private val activity: FragmentActivity,
    private val fragment: TucsonVideoFragment
) : () -> Unit {

    override fun invoke() {
        AppUtils.requestStoragePermission(
            activity,
            fragment.videoPickerLauncher,
            fragment.photoPickerLauncher,
            fragment.permissionLauncher
        )
    }
}
