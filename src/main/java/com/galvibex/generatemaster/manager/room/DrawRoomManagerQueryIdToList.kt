/*
 * Captures a query result, a callback and a position for a later no-argument call. When the result
 * is empty, the position is dropped and a new ArrayList is sent with 0; otherwise both pass
 * through unchanged.
 */
package com.galvibex.generatemaster.manager.room

import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

internal class QueryIdToListCallback(
    private val selectData: List<AiDrawingItemBean>,
    private val callBack: (List<AiDrawingItemBean>, Int) -> Unit,
    private val position: Int
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (selectData.isEmpty()) {
            callBack.invoke(ArrayList(), 0)
        } else {
            callBack.invoke(selectData, position)
        }
    }
}
