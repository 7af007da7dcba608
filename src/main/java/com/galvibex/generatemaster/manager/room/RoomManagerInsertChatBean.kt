/*
 * Delivers a chat row's id later by reading the shared Ref holder when invoked. The callback fires
 * only when the holder's element and that element's id are both non-null.
 */
package com.galvibex.generatemaster.manager.room

import com.galvibex.generatemaster.bean.dao.AiChatItemBean as ChatMessage
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class InsertChatBeanCallback(
    private val newBean: Ref.ObjectRef<ChatMessage?>,
    private val callBack: (Int) -> Unit
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        newBean.element?.id?.let {
            callBack.invoke(it)
        }
    }
}
