/*
 * Shows a character chat with the same avatar on every row, loaded from avatarUrl as a crossfaded
 * circle. getItemViewType picks a layout from status, sender, position and answer, and
 * createBinding inflates it. bindItem then fills the row by checking which binding class the
 * holder carries. The last message from a nonzero sender with an empty answer gets a loading row
 * that sends one request through AiChatHelper with sessionId, guarded by waitingForReply and the
 * text view's print state.
 */
package com.galvibex.generatemaster.adapter

import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import coil.load
import coil.transform.CircleCropTransformation
import io.noties.markwon.Markwon
import com.galvibex.generatemaster.R
import com.galvibex.generatemaster.activity.SoulCompanionInfoHolder
import com.galvibex.generatemaster.databinding.AdapterSoulCompanionInfoAiBinding
import com.galvibex.generatemaster.databinding.AdapterSoulCompanionInfoAiLoadingBinding
import com.galvibex.generatemaster.databinding.AdapterSoulCompanionInfoTopAnwserBinding
import com.galvibex.generatemaster.databinding.AdapterSoulcompanionAiIllegalBinding
import com.galvibex.generatemaster.manager.AiChatHelper
import com.galvibex.generatemaster.root.BaseRecyclerAdapter
import com.galvibex.generatemaster.root.ItemViewHolder
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin
import io.noties.markwon.image.ImagesPlugin
import io.noties.markwon.ext.latex.JLatexMathPlugin
import com.galvibex.generatemaster.bean.dao.AiChatItemBean as ChatMessage

/**
 * 角色聊天消息列表适配器。
 *
 * 支持的 ViewType：
 * - TYPE_TOP_ANSWER(1)：发送方为 0 的消息，显示头像和回复内容
 * - TYPE_AI_ANSWER(3)：正常 AI 回复，支持 Markdown 渲染
 * - TYPE_ILLEGAL(4)：内容违规消息
 * - 其他：加载中动画，并触发 AI 对话请求
 *
 * @param sessionId 传给 AI 对话请求的参数
 * @param avatarUrl 头像图片地址
 */
class SoulCompanionInfoAdapter(context: Context, val sessionId: String?, val avatarUrl: String?) : BaseRecyclerAdapter<ChatMessage>(context) {
    /**
     * Raised when a loading row sends a request. While it is true, later loading binds only show
     * the question. Nothing in this class clears it.
     */
    @JvmField var waitingForReply = false

    /**
     * 主线程 Handler。
     */
    @JvmField val mainHandler: Handler = Handler(Looper.getMainLooper())

    @JvmField var activity: SoulCompanionInfoHolder? = null
    /**
     * Same rule as DialogueAiAdapter: status 2002 is checked first, then sender 0 gives the top
     * layout. A nonzero sender gives the loading type only at the last position with an empty
     * answer. Example: a nonzero-sender message at position 0 of two items with an empty answer
     * still gets type 3.
     */
    override fun getItemViewType(position: Int): Int {
        if ((items[position] as ChatMessage).status == 2002) {
            return TYPE_ILLEGAL
        }

        if ((items[position] as ChatMessage).sender != 0) {
            if (position == items.size - 1 && TextUtils.isEmpty((items[position] as ChatMessage).answer)) {
                return ITEM_TYPE_LOADING
            }
            return TYPE_AI_ANSWER
        } else {
            return TYPE_TOP_ANSWER
        }
    }


    /**
     * Type 2 has no branch of its own and falls through to the loading layout.
     */
    override fun createBinding(parent: RecyclerView, viewType: Int): ViewBinding {
        return when (viewType) {
            TYPE_TOP_ANSWER -> {
                AdapterSoulCompanionInfoTopAnwserBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }

            TYPE_AI_ANSWER -> {
                AdapterSoulCompanionInfoAiBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            }

            TYPE_ILLEGAL -> {
                AdapterSoulcompanionAiIllegalBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }

            else -> {
                AdapterSoulCompanionInfoAiLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }
        }
    }

    /**
     * Dispatch is on the binding's class, not on getItemViewType, so each branch fills the layout
     * the holder was actually inflated with.
     */
    override fun bindItem(holder: ItemViewHolder, itemData: Any, position: Int) {
        val message = itemData as ChatMessage

        when (holder.binding) {
            is AdapterSoulCompanionInfoTopAnwserBinding -> {
                val binding = holder.binding
                binding.aiIcon.load(avatarUrl){
                    crossfade(true)
                    transformations(CircleCropTransformation()) // 圆形裁剪
                }
                // Sender-0 rows show only the answer, as plain text.
                binding.answerText.setText(message.answer)
            }

            is AdapterSoulCompanionInfoAiBinding -> {
                val binding = holder.binding
                binding.aiIcon.load(avatarUrl){
                    crossfade(true)
                    transformations(CircleCropTransformation()) // 圆形裁剪
                }
                binding.userText.setText(message.question)

                // A new builder is made per bind. The formula text size follows userText.
                val markwonBuilder = Markwon.builder(context)
                markwonBuilder.usePlugin(ImagesPlugin.create())
                markwonBuilder.usePlugin(MarkwonInlineParserPlugin.create())
                markwonBuilder.usePlugin(JLatexMathPlugin.create(binding.userText.textSize, LatexInlineConfigure()))
                markwonBuilder.build().setMarkdown(binding.answerText, message.answer)

                // Statuses 2003 and 2004 show their callback string under the answer, and any
                // other status hides it. No action buttons are bound in this layout.
                var sstatus=message.status
                if(sstatus==2003 || sstatus==2004) {
                    if (sstatus == 2003) {
                        binding.callbackError.text =
                            ContextWrapper(this.context).resources.getString(R.string.app_ai_chat_callback_error)
                    } else {
                        binding.callbackError.text =
                            ContextWrapper(this.context).resources.getString(R.string.app_ai_chat_callback_stop)
                    }

                    binding.callbackError.visibility = View.VISIBLE
                }
                else{
                    binding.callbackError.visibility = View.GONE
                }
            }

            is AdapterSoulcompanionAiIllegalBinding -> {
                // Violating messages show question and answer as plain text, without Markdown.
                val binding = holder.binding
                binding.userText.setText(message.question)
                binding.answerText.setText(message.answer)

                binding.aiIcon.load(avatarUrl){
                    crossfade(true)
                    transformations(CircleCropTransformation()) // 圆形裁剪
                }
            }

            is AdapterSoulCompanionInfoAiLoadingBinding -> {
                val binding = holder.binding

                binding.aiIcon.load(avatarUrl){
                    crossfade(true)
                    transformations(CircleCropTransformation()) // 圆形裁剪
                }
                binding.userText.text = message.question
                // Cleared before the early returns so a recycled holder does not show stale text;
                // the typewriter's buffer and stop flag are reset below, where a new reply starts.
                binding.answerText.text = ""

                // A loading holder whose message already has an answer shows only the question and
                // an empty answer area.
                if (!TextUtils.isEmpty(message.answer)) {
                    return
                }

                // Only the last item, with no printing in progress and no reply awaited, triggers a
                // request. Other positions only show the question.
                if (position != items.size - 1 || binding.answerText.getTextPrintState() || waitingForReply) return

                // The animation appears and the flag is raised before the request, so a rebind
                // during it stops at the guard above.
                binding.loadingAnimation.visibility = View.VISIBLE
                waitingForReply = true
                // A new reply types from an empty buffer, with no stop left from the last one.
                binding.answerText.textBuffer = ""
                binding.answerText.setManualStop(false)

                // The final argument is 1 here, where DialogueAiAdapter passes 0. sessionId fills
                // the slot that adapter uses for its system prompt. History is the whole list,
                // including this pending message.
                val replyCallback = AiStreamCallback(this, holder, binding, message, 1)
                // 触发 AI 对话请求
                AiChatHelper.checkAndSend(
                    this.context, message.question,
                    AiChatHelper.buildMessageHistory(items),
                    sessionId, replyCallback
                )
            }
        }
    }

    /**
     * The numbers match DialogueAiAdapter's view types, and ITEM_TYPE_LOADING keeps that adapter's
     * name.
     */
    companion object {
        /** 首条消息类型 */
        private const val TYPE_TOP_ANSWER = 1
        /** 正常 AI 回复类型 */
        private const val TYPE_AI_ANSWER = 3
        /** 内容违规类型 */
        private const val TYPE_ILLEGAL = 4
        /** 默认加载中类型 */
        private const val ITEM_TYPE_LOADING = 2
    }
}
