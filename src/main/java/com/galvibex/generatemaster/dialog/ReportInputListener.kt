package com.galvibex.generatemaster.dialog

/**
 * Each text change of the report box decides whether submit may send: only with some text.
 */
internal class ReportInputListener(private val dialog: ReportDialog) : (String) -> Unit {
    override fun invoke(p1: String) {
        dialog.canSubmit = p1.isNotEmpty()
    }
}
