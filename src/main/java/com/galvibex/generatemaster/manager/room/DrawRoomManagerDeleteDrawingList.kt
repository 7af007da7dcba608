/*
 * Captures a callback and an Int so that the call can be made later with no arguments.
 */
package com.galvibex.generatemaster.manager.room

import kotlin.jvm.internal.Lambda

internal class DeleteDrawingListCallback(
    private val callBack: (Int) -> Unit,
    private val type: Int
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        callBack.invoke(type)
    }
}
