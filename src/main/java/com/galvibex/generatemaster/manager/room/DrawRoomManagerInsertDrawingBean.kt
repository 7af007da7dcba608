/*
 * Captures a callback and its Long argument so that the call can be made later with no arguments.
 */
package com.galvibex.generatemaster.manager.room

import kotlin.jvm.internal.Lambda

internal class InsertDrawingBeanCallback(
    private val callBack: (Long) -> Unit,
    private val insertLong: Long
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        callBack.invoke(insertLong)
    }
}
