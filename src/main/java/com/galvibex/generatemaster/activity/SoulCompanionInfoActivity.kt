/*
 * Shows the saved chat with one companion role passed in by intent and lets the user keep chatting
 * with it. initData reads the role, sets up the list, the keyboard spacer and the title actions,
 * then loads stored messages on a background thread, saving a greeting first when there are none.
 * Older messages are put at the top of the list by loadPreviousData as the user scrolls up.
 * sendMessage stores a new user message through RoomTask and, in its callback, adds it to the
 * adapter and calls scrollToBottom. The adapter's waitingForReply flag blocks history deletion
 * and, on destroy, sets AiChatHelper.stopped.
 */
package com.galvibex.generatemaster.activity

import android.content.res.Resources
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvibex.generatemaster.bean.dao.AiChatItemBean as ChatMessage
import com.galvibex.generatemaster.adapter.SoulCompanionInfoAdapter
import com.galvibex.generatemaster.bean.SoulDataBean
import com.galvibex.generatemaster.databinding.ActSoulCompanionInfoBinding
import com.galvibex.generatemaster.dialog.DeleteEulaDialog
import com.galvibex.generatemaster.manager.AiChatHelper
import com.galvibex.generatemaster.manager.room.QueryChatBeforeTimeTask
import com.galvibex.generatemaster.manager.room.RoomIdQueryTask
import com.galvibex.generatemaster.manager.room.RoomTask
import com.galvibex.generatemaster.root.BaseRecyclerAdapter
import com.galvibex.generatemaster.root.RootActivity
import com.galvibex.generatemaster.utils.AppUtils
import kotlin.jvm.internal.Ref

class SoulCompanionInfoActivity : RootActivity<ActSoulCompanionInfoBinding>() {
    var contentBean: SoulDataBean.ContentBean? = null
    @JvmField var adapter: SoulCompanionInfoAdapter? = null
    var layoutManager: LinearLayoutManager? = null

    /**
     * Role of the open chat, taken from contentBean.role_id in initData; it stays DEFAULT_INT
     * until then.
     */
    var roleId = DEFAULT_INT
    /**
     * Set while a query for older messages runs, so repeated scroll callbacks don't start parallel
     * queries; it is cleared only in the callback branch that received messages.
     */
    var loadingPrevious = false
    /**
     * Last known keyboard state, so the extra scroll on opening and the spacer reset on closing
     * each run once per change of state.
     */
    var keyboardVisible = false
    var deleteDialog: DeleteEulaDialog? = null

    override fun initView() {
        binding.editView.addTextChangedListener(InputTextWatcher(this, 1))
        binding.editClose.setOnClickListener(SoulCompanionClickListener(this, 0))
        binding.scrollDownImage.setOnClickListener(SoulCompanionClickListener(this, 1))
        binding.stopAiText.setOnClickListener(SoulCompanionClickListener(this, 2))
    }

    override fun initData() {
        // A null extra ends the activity before any other setup, so the later contentBean!! calls
        // only run with a value.
        contentBean = intent.getSerializableExtra("priceInfo") as SoulDataBean.ContentBean?
        if (contentBean == null) {
            Toast.makeText(this, "数据获取失败", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        roleId = contentBean!!.role_id.toInt()
        // 获取键盘占位 View 的 LayoutParams，以便动态修改其高度
        val layoutParams = binding.keyboardView.layoutParams
        val contentLayout = binding.contentLayout

        // 监听 Activity 根 View 的布局变化
        contentLayout.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardLayoutListener(contentLayout) { isVisible: Boolean, keyboardHeight: Int ->
                if (isVisible) {
                    // The spacer view takes the reported keyboard height, which lifts the list and
                    // input above the keyboard.
                    layoutParams.height = keyboardHeight
                    binding.keyboardView.layoutParams = layoutParams
                    // With no adapter the index is 1 - 1 = 0.
                    binding.recyclerView.smoothScrollToPosition((adapter?.getItemCount() ?: 1) - 1) // 键盘弹出时滚动到底部

                    // Only on the change from hidden to visible: after 100 ms it jumps to the last
                    // item, then scrolls on by keyboardHeight, for example 800 px for an 800 px
                    // keyboard.
                    if (!keyboardVisible) {
                        binding.recyclerView.postDelayed({
                            binding.recyclerView
                                .layoutManager!!
                                .scrollToPosition(adapter!!.getItemCount() - 1)
                            binding.recyclerView.scrollBy(0, keyboardHeight)
                        }, 100)
                    }
                    keyboardVisible = true
                } else {
                    // Keyboard is hidden
                    if (keyboardVisible) {
                        // The spacer goes back to 0 only once per hide, because keyboardVisible is
                        // cleared here.
                        layoutParams.height = 0
                        binding.keyboardView.layoutParams = layoutParams
                        keyboardVisible = false
                    }
                }
            })

        // 设置 LinearLayoutManager
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        adapter =
            SoulCompanionInfoAdapter(this, contentBean!!.content, contentBean!!.url)
        binding.recyclerView.setItemAnimator(null)
        binding.recyclerView.adapter = adapter
        // Removes the decoration at index 0 first, so running this again doesn't stack a second
        // spacing decoration.
        if (binding.recyclerView.itemDecorationCount > 0) {
            binding.recyclerView.removeItemDecorationAt(0)
        }
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(this, 3))
        binding.recyclerView.addOnScrollListener(com.galvibex.generatemaster.view.LoadPreviousScrollListener(this::loadPreviousData))
        adapter?.activity = SoulCompanionInfoHolder(this)
        binding.commonTitle.setTitle(contentBean!!.name)
        binding.commonTitle.leftClickListener = { onBackPressed() }
        // The deleteHistory label lets the early return leave only this lambda.
        binding.commonTitle.rightClickListener = deleteHistory@{
            //删除历史记录
            if (adapter?.waitingForReply == true) {
                Toast.makeText(this, "交流期间不能删除哦！", Toast.LENGTH_SHORT).show()
                return@deleteHistory
            }
            // The dialog is created once and reused; onConfirm is assigned again on every click,
            // after show.
            if (deleteDialog == null) {
                deleteDialog = DeleteEulaDialog(this, 0)
            }
            deleteDialog?.show()
            deleteDialog?.onConfirm = {
                Thread(
                    RoomIdQueryTask(
                        com.galvibex.generatemaster.manager.room.RoomParentManger.getInstance(this),
                        roleId,
                        { result: Int ->
                            if (result != -1) {
                                // A mode 1 result other than -1 counts as deleted; the list is
                                // then reloaded with a mode 2 query and replaced through setItems.
                                Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show()
                                Thread(
                                    RoomIdQueryTask(
                                        com.galvibex.generatemaster.manager.room.RoomParentManger.getInstance(this),
                                        roleId,
                                        { list: MutableList<ChatMessage> -> adapter?.setItems(list) },
                                        2
                                    )
                                ).start()
                            }
                        },
                        1
                    )
                ).start()
            }
        }
        //获取部分聊天数据
        Thread(
            RoomIdQueryTask(
                com.galvibex.generatemaster.manager.room.RoomParentManger.getInstance(this),
                contentBean!!.role_id.toInt(),
                { dbList: MutableList<ChatMessage> ->
                    showDialogIfHidden()

                    // With no stored history, a greeting with viewType 0 is built;
                    // loadPreviousData treats that viewType as the oldest entry. It is saved on
                    // its own thread with an ignored id callback and shown at once without waiting
                    // for the save.
                    if (dbList.size == 0) {
                        val message = ChatMessage()
                        message.category = contentBean!!.role_id.toInt()
                        message.answer = contentBean!!.start_greetings
                        message.viewType = 0
                        Thread(
                            RoomTask(com.galvibex.generatemaster.manager.room.RoomParentManger.getInstance(this), message, { _: Int -> }, 0)
                        ).start()
                        dbList.add(message)
                    }
                    adapter?.setItems(dbList)
                    // The scroll runs after 200 ms, once setItems has had time to lay out, and the
                    // loading dialog is stopped after 1000 ms.
                    binding.recyclerView.postDelayed({ scrollToBottom() }, 200L)
                    binding.recyclerView.postDelayed({
                        stopDelayDialog()
                    }, 1000)
                },
                2
            )
        ).start()
    }

    /**
     * Called by LoadPreviousScrollListener when the user scrolls near the top.
     */
    fun loadPreviousData() {
        if (loadingPrevious) {
            return
        }
        // The oldest shown message drives the query: its saveTime is the time bound and its
        // category selects the role for QueryChatBeforeTimeTask.
        val first = adapter?.items?.get(0) as ChatMessage?
        if (first != null && first.viewType == 0) {
            //说明没有更多数据了，不调用
            return
        }
        loadingPrevious = true
        Thread(
            QueryChatBeforeTimeTask(
                com.galvibex.generatemaster.manager.room.RoomParentManger.getInstance(this),
                first?.saveTime ?: 0L,
                first!!.category
            ) { dbList: MutableList<ChatMessage> ->
                if (dbList.size != 0) {
                    // Inserting at 0 and notifying the range shifts existing rows by dbList.size;
                    // with 20 rows loaded, the old item 0 moves to position 20.
                    adapter?.apply {
                        this.items.addAll(0, dbList)
                        notifyItemRangeInserted(0, dbList.size)
                    }
                    this@SoulCompanionInfoActivity.loadingPrevious = false
                }
            }
        ).start()
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    /**
     * Hides the scroll-down button and brings the last message into view, aligned near the bottom
     * of the list.
     */
    fun scrollToBottom() {
        binding.scrollDownImage.visibility = View.GONE
        if (adapter?.getItemCount() == 0) return

        // Held in an IntRef so the same index object can be passed to the MultiTaskRunnable posted
        // below.
        val position = Ref.IntRef()
        position.element = adapter!!.getItemCount() - 1
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager

        // 获取当前可见项的第一个和最后一个位置
        val firstVisiblePosition: Int = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition: Int = layoutManager.findLastVisibleItemPosition()

        // 判断目标位置是否已经在可见范围内
        if (position.element in firstVisiblePosition..lastVisiblePosition) {
            // 如果目标项已经可见，直接对齐到底部
            val view = this.layoutManager?.findViewByPosition(position.element)
            val viewHeight: Int = binding.recyclerView.height
            if (view != null) {
                val bottomOffset = viewHeight - view.height
                // The offset puts the item's top at list height minus item height minus 63 dp. At
                // density 3, 63 * 3 + 0.5 = 189.5 gives 189 px; a 2000 px list with a 300 px item
                // gives 1700 - 189 = 1511.
                this.layoutManager?.scrollToPositionWithOffset(position.element, bottomOffset - (63 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()) // 对齐到最底部
            }
        } else {
            // 如果目标项不在可见范围内，先滚动到目标项
            binding.recyclerView.scrollToPosition(position.element)

            // 使用 post 来确保滚动操作完成后再进行对齐
            binding.recyclerView.postDelayed(MultiTaskRunnable(this, 2, position), 100)
        }
        binding.scrollDownImage.visibility = View.GONE
    }


    override fun onDestroy() {
        super.onDestroy()
        // If a reply is still pending when the screen is destroyed, this sets the shared
        // AiChatHelper.stopped flag.
        if (adapter?.waitingForReply == true) {
            AiChatHelper.stopped = true
        }
    }

    /**
     * True maps to showDialogIfHidden and false maps to stopDelayDialog.
     */
    class InitListenersCallback(private val activity: SoulCompanionInfoActivity) :
        Function1<Boolean, Unit> {
        /**
         * Lets callers pass a single Function1 to toggle the loading dialog.
         */
        override fun invoke(show: Boolean) {
            if (show) {
                activity.showDialogIfHidden()
            } else {
                activity.stopDelayDialog()
            }
        }
    }

    companion object {
        const val DEFAULT_INT: Int = 0

        // 保存用户消息到数据库后加入聊天列表
        @JvmStatic
        fun sendMessage(
            activity: SoulCompanionInfoActivity,
            content: String,
            overLimit: Boolean
        ) {
            val message = ChatMessage()
            // With overLimit the message gets type 2002 and a fixed warning answer; otherwise it
            // gets type 2001 with no answer set here.
            if (overLimit) {
                message.type = 2002
                message.answer = "请不要输入违规内容"
            } else {
                message.type = 2001
            }
            message.category = activity.contentBean!!.role_id.toInt()
            message.problem = content
            message.saveTime = System.currentTimeMillis()
            // The keyboard is hidden before the save starts, so the keyboard listener can collapse
            // the spacer.
            AppUtils.hideKeyboard(activity.binding.editView)
            Thread(
                RoomTask(com.galvibex.generatemaster.manager.room.RoomParentManger.getInstance(activity), message, { id: Int ->
                    activity.stopDelayDialog()
                    // The stored id is assigned before the message is added, so the list item
                    // carries its database id.
                    message.id = id
                    activity.adapter?.let { BaseRecyclerAdapter.addItem(it, message) }
                    activity.binding.editView.setText("")
                    activity.scrollToBottom()
                }, 0)
            ).start()
        }
    }
}
