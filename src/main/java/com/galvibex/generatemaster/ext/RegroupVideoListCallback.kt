/*
 * A status callback whose invoke ignores the value it receives.
 */
package com.galvibex.generatemaster.ext

object RegroupVideoListCallback : (Int) -> Unit {
    override fun invoke(status: Int) {
        // 无需处理
    }
}
