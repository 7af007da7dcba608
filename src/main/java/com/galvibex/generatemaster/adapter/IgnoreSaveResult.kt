/*
 * A function object that takes a Long and ignores it.
 */
package com.galvibex.generatemaster.adapter

internal object IgnoreSaveResult : (Long) -> Unit {

    override fun invoke(viewId: Long) {}

}
