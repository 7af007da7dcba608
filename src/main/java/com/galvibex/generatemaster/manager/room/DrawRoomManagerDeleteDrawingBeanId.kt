/*
 * Captures a callback and its Int argument so that the call can be made later with no arguments.
 */
package com.galvibex.generatemaster.manager.room

import kotlin.jvm.internal.Lambda

internal class DeleteDrawingBeanIdCallback(
    private val callBack: (Int) -> Unit,
    private val insertLong: Int
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        callBack.invoke(insertLong)
    }
}
