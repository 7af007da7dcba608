/*
 * Wraps a callback for a later no-argument call that always passes 1L.
 */
package com.galvibex.generatemaster.manager.room

import kotlin.jvm.internal.Lambda

internal class UpdateVideoBeanCallback(
    private val callBack: (Long) -> Unit
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        callBack.invoke(1L)
    }
}
