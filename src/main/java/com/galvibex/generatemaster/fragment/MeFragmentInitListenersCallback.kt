/*
 * Reacts to the guest flag: guests get the dialog if it is not already showing, while other users
 * stop the delayed dialog and lazy-load.
 */
package com.galvibex.generatemaster.fragment

class MeFragmentInitListenersCallback(
    private val fragment: MeFragment
) : (Boolean) -> Unit {

    override fun invoke(isGuest: Boolean) {
        if (isGuest) {
            fragment.showDialogIfNotShowing()
        } else {
            fragment.stopDelayDialog()
            fragment.onLazyLoad()
        }
    }
}
