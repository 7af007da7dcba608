/*
 * Captures a query result and a callback so that both can be invoked later with no arguments. An
 * empty result is passed on as a new ArrayList instead of the original list.
 */
package com.galvibex.generatemaster.manager.room

import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

internal class QueryDrawingItemsBeforeTimeTenStampCallback(
    private val selectData: List<AiDrawingItemBean>,
    private val callBack: (List<AiDrawingItemBean>) -> Unit
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (selectData.isEmpty()) {
            callBack.invoke(ArrayList())
        } else {
            callBack.invoke(selectData)
        }
    }
}
