/*
 * Reacts to the typewriter-style rendering of an AI chat reply: as a TypeWriterListener, each
 * onConfirm call keeps the list at the newest content, and the final call saves the shown answer
 * and a status to the database on a background thread, then refreshes the last row. The kind value
 * chooses between two adapter and binding pairs: DialogueAiAdapter with AdapterDialogueAiBinding
 * for 0, and SoulCompanionInfoAdapter with AdapterSoulCompanionInfoAiLoadingBinding for any other
 * value. Both branches follow the same steps, except that only kind 0 also raises the stored chat
 * count.
 */
package com.galvibex.generatemaster.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.galvibex.generatemaster.bean.dao.AiChatItemBean as ChatMessage
import com.galvibex.generatemaster.manager.room.RoomParentManger
import com.galvibex.generatemaster.databinding.AdapterDialogueAiBinding
import com.galvibex.generatemaster.databinding.AdapterSoulCompanionInfoAiLoadingBinding
import com.galvibex.generatemaster.manager.AiChatHelper
import com.galvibex.generatemaster.manager.room.RoomTask
import com.galvibex.generatemaster.root.BaseRecyclerAdapter
import com.galvibex.generatemaster.utils.AppUtils
import com.galvibex.generatemaster.view.TypeWriterListener

class ItemClickHandler(
    val adapter: BaseRecyclerAdapter<*>,
    val itemData: ChatMessage,
    val binding: ViewBinding,
    val kind: Int
) : TypeWriterListener {
    /**
     * isLast marks the final callback, and only that call does more than scroll. The casts below
     * throw if the adapter or binding does not match kind.
     */
    override fun onConfirm(isLast: Boolean) {
        when (kind) {
            0 -> {
                val ad = adapter as DialogueAiAdapter
                val bind = binding as AdapterDialogueAiBinding
                ad.replyFragment?.run {
                    // Auto-scroll happens only while scrollDownImg is GONE. When it is visible,
                    // the list is left where it is.
                    if (fragment.binding.scrollDownImg.visibility == View.GONE)
                        fragment.scrollToLatest()
                    if (isLast)
                        fragment.binding.stopAiText.visibility = View.GONE
                }
                // If replyFragment is null, scrolling and hiding stopAiText are skipped, but this
                // saving block still runs.
                if (isLast) {
                    ad.waitingForReply = false
                    //更新数据库内容
                    itemData.content = bind.answerText.text.toString()
                    // Status is 2005 when AiChatHelper.stopped is false, otherwise 2004.
                    itemData.status =
                        if (!AiChatHelper.stopped) 2005 else 2004

                    RoomParentManger.getInstance(adapter.context)
                        .run {
                            // The database write runs on a new thread rather than the caller's,
                            // and its Long result is ignored by the empty lambda.
                            Thread(
                                RoomTask(
                                    this,
                                    itemData,
                                    { _: Long -> },
                                    1
                                )
                            ).start()
                        }

                    //更新sp
                    var number = AppUtils.getUserInfoPrefs().getInt("chat_number", 0)
                    // Reads chat_number, defaulting to 0, and stores it plus one, so 4 becomes 5.
                    AppUtils.putChatNumber((number + 1))
                    // Redraws only the final row, after waitingForReply has been cleared.
                    ad.notifyItemChanged(ad.items.size - 1)
                }
            }

            else -> {
                val ad = adapter as SoulCompanionInfoAdapter
                val bind = binding as AdapterSoulCompanionInfoAiLoadingBinding
                ad.activity?.run {
                    if (activity.binding.scrollDownImage.visibility == View.GONE)
                        activity.scrollToBottom()
                    if (isLast)
                        activity.binding.stopAiText.visibility = View.GONE
                }
                if (isLast) {
                    //更新数据库内容
                    ad.waitingForReply = false
                    itemData.content = bind.answerText.text.toString()
                    itemData.status =
                        if (!AiChatHelper.stopped) 2005 else 2004

                    RoomParentManger.getInstance(adapter.context)
                        .run {
                            Thread(
                                RoomTask(
                                    this,
                                    itemData,
                                    { _: Long -> },
                                    1
                                )
                            ).start()
                        }

                    ad.notifyItemChanged(ad.items.size - 1)
                }
            }
        }

    }
}
