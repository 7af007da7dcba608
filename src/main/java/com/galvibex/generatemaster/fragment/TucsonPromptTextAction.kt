/*
 * Fills the description with a random text_detail from the current mode's list, dtmsList or
 * stmsList. When that list is empty, a fixed default prompt for that mode is used.
 */
package com.galvibex.generatemaster.fragment

class TucsonPromptTextAction(
    private val fragment: TucsonVideoFragment
) : () -> Unit {

    override fun invoke() {
        fragment.binding.editDescription.setText(
            if (fragment.isDtmsMode) {
                if (fragment.dtmsList.isNotEmpty())
                    fragment.dtmsList.random().text_detail
                else
                    "张开嘴微笑，自然，高雅"
            } else {
                if (fragment.stmsList.isNotEmpty())
                    fragment.stmsList.random().text_detail
                else
                    "两个人相视一笑，温柔"
            }
        )
    }
}
