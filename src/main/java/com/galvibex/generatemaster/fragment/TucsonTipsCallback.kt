/*
 * Puts a chosen tip into the description and moves the cursor to the end of the text.
 */
package com.galvibex.generatemaster.fragment

class TucsonTipsCallback(
    private val fragment: TucsonVideoFragment
) : (String) -> Unit {

    override fun invoke(it: String) {
        fragment.binding.editDescription.setText(it)
        fragment.binding.editDescription.setSelection(fragment.binding.editDescription.text.length)
    }
}
