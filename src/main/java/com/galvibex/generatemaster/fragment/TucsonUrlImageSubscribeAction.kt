/*
 * Requests video generation from the current description and firstImagePath. Success goes to
 * FragmentResultConsumer with the given imageUrl, and errors go to TucsonVideoResultConsumer.
 */
package com.galvibex.generatemaster.fragment

import com.galvibex.generatemaster.httpnet.ApiHelper

class TucsonUrlImageSubscribeAction(
    private val fragment: TucsonVideoFragment
) : (String) -> Unit {

    override fun invoke(imageUrl: String) {
        val observable = ApiHelper.getInstance().getGenerateVideo(
            fragment.binding.editDescription.text.toString(), "0.3", "1", null, fragment.firstImagePath
        )
        observable.subscribe(FragmentResultConsumer(fragment, imageUrl, 1), TucsonVideoResultConsumer(fragment, 4))
    }
}
