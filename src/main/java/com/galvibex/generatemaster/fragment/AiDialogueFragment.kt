/*
 * Runs the AI chat screen: stored chat records of category 1000 are loaded on worker threads into
 * a DialogueAiAdapter, typed text passes a sensitivity check through ApiHelper, and new records
 * are written back through RoomTask before they are appended to the list. Toolbar taps arrive
 * through onClick, and taps inside list rows arrive through onItemClick. The adapter's
 * waitingForReply flag gates sending and clearing, and stopping a reply sets AiChatHelper.stopped.
 * initView must run before the report dialog is first used, because it registers the launchers
 * that dialog copies. Scrolling back pages in older records through loadPreviousData.
 */
package com.galvibex.generatemaster.fragment

import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast
import activityresult.IntentResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import com.galvibex.generatemaster.R
import com.galvibex.generatemaster.dialog.DialogInputWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvibex.generatemaster.view.LoadPreviousScrollListener
import app.util.getUserData
import app.util.isGuest
import com.galvibex.generatemaster.activity.LoginLauncher
import com.galvibex.generatemaster.activity.SpacingItemDecoration
import com.galvibex.generatemaster.adapter.DialogueAiAdapter
import com.galvibex.generatemaster.databinding.AdapterDialogueItemBinding
import com.galvibex.generatemaster.databinding.AdapterDialogueNormalAiBinding
import com.galvibex.generatemaster.databinding.FragAiDialogueBinding
import com.galvibex.generatemaster.dialog.DeleteEulaDialog
import com.galvibex.generatemaster.dialog.FeedbackDialog
import com.galvibex.generatemaster.dialog.ReportDialog
import com.galvibex.generatemaster.httpnet.ApiHelper
import com.galvibex.generatemaster.manager.AiChatHelper
import com.galvibex.generatemaster.manager.PayManager
import com.galvibex.generatemaster.manager.room.QueryChatBeforeTimeTask
import com.galvibex.generatemaster.manager.room.RoomIdQueryTask
import com.galvibex.generatemaster.manager.room.RoomTask
import com.galvibex.generatemaster.manager.room.RoomParentManger
import com.galvibex.generatemaster.root.BaseRecyclerAdapter
import com.galvibex.generatemaster.root.ItemViewHolder
import com.galvibex.generatemaster.root.OnItemClickCallback
import com.galvibex.generatemaster.root.RootFragment
import com.galvibex.generatemaster.utils.WeakMapCache
import com.galvibex.generatemaster.utils.adjustStatusBarHeight
import com.galvibex.generatemaster.utils.AppUtils.hideKeyboard
import com.galvibex.generatemaster.bean.dao.AiChatItemBean as ChatMessage

/**
 * The same instance serves as the click listener for the toolbar views and as the adapter's row
 * callback, so both kinds of taps end up in this class.
 */
class AiDialogueFragment : RootFragment<FragAiDialogueBinding>(), View.OnClickListener,
    OnItemClickCallback {
    /**
     * Built on the first tap of the clear control and reused after that; its onConfirm is assigned
     * again on every tap, after show().
     */
    var deleteDialog: DeleteEulaDialog? = null
    /**
     * Holds the most recent feedback dialog opened from a step-on tap; each new step-on replaces
     * it.
     */
    var loadingDialog: FeedbackDialog? = null

    /**
     * The launchers are read once, on first access, and never again. The dialog must not be
     * touched before initView assigns them. If getContext() is null on that first access, the lazy
     * keeps null for good.
     */
    @JvmField val reportDialog: Lazy<ReportDialog?> = lazy {
        val context = getContext()
        context?.let {
            ReportDialog(it).apply {
                complaintType = 1
                pickLauncher = imageLauncher
                cameraLauncher = permissionLauncher
                cropLauncher = photoListLauncher
                onSubmit = {
                    showDialogIfNotShowing()
                }
                onFinish = {
                    stopDelayDialog()
                }
            }
        }
    }
    @JvmField var adapter: DialogueAiAdapter? = null
    var hasPendingState = false
    @JvmField var keyboardShown = false

    var layoutManager: LinearLayoutManager? = null
    var imageLauncher: ActivityResultLauncher<Intent>? = null
    var permissionLauncher: ActivityResultLauncher<String>? = null
    @JvmField var photoListLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Main-looper handler for the delayed scroll after a new item is inserted and the delayed
     * dialog after a stop request.
     */
    val handler6 = Handler(Looper.getMainLooper())
    var layoutListener: KeyboardLayoutListener? = null

    /**
     * If a reply is still in progress when the fragment is destroyed, the shared stop flag is
     * raised so the reply does not keep running for a screen that is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (adapter?.waitingForReply == true) {
            AiChatHelper.stopped = true
        }
    }

    /**
     * The listener added in onViewCreated is removed here and dropped, so the view tree no longer holds it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        layoutListener?.let {
            view?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        layoutListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val keyboardSpace = binding.keyboardSpace
        val params = keyboardSpace.layoutParams
        // The listener gets the keyboard spacer's layout params so it can size that view. The
        // reference is kept so onDestroyView removes this same instance.
        layoutListener = KeyboardLayoutListener(this, 0, params)
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener!!)

    }

    override fun initData() {
        binding.sendImg.setOnClickListener(this)
        binding.dialogueClear.setOnClickListener(this)
        binding.scrollDownImg.setOnClickListener(this)
        binding.stopAiText.setOnClickListener(this)

        // Runs on every text change: any non-empty text shows input_send, and empty text shows
        // input_send_d.
        binding.inputContent.addTextChangedListener(DialogInputWatcher { binding.sendImg.setImageResource(if (it.isNotEmpty()) R.drawable.input_send else R.drawable.input_send_d) })
    }

    override fun initView() {
        binding.idSpace.adjustStatusBarHeight()

        val context = getContext()
        if (context != null) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.dialogueRecycler.layoutManager = layoutManager

            adapter = DialogueAiAdapter(context)
            binding.dialogueRecycler.itemAnimator = null
            adapter?.listener = this
            binding.dialogueRecycler.adapter = adapter

            // Clearing index 0 first means a repeated initView on the same RecyclerView still ends
            // up with only one SpacingItemDecoration.
            if (binding.dialogueRecycler.itemDecorationCount > 0) {
                binding.dialogueRecycler.removeItemDecorationAt(0)
            }

            // The adapter gets two FragmentHolder wrappers of this fragment, one as replyFragment
            // and one as chatFragment.
            adapter?.replyFragment = FragmentHolder(this)
            binding.dialogueRecycler.addItemDecoration(SpacingItemDecoration(this, 6))
            binding.dialogueRecycler.addOnScrollListener(LoadPreviousScrollListener(this::loadPreviousData))
            adapter?.chatFragment = FragmentHolder(this)
        }

        // Everything below needs a context. Without one, no history is loaded and none of the
        // three launchers are registered.
        val activity = getContext() ?: return
        val manger = RoomParentManger.getInstance(activity)

        // In mode 2 the callback receives the stored list for category 1000. When it is empty, a
        // role-0 seed record is saved in the background and also added to the list.
        // loadPreviousData treats that role-0 first row as the start of history.
        val loadTask = RoomIdQueryTask(manger, 1000, { dbList: MutableList<ChatMessage> ->
            if (dbList.size == 0) {
                val initItem = ChatMessage()
                initItem.role = 0
                initItem.category = 1000
                val manger = RoomParentManger.getInstance(activity)
                Thread(RoomTask(manger, initItem, { _: Int -> }, 0)).start()
                dbList.add(initItem)

            }
            adapter?.let { BaseRecyclerAdapter.setItems(it, dbList) }
            // The 200 ms delay gives the RecyclerView time to lay out the new items before
            // scrollToLatest looks up the last row's view.
            binding.dialogueRecycler.postDelayed({
                scrollToLatest()
            }, 200)
        }, 2)
        Thread(loadTask).start()

        // The dialog shown here stays until scrollToLatest reaches stopDelayDialog after the
        // history load.
        showDialogIfNotShowing()

        loadConversation()
        // Each PhotoPickResultCallback gets a different mode: 0 for the permission result and 1
        // for the image result. The file list result goes to FilePickResultCallback.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission(), PhotoPickResultCallback(activity, this, 0))
        imageLauncher = registerForActivityResult(IntentResultContract(), PhotoPickResultCallback(activity, this, 1))
        photoListLauncher = registerForActivityResult(IntentResultContract(), FilePickResultCallback(this, 0))

    }


    /**
     * A sensitive entry gets code 2002 and a fixed answer instead of a reply, and any other entry
     * gets code 2001. The item is appended only after RoomTask's callback returns the new row id.
     * Input is cleared then, and the scroll follows 100 ms later.
     */
    fun addItem(content: String, sensitive: Boolean) {
        val debugItem = ChatMessage().apply {
            if (sensitive) {
                code = 2002
                answer = "请不要输入违规内容"
            } else {
                code = 2001
            }
            category = 1000
            question = content
            time = System.currentTimeMillis()
        }
        val activity = getActivity()
        // Without an attached activity nothing is saved and nothing is shown.
        if (activity != null) {
            val manger = RoomParentManger.getInstance(activity)
            Thread(RoomTask(manger, debugItem, { id: Int ->
                debugItem.id = id.toInt()
                adapter?.let { a ->
                    BaseRecyclerAdapter.addItem(a, debugItem)
                }
                binding.inputContent.setText("")
                handler6.postDelayed({
                    scrollToLatest()
                }, 100)

            }, 0)).start()
        }
    }

    var isLoadingPrevious = false
    /**
     * Older history is fetched by using the current first item's time as the cutoff, within the
     * same category. For example, three records older than the first item are inserted at index 0
     * with notifyItemRangeInserted(0, 3), so every existing row moves down by three.
     */
    fun loadPreviousData() {
        //防止重复触发：
        if (isLoadingPrevious) return

        val firstItem: ChatMessage? = adapter?.items?.get(0)
        //首条为初始条目时直接返回
        if (firstItem != null && firstItem.role == 0) {
            return
        }
        // The flag is raised before the query, so scroll events during the query return at the
        // first check.
        isLoadingPrevious = true
        val activity = getActivity() ?: return
        val t: Long = firstItem?.time ?: 0L
        val category = firstItem!!.category
        val manger = RoomParentManger.getInstance(activity)
        Thread(QueryChatBeforeTimeTask(manger, t, category, { it: List<ChatMessage> ->
            if (it.size == 0) {
                return@QueryChatBeforeTimeTask
            }
            adapter?.let { a ->
                a.items.addAll(0, it)
                a.notifyItemRangeInserted(0, it.size)
            }
            isLoadingPrevious = false
        })).start()

    }


    /**
     * Role 1 rows are AI replies bound with AdapterDialogueNormalAiBinding, and other rows use
     * AdapterDialogueItemBinding. The tapped child view then selects the action.
     */
    override fun onItemClick(viewHolder: ItemViewHolder?, v: View?, content: Any?, position: Int) {
        val data = content as ChatMessage
        if (data.role == 1) {//ai消息
            val ai = viewHolder!!.binding as AdapterDialogueNormalAiBinding
            if (v == ai.idDialogueCopy) {
                val context = requireActivity()
                val e = data.answer
                val clipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                if (clipboardManager != null) {
                    val clip = ClipData.newPlainText("label", e)
                    clipboardManager.setPrimaryClip(clip)
                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, "无法访问剪贴板", Toast.LENGTH_SHORT).show()
                }

            } else if (v == ai.idDialogueGiveReport) {
                // The AI answer text is passed to the report dialog as its targetId.
                reportDialog.value?.targetId = data.answer
                reportDialog.value?.show()
            } else if (v == ai.idDialogueRebuild) {
                // Rebuild puts the original question back and clicks send, so the resend goes
                // through the same login, limit and sensitivity checks as a typed message.
                binding.inputContent.setText(data.question)
                binding.sendImg.performClick()
            } else if (v == ai.idDialogueStepOn) {
                val activity = getContext() ?: return
                // State 2 marks a step-on. A second tap returns here, so the record is saved with
                // RoomTask mode 1 and the feedback dialog opens only once for each item.
                if (data.state == 2) return
                data.state = 2
                val manger = RoomParentManger.getInstance(activity)
                Thread(RoomTask(manger, data, { _: Long -> }, 1)).start()
                adapter?.notifyItemChanged(position)
                loadingDialog = getActivity()?.let { FeedbackDialog(it, data.answer) }
                loadingDialog?.show()

            }

        } else {
            val child = viewHolder!!.binding as AdapterDialogueItemBinding

            // Refresh taps are throttled per view through WeakMapCache. For example, with a last
            // run at 10000 ms, a tap at 10800 gives 800, which is under 1000, and is ignored. A
            // tap at 11000 runs and stores 11000.
            if (v == child.idImgRefreshQuestion) {
                val key = v
                val cache = WeakMapCache.cache

                val lastClickTime = cache[key] as Long? ?: 0L
                val currentTime = System.currentTimeMillis()
                val shouldExecute = (currentTime - lastClickTime) >= 1000L

                if (shouldExecute) {
                    cache[key] = currentTime

                    // The refresh icon turns one full circle at constant speed over 500 ms as
                    // feedback while the conversation reloads.
                    val animator = ObjectAnimator.ofFloat(v, "rotation", 0f, 360f)
                    animator.duration = 500
                    animator.interpolator = LinearInterpolator()
                    animator.start()

                    loadConversation()

                }

            }


        }
    }


    /**
     * 滚动到最新消息并显示对话框
     *
     * 该方法首先将滚动按钮隐藏，然后检查列表中是否存在条目
     * 如果存在条目，则计算最后一项的位置，并根据该位置是否在可见范围内决定是按偏移滚动还是先滚动到该位置
     */
    fun scrollToLatest() {
        // 隐藏滚动按钮
        binding.scrollDownImg.visibility = View.GONE
        // 检查是否有条目存在
        if (adapter?.itemCount != 0) {
            // 获取最后一项的位置
            val lastPosition = adapter?.itemCount?.minus(1)
            // The RecyclerView's own manager is cast here. The offset scroll below uses the
            // layoutManager field, which initView assigned to that same RecyclerView.
            val manager = binding.dialogueRecycler.layoutManager as LinearLayoutManager
            //获取当前可见范围的第一个和最后一个条目position
            val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
            //lastPosition必须小于等于当前可见范围内的最后一个条目的位置
            //lastPosition必须大于等于当前可见范围内的第一个条目的位置
            if (lastPosition!! >= firstVisibleItemPosition && lastPosition <= lastVisibleItemPosition) {
                // When the last row is on screen, it is aligned by offset: RecyclerView height
                // minus row height minus 63 dp in pixels. With a height of 2000, a row of 300 and
                // density 3, 63*3+0.5 = 189.5 truncates to 189, so the offset is 2000-300-189 =
                // 1511.
                val view = layoutManager?.findViewByPosition(lastPosition)
                if (view != null) {

                    //计算要滚动的像素值
                    val dy: Int = binding.dialogueRecycler.height - view.height
                    //减去63dp确保最后一条的底部还留有一定的空白
                    layoutManager?.scrollToPositionWithOffset(
                        lastPosition,
                        dy - (63 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                    )
                }

                // Every branch ends in stopDelayDialog, either at once or after the 100 ms jump,
                // so the dialog opened before loading or sending does not remain.
                stopDelayDialog()
            } else {
                //直接滚动到该item
                binding.dialogueRecycler.scrollToPosition(lastPosition)
                //延迟100ms是为了等待滚动到该item
                binding.dialogueRecycler.postDelayed({
                    stopDelayDialog()
                }, 100L)
            }
        } else {
            stopDelayDialog()

        }
    }

    /**
     * The send path checks in this order: a guest is sent to login, a reached chat limit opens
     * payment, empty text does nothing, and a reply in progress is stopped instead of sending.
     * Only then is the text checked for sensitivity.
     */
    override fun onClick(v: View?) {
        if (v == binding.sendImg) {
            if (isGuest()) {

                val activity = getActivity() ?: return
                // A successful login shows the dialog again, and a cancelled login closes it. The
                // text is not sent in either case; the user taps send again.
                LoginLauncher.startLogin(activity, { success ->
                    if (success) {
                        showDialogIfNotShowing()
                    } else {
                        // 登录取消
                        stopDelayDialog()

                    }
                }, false)
                return
            }
            if (PayManager.isChatLimitReached()) {
                val activity = getActivity() ?: return
                Toast.makeText(activity, "试用次数用完啦！", Toast.LENGTH_SHORT).show()
                // 打开付费页面
                com.galvibex.generatemaster.activity.PageLauncher.openPaymentPage(activity)
                return
            }
            val dialogueString = binding.inputContent.text.toString()
            if (TextUtils.isEmpty(dialogueString)) {
                return
            }

            if (adapter?.waitingForReply == true) {
                AiChatHelper.stopped = true
                // While a reply is in progress, send acts as stop. The dialog is shown 500 ms
                // after the stop flag is set.
                binding.sendImg.postDelayed({
                    hasPendingState = true
                    if (hasPendingState) {
                        showDialogIfNotShowing()
                        hasPendingState = false
                    }
                }, 500)
                return
            }
            hideKeyboard(binding.inputContent)
            showDialogIfNotShowing()
            // The sensitivity result goes to FragmentResultConsumer together with the text, and
            // failures go to ConversationResultConsumer in mode 2.
            ApiHelper
                .getInstance()
                .getTextSensitive(getUserData().userId, dialogueString)
                .subscribe(FragmentResultConsumer(this, dialogueString, 2), ConversationResultConsumer(this,2))


        } else if (v == binding.dialogueClear) {
            // Clearing is refused while a reply is in progress, so the list is not emptied under a
            // running answer.
            if (adapter?.waitingForReply == true) {
                Toast.makeText(getActivity(), "交流期间不能删除哦！", Toast.LENGTH_SHORT).show()
                return
            }
            if (deleteDialog == null) {
                val context = getActivity()
                deleteDialog = context?.let { DeleteEulaDialog(it, 0) }
            }
            deleteDialog?.show()
            deleteDialog?.onConfirm = {
                val activity = getActivity()
                if (activity != null) {
                    var manger = RoomParentManger.getInstance(activity)
                    // In mode 1 the callback receives an Int, and -1 means nothing was done. On
                    // any other value, a mode 2 query reloads category 1000 and replaces the
                    // adapter's items with what storage now holds.
                    Thread(RoomIdQueryTask(manger, 1000, { id: Int ->
                        if (id != -1) {
                            Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show()

                            manger = RoomParentManger.getInstance(activity)


                            Thread(RoomIdQueryTask(manger, 1000, { dbList: MutableList<ChatMessage> ->
                                adapter?.let {
                                    BaseRecyclerAdapter.setItems(
                                        it,
                                        dbList
                                    )
                                }
                            }, 2)).start()

                        }

                    }, 1)).start()
                }
            }

        } else if (v == binding.scrollDownImg) {
            scrollToLatest()
        } else if (v == binding.stopAiText) {
            // The stop flag is set only while a reply is in progress, but the dialog is scheduled
            // after 500 ms either way.
            if (adapter?.waitingForReply == true) {
                AiChatHelper.stopped = true
            }
            handler6.postDelayed({
                showDialogIfNotShowing()
            }, 500)
        }
    }

    fun loadConversation() {

        // The same consumer class takes both outcomes: mode 0 for a result and mode 1 for an
        // error.
        ApiHelper.getInstance().aiConversation
            .subscribe(
                ConversationResultConsumer(this, 0),
                ConversationResultConsumer(this, 1)
            )
    }

    companion object {
        const val REQUEST_CODE_NONE = 0
    }
}
