/*
 * Captures a callback and its Int argument so that the call can be made later with no arguments.
 */
package com.galvibex.generatemaster.manager.room

import kotlin.jvm.internal.Lambda

internal class DeleteVideoBeanCallback(
    private val callBack: (Int) -> Unit,
    private val delete: Int
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        callBack.invoke(delete)
    }
}
