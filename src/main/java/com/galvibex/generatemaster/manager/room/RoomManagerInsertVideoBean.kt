/*
 * Captures a callback and a Long and later calls the callback with it narrowed by toInt, which
 * keeps only the low 32 bits.
 */
package com.galvibex.generatemaster.manager.room

import kotlin.jvm.internal.Lambda

internal class InsertVideoBeanCallback(private val callBack: (Int) -> Unit, private val insertLong: Long) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        callBack.invoke(insertLong.toInt())
    }
}
