/*
 * Renders a chat list whose rows are chosen from each message's status, sender, position and
 * answer. getItemViewType picks one of four layouts, createBinding inflates it, and bindItem fills
 * it by recomputing the same type. The last message from a nonzero sender with an empty answer
 * becomes a loading row that starts a request through AiChatHelper, passing the whole list as
 * history and a callback tied to that row. The shared waitingForReply flag, together with the text
 * view's print state, stops a rebind from firing a second request while one is pending.
 */
package com.galvibex.generatemaster.adapter

import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import io.noties.markwon.Markwon
import com.galvibex.generatemaster.R
import com.galvibex.generatemaster.databinding.AdapterDialogueAiBinding
import com.galvibex.generatemaster.databinding.AdapterDialogueAiIllegalBinding
import com.galvibex.generatemaster.databinding.AdapterDialogueItemBinding
import com.galvibex.generatemaster.databinding.AdapterDialogueNormalAiBinding
import com.galvibex.generatemaster.fragment.FragmentHolder
import com.galvibex.generatemaster.manager.AiChatHelper
import com.galvibex.generatemaster.root.BaseRecyclerAdapter
import com.galvibex.generatemaster.root.ItemViewHolder
import io.noties.markwon.utils.NoCopySpannableFactory
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin
import io.noties.markwon.image.ImagesPlugin
import io.noties.markwon.ext.latex.JLatexMathPlugin
import com.galvibex.generatemaster.bean.dao.AiChatItemBean as ChatMessage
import utils.ChatPrompts

/**
 * 对话列表适配器
 *
 * 负责渲染四种类型的消息卡片：
 * 1. type=1：发送方为 0 的消息，使用 AdapterDialogueItemBinding，内含 InnerAnswerAdapter
 * 2. type=2：最后一条且尚无回答的消息，显示加载视图并触发 AI 对话请求
 * 3. type=3：已回答的 AI 消息，使用 AdapterDialogueNormalAiBinding，包含复制、重新生成、报告、点赞、踩等操作按钮
 * 4. type=4：状态为 2002 的违规消息，使用 AdapterDialogueAiIllegalBinding
 */
class DialogueAiAdapter(context: Context) : BaseRecyclerAdapter<ChatMessage>(context) {
    /**
     * The same list is handed to every inner tips adapter created for a sender-0 row. This class
     * never writes to it, so its contents are filled from outside.
     */
    val innerItems: ArrayList<String> = ArrayList()

    /**
     * Set true when a loading row sends a request. While it stays true, no loading bind sends
     * another. Nothing in this class sets it back to false.
     */
    @JvmField var waitingForReply = false

    /**
     * 主线程 Handler。
     */
    @JvmField val mainHandler: Handler = Handler(Looper.getMainLooper())

    var replyFragment: FragmentHolder? = null
    var chatFragment: FragmentHolder? = null

    /**
     * Status is checked first, so a 2002 message gets the illegal layout whatever its sender or
     * answer. Otherwise sender 0 gives type 1. Any other sender gives type 2 only at the last
     * position with an empty answer, else type 3. Example: with three items where the last has
     * sender 1 and an empty answer, position 2 is type 2; once its answer is filled, a rebind
     * yields type 3.
     */
    override fun getItemViewType(position: Int): Int {
        if ((items[position] as ChatMessage).status == 2002) {
            return ITEM_TYPE_ILLEGAL
        }

        if ((items[position] as ChatMessage).sender != 0) {
            if (position == items.size - 1 && TextUtils.isEmpty((items[position] as ChatMessage).answer)) {
                return ITEM_TYPE_LOADING
            }
            return ITEM_TYPE_ANSWER
        } else {
            return ITEM_TYPE_NAME
        }
    }

    /**
     * Any type outside 1, 2 and 4, including 3, inflates the normal answer layout.
     */
    override fun createBinding(parent: RecyclerView, viewType: Int): ViewBinding {
        return when (viewType) {
            ITEM_TYPE_NAME -> {
                AdapterDialogueItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }

            ITEM_TYPE_LOADING -> {
                AdapterDialogueAiBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }

            ITEM_TYPE_ILLEGAL-> {
                AdapterDialogueAiIllegalBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }

            else -> {
                AdapterDialogueNormalAiBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }
        }
    }

    /**
     * The branch comes from recomputing getItemViewType for the position, so each binding cast
     * relies on the item's type matching the layout the holder was inflated with.
     */
    override fun bindItem(holder: ItemViewHolder, itemData: Any, position: Int) {
        val message = itemData as ChatMessage
        when (getItemViewType(position)) {
            ITEM_TYPE_ANSWER -> {
                val binding = holder.binding as AdapterDialogueNormalAiBinding
                binding.idSoulUserText.text = message.question

                // Markdown 渲染
                val factory = NoCopySpannableFactory.getInstance()
                // With this factory the TextView keeps the Spannable that Markwon sets instead of
                // copying it.
                binding.idSoulAnswerText.setSpannableFactory(factory)

                // A new Markwon instance is built on every bind. Formula size is taken from the
                // question text, and the answer is rendered as Markdown with images, inline
                // parsing and LaTeX.
                val markwonBuilder = Markwon.builder(context)
                markwonBuilder.usePlugin(ImagesPlugin.create())
                markwonBuilder.usePlugin(MarkwonInlineParserPlugin.create())
                markwonBuilder.usePlugin(JLatexMathPlugin.create(binding.idSoulUserText.textSize, LatexInlineConfigure()))
                markwonBuilder.build().setMarkdown(binding.idSoulAnswerText, message.answer)

                // Copy, rebuild, report and step-on share the base adapter's click routing with
                // this message and position. The like button gets its own listener holding the
                // adapter and position.
                bindClickListener(holder, binding.idDialogueCopy, message, position)
                bindClickListener(holder, binding.idDialogueRebuild, message, position)
                bindClickListener(holder, binding.idDialogueGiveReport, message, position)
                bindClickListener(holder, binding.idDialogueStepOn, message, position)
                binding.likeButton.setOnClickListener(FolderClickListener(message,this,position))

                var sstatus=message.status
                // Statuses 2003 and 2004 show their callback string and hide the whole action bar,
                // so the feedback icons are not updated for them.
                if(sstatus==2003 || sstatus==2004){
                    if(sstatus==2003){
                        binding.callbackErrorText.text=ContextWrapper(context).resources.getString(R.string.app_ai_chat_callback_error)
                    }
                    else{
                        binding.callbackErrorText.text=ContextWrapper(context).resources.getString(R.string.app_ai_chat_callback_stop)
                    }

                    binding.callbackErrorText.visibility=View.VISIBLE
                    binding.chatBottomLayout.visibility = View.GONE
                }
                else{
                    binding.callbackErrorText.visibility=View.GONE

                    var feedback=message.feedback
                    // Only the last row shows the action bar. Feedback 1 shows only the selected
                    // like icon, and 2 shows only the selected step-on icon. Any other value
                    // resets both to their unselected icons and shows both.
                    if(position==items.size-1){
                        binding.chatBottomLayout.visibility = View.VISIBLE
                        if (feedback == 1) {
                            binding.likeButton.setImageResource(R.drawable.home_praise_s)
                            binding.likeButton.visibility = View.VISIBLE
                            binding.idDialogueStepOn.visibility = View.GONE
                        } else if (feedback == 2) {
                            binding.idDialogueStepOn.setImageResource(R.drawable.home_stamp_s)
                            binding.idDialogueStepOn.visibility = View.VISIBLE
                            binding.likeButton.visibility = View.GONE
                        }
                        else{
                            binding.idDialogueStepOn.setImageResource(R.drawable.home_stamp)
                            binding.likeButton.setImageResource(R.drawable.home_praise)

                            binding.idDialogueStepOn.visibility = View.VISIBLE
                            binding.likeButton.visibility = View.VISIBLE
                        }
                    }
                    else{
                        binding.chatBottomLayout.visibility = View.GONE
                    }
                }
            }
            ITEM_TYPE_LOADING -> {
                val binding = holder.binding as AdapterDialogueAiBinding
                binding.idSoulUserText.text = message.question
                // The shown text is cleared before the early returns; the typewriter's buffer and
                // stop flag are reset below, where a new reply starts.
                binding.answerText.text = ""

                if (!TextUtils.isEmpty(message.answer)) {
                    return
                }

                // The request fires only for the last item whose answer is empty, whose text is
                // not mid-print and while no reply is awaited. A rebind while printing or waiting sends nothing.
                if (position != items.size - 1 || binding.answerText.getTextPrintState() || waitingForReply) return

                // The flag is raised before the call, so a rebind during the request returns at
                // the guard above.
                binding.lottieLoad.visibility = View.VISIBLE
                waitingForReply = true
                // A new reply types from an empty buffer, with no stop left from the last one.
                binding.answerText.textBuffer = ""
                binding.answerText.setManualStop(false)

                // The last argument is 0 here and 1 in SoulCompanionInfoAdapter. History is built
                // from the whole list, including this pending message. The system prompt gets an
                // added instruction to wrap LaTeX in $$, which the answer branch renders through
                // JLatexMathPlugin.
                val replyCallback = AiStreamCallback(this, holder, binding, message, 0)

                // 触发 AI 对话请求
                AiChatHelper.checkAndSend(
                    context, message.question,
                    AiChatHelper.buildMessageHistory(items),
                    ChatPrompts.systemPrompt + "（如果回答中包含Latex表达式，请用‘$$’包住latex表达式）", replyCallback
                )
            }
            // Violating messages show question and answer as plain text, with no Markdown or
            // action buttons.
            ITEM_TYPE_ILLEGAL -> {
                val binding = holder.binding as AdapterDialogueAiIllegalBinding
                binding.idSoulUserText.text = message.question
                binding.idSoulAnswerText.text = message.answer
            }
            ITEM_TYPE_NAME -> {
                val binding = holder.binding as AdapterDialogueItemBinding
                // A fresh layout manager and tips adapter are attached on every bind, replacing
                // whatever a recycled holder had.
                val layoutManager = LinearLayoutManager(context)
                binding.recyclerView.layoutManager = layoutManager

                val innerAdapter = DialogueTipsAdapter(context, innerItems)
                binding.recyclerView.adapter = innerAdapter
                // At most one decoration, the first, is removed per bind.
                if (binding.recyclerView.itemDecorationCount > 0) {
                    binding.recyclerView.removeItemDecorationAt(0)
                }

                // The refresh-question icon uses the same click routing as the answer buttons.
                // Afterwards the inner adapter receives a reference wrapper around this adapter.
                bindClickListener(holder, binding.idImgRefreshQuestion, message, position)

                // 设置Adapter引用
                innerAdapter.adapterRef = AdapterRef(this)
            }
        }
    }

    /**
     * These are the values getItemViewType returns and that createBinding and bindItem match on.
     * SoulCompanionInfoAdapter uses the same four numbers.
     */
    companion object {
        private const val ITEM_TYPE_NAME = 1
        private const val ITEM_TYPE_LOADING = 2
        private const val ITEM_TYPE_ANSWER = 3
        private const val ITEM_TYPE_ILLEGAL = 4
    }
}
