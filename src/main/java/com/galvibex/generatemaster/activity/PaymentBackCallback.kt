package com.galvibex.generatemaster.activity

import androidx.activity.OnBackPressedCallback

/**
 * Back on the payment page asks the user to stay (the retention dialog) instead of leaving at once.
 */
class PaymentBackCallback(private val activity: PaymentPageActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.showDetenationDialog()
    }
}
