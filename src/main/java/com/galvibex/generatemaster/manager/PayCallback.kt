package com.galvibex.generatemaster.manager

/**
 * The page that placed an order hears its WeChat Pay result through this: paySuccess after a paid
 * order, clearAll after a failed or cancelled one.
 */
interface PayCallback {
    fun paySuccess()

    fun clearAll()
}
