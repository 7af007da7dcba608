/*
 * Guests get the dialog if it is not already showing, and other users have the delayed dialog
 * stopped.
 */
package com.galvibex.generatemaster.fragment

class TucsonInitListenersCallback(
    private val fragment: TucsonVideoFragment
) : (Boolean) -> Unit {

    override fun invoke(isGuest: Boolean) {
        if (isGuest) {
            fragment.showDialogIfNotShowing()
        } else {
            fragment.stopDelayDialog()
        }
    }
}
