/*
 * Stores each input text on the dialog, then refreshes the dialog's submit button.
 */
package com.galvibex.generatemaster.dialog

internal class FeedbackInputListener(private val dialog: FeedbackDialog) : (String) -> Unit {
    override fun invoke(p1: String) {
        dialog.inputText=p1
        FeedbackDialog.refreshSubmitButton(dialog)
    }
}
