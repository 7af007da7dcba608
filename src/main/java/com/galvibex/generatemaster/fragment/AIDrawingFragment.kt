/*
 * Shows an AI image-generation chat list that is stored in Room and kept in step with drawing
 * callbacks from DrawPictureManager. initView loads the saved rows on a worker thread and puts an
 * empty placeholder bean at index 0. It then resumes the newest unfinished row. Because of that
 * placeholder, adapter index 0 never holds a real drawing, and callbacks pass currentImageId 0 to
 * mean a new request rather than a row to redo. Prompt and scale arrive through EventBus events
 * before generation starts, and the DrawCallback methods write question and answer beans to the
 * database before they add them to the adapter. The fragment claims the shared callback slot on
 * every resume and gives it up on destroy.
 */
package com.galvibex.generatemaster.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvibex.generatemaster.R
import com.galvibex.generatemaster.activity.MainActivity
import com.galvibex.generatemaster.adapter.AiDrawingChatAdapter
import com.galvibex.generatemaster.bean.AIDrawingEditEvent
import com.galvibex.generatemaster.bean.AiDrawStartTaskBean
import com.galvibex.generatemaster.bean.RefreshAIDrawing
import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean
import com.galvibex.generatemaster.databinding.FragAiDrawingBinding
import com.galvibex.generatemaster.dialog.ReportDialog
import com.galvibex.generatemaster.ext.AiDrawingRequestConsumer
import com.galvibex.generatemaster.ext.AiDrawingResultCallback
import com.galvibex.generatemaster.ext.createImage
import com.galvibex.generatemaster.ext.initRecycler
import com.galvibex.generatemaster.ext.DrawingUpdateTask
import com.galvibex.generatemaster.httpnet.ApiHelper
import com.galvibex.generatemaster.manager.DrawCallback
import com.galvibex.generatemaster.manager.DrawPictureManager
import com.galvibex.generatemaster.manager.DrawTaskRegistry
import com.galvibex.generatemaster.manager.room.DrawingBeanWriteTask
import com.galvibex.generatemaster.manager.room.DrawingQueryTask
import com.galvibex.generatemaster.manager.room.RoomIdQueryTask
import com.galvibex.generatemaster.manager.room.RoomParentManger
import com.galvibex.generatemaster.root.RootFragment
import com.galvibex.generatemaster.utils.AppUtils
import com.galvibex.generatemaster.utils.adjustStatusBarHeight
import com.galvibex.generatemaster.utils.showCustomToast
import activityresult.IntentResultContract
import androidx.activity.result.contract.ActivityResultContracts
import history.PreviousDrawingQueryTask
import loader.NetworkImageTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The class receives EventBus events and takes the DrawPictureManager.callback slot, so it must
 * stay registered only between initView and onDestroy.
 */
@SuppressLint("SetTextI18n", "NotifyDataSetChanged", "CheckResult")
class AIDrawingFragment : RootFragment<FragAiDrawingBinding>(), DrawCallback{

    /**
     * Stays null until it is assigned outside the code shown here; every use goes through ?. so
     * calls made earlier do nothing.
     */
    @JvmField var imageAdapter :AiDrawingChatAdapter?= null
    /**
     * exitEditMode clears it and copies it into the adapter's isSelectMode and the host's delete
     * bar visibility.
     */
    @JvmField var isEditMode = false
    /**
     * It is true only while a non-empty prompt from an AIDrawingEditEvent is shown in the input
     * box, and false after a network event or an empty prompt.
     */
    @JvmField var hasInputText = false
    /**
     * The newest prompt from AIDrawingEditEvent; onTaskStarted copies it into both the question
     * bean and the answer bean.
     */
    var prompts: String =""

    /**
     * Set from the event; onTaskStarted stores it as answerBean.imgSize, while onExampleReady
     * always uses 1.
     */
    var scaleType =1
    /**
     * It is set before the history query thread starts and cleared only inside that query's
     * callback.
     */
    var isLoadingPrevious = false // 防止重复加载
    var layoutManager: LinearLayoutManager? = null
    /**
     * The three launchers are registered in initView; reportDialog reads them when it is first
     * built, so that first access has to come after initView.
     */
    private var pickImageLauncher: ActivityResultLauncher<Intent>? = null
    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null
    @JvmField var pickAlbumLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Kotlin's lazy caches its first result, so if there is no context on first access, null is
     * kept for this fragment's lifetime.
     */
    @JvmField val reportDialog: Lazy<ReportDialog?> = lazy {
        val currentActivity = context ?: return@lazy null
        ReportDialog(currentActivity).apply {
            complaintType = 3
            pickLauncher = pickImageLauncher
            cameraLauncher = requestPermissionLauncher
            cropLauncher = pickAlbumLauncher
            onSubmit = {
                showDialogIfNotShowing()
            }
            onFinish = {
                stopDelayDialog()
            }
        }
    }
    /**
     * Undoes the EventBus registration from initView. The identity check clears the shared
     * callback only if this instance still holds it, so a newer fragment that took the slot keeps
     * it.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (DrawPictureManager.callback === this) {
            DrawPictureManager.callback = null
        }
    }


    /**
     * It takes the slot again on every resume, so drawing results go to whichever instance was
     * resumed last.
     */
    override fun onResume() {
        super.onResume()
        DrawPictureManager.callback = this
    }


    /**
     * Each view gets the same listener class with a different integer, which picks the action for
     * that view.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        binding.inputContent.setOnClickListener(AIDrawingClickListener(this, 0))
        binding.inputContent.addOnLayoutChangeListener(ScrollToBottomListener(this))
        binding.myEditLayout.setOnClickListener(AIDrawingClickListener(this, 1))
        binding.sendImg.setOnClickListener(AIDrawingClickListener(this, 2))

        // Scrolling can fire this many times in a row; the isLoadingPrevious guard in
        // loadPreviousData drops the repeats.
        binding.drawListView.addOnScrollListener(com.galvibex.generatemaster.view.LoadPreviousScrollListener(this::loadPreviousData))

        //滑到底部
        binding.scrollDownImg.setOnClickListener(AIDrawingClickListener(this, 3))


    }

    /**
     * Returns when detached. The material request passes consumer 2 for results and consumer 3 for
     * errors, then redraws the whole list.
     */
    override fun onLazyLoad() {
        if (context == null)return
        ApiHelper.getInstance().getTextToImageMaterial()
            .subscribe(AiDrawingRequestConsumer(this, 2),
                AiDrawingRequestConsumer(this, 3)
            )

        var isNull = false
        if (imageAdapter?.getItems()?.size == 0){
            isNull = true
        }
        if (!isNull){
            val gson = com.google.gson.Gson()
            val toJson = gson.toJson(imageAdapter?.getItems()?.last())
        }
        imageAdapter?.notifyDataSetChanged()

    }
    /**
     * Pages older history into the list just below the placeholder. The cursor is the saveTime of
     * index 1, the oldest real row shown, or 0L when the list is empty or holds only the
     * placeholder.
     */
    fun loadPreviousData() {
        // 如果正在加载，直接返回，防止重复触发
        if (isLoadingPrevious) return

        var isNull = false
        if (imageAdapter?.getItems()?.size == 0){
            isNull = true
        }
        // getOrNull keeps a list holding only the placeholder from throwing; the query then runs
        // with saveTime 0L.
        val bean = if (!isNull)imageAdapter?.getItems()?.getOrNull(1)else null

        isLoadingPrevious = true
        activity?.let {
            val manger = RoomParentManger.getInstance(it)
            Thread(PreviousDrawingQueryTask(manger, bean?.saveTime ?: 0L) { dbList ->
                val gson = com.google.gson.Gson()
                val toJson = gson.toJson(dbList)
                // Inserting at 1 keeps the placeholder first. For example [placeholder, A, B] plus
                // three rows X, Y, Z becomes [placeholder, X, Y, Z, A, B], with range (1, 3)
                // notified.
                if (dbList.size != 0) {
                    imageAdapter?.let { adapter ->
                        adapter.items.addAll(1, dbList)
                        adapter.notifyItemRangeInserted(1, dbList.size)
                    }
                }
                isLoadingPrevious = false
            }).start()
        }
    }

    /**
     * Leaves selection mode: resets the label and icon, clears isSelect on every item, hides the
     * host delete bar and shows the input bar again.
     */
    @SuppressLint("SetTextI18n")
    fun exitEditMode() {
        isEditMode = false
        binding.myEditIcon.setImageResource(R.drawable.me_edit)
        binding.myEditText.text = "编辑"
        imageAdapter?.let { adapter ->
            adapter.isSelectMode = isEditMode
            adapter.notifyDataSetChanged()
        }
        imageAdapter?.let { adapter ->
            adapter.getItems().forEach { item ->
                item.isSelect = false
            }
        }
        imageAdapter?.notifyDataSetChanged()
        // The host is cast to MainActivity here. Because isEditMode was just cleared, this always
        // gives GONE.
        context?.let {
            (it as MainActivity).binding.idAiDrawingDeleteView.visibility =
                if (isEditMode) View.VISIBLE else View.GONE
        }
        binding.bottomView.visibility = View.VISIBLE

    }

    /**
     * The EventBus registration here is paired with unregister in onDestroy, so an event can
     * arrive any time after this point.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        binding.idSpace.adjustStatusBarHeight()
        // 处理滚动，让内容可以滚动到底部
        binding.inputContent.movementMethod = ScrollingMovementMethod.getInstance()
        // Without a context, the launchers, the first load and the resume of pending work are all
        // skipped.
        val currentActivity = context ?: return
        initRecycler(currentActivity, this)

        // AndroidX needs registerForActivityResult to be called before the fragment is started,
        // which is why these calls run in initView.
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), AiDrawingResultCallback(this, 0))

        pickImageLauncher = registerForActivityResult(IntentResultContract(), AiDrawingResultCallback(this, 1))

        pickAlbumLauncher = registerForActivityResult(IntentResultContract(), AiDrawingResultCallback(this, 2))
        showDialogIfNotShowing()

        val manger = RoomParentManger.getInstance(currentActivity)
        // Loads the saved drawings off the main thread. The edit button uses INVISIBLE, not GONE,
        // when there are no rows, so its space is kept.
        Thread(
            DrawingQueryTask(0, manger, { list: MutableList<AiDrawingItemBean> ->
                binding.myEditLayout.visibility =
                    if (list.size == 0) View.INVISIBLE else View.VISIBLE

                // The placeholder goes in before setItems, so every index from the database moves
                // up by one; the rest of the class counts on this.
                list.add(0, AiDrawingItemBean())

                imageAdapter?.setItems(list)
                binding.drawListView.scrollToPosition(list.size - 1)

                // Gathers the indices of answer rows (viewType 2 or 3) whose type is still 3001,
                // and only the last one is resumed. For indices [4, 9], row 9 is resumed.
                val listSize = imageAdapter?.getItems()
                    ?.mapIndexedNotNull { index, item ->
                        if ((item.viewType == 2 || item.viewType == 3) && item.type == 3001) {
                            index
                        } else {
                            null
                        }
                    } ?: emptyList()

                if (listSize.isNotEmpty()) {
                    val posiTion = listSize.last()
                    val bean = this.imageAdapter?.getItems()?.get(posiTion)
                    // A viewType 2 row starts progress tracking again with its server id and list
                    // position.
                    if (bean != null && bean.viewType == 2) {
                        DrawPictureManager.getInstance().watchProgress(
                            bean.textToImageId,
                            posiTion
                        )
                    } else if (bean != null && bean.viewType == 3) {
                        // A viewType 3 row with no image URL cannot be loaded, so it is marked
                        // 3003, saved, redrawn, and the loading flag is cleared.
                        if (TextUtils.isEmpty(bean.networkImage)) {
                            bean.type = 3003
                            val database = RoomParentManger.getInstance(this.requireContext())
                            Thread(DrawingUpdateTask(database, bean)).start()
                            this.imageAdapter?.updateItem(posiTion, bean)
                            AppUtils.putBoolean("is_load_image", false)
                        } else {
                            // When there is a URL, the image is fetched on its own thread, with
                            // the row position passed along for the result.
                            Thread(NetworkImageTask(DrawPictureManager.getInstance(), bean.networkImage, posiTion, 5)).start()
                        }
                    }
                } else {
                    // With nothing pending to resume, the shared loading flag is cleared.
                    AppUtils.putBoolean("is_load_image", false)
                }
            }))
            .start()
    }

    /**
     * Moves the GIF and video URLs to the UI thread; if the fragment is detached, activity is null
     * and the update is dropped.
     */
    override fun onTaskSubmitted(currentImageId: Int, gifUrl: String?, videoUrl: String?) {
        activity?.runOnUiThread(
            ImageUrlUpdateRunnable(
                currentImageId,
                this,
                gifUrl,
                videoUrl
            )
        )
    }

    /**
     * Handles two cases. A nonzero currentImageId is an adapter index whose row is redone in
     * place; 0 means a new request, which adds a question row and then an answer row.
     */
    override fun onTaskStarted(
        textToImageBean: AiDrawStartTaskBean?,
        realPromts: String,
        currentImageId: Int,
    ) {
        stopDelayDialog()
        if (currentImageId != 0) {
            // currentImageId must be a valid adapter index, because List.get throws for anything
            // out of range.
            val bean = imageAdapter?.getItems()?.get(currentImageId)
            if (bean == null) {
                return
            }
            // With no task bean the id falls back to 0. The URL is cleared and type 3001 is set,
            // so the row counts as pending on the next launch.
            bean.textToImageId = textToImageBean?.textToImageId ?: 0
            bean.networkImage = ""
            bean.type = 3001
            val manger = RoomParentManger.getInstance(requireContext())
            Thread(DrawingUpdateTask(manger, bean)).start()

            imageAdapter?.updateItem(currentImageId, bean)
        } else {

            // The question is saved first; the answer is created only after that insert returns an
            // id, because the answer's categoryId points to it.
            val questionBean = AiDrawingItemBean()
            questionBean.viewType = 1
            questionBean.prompts = this.prompts
            questionBean.realPrompts = realPromts
            questionBean.saveTime = System.currentTimeMillis()
            val manger = RoomParentManger.getInstance(this.requireContext())
            Thread(
                DrawingBeanWriteTask(
                    manger,
                    questionBean,
                    { id: Long ->
                        if (id != -1L) {
                            // An id of -1 means the insert failed; then nothing is added and a
                            // toast is shown.
                            questionBean.id = id.toInt()
                            imageAdapter?.addItem(questionBean)

                            // The input box goes back to its hint text and grey colour, and the
                            // send icon goes back to its inactive state. The host edit view is
                            // cleared as well.
                            binding.inputContent.text = "请输入你想要生成的图片描述"
                            activity?.let { currentActivity ->
                                binding.inputContent.setTextColor(
                                    androidx.core.content.ContextCompat.getColor(
                                        currentActivity,
                                        R.color.color_737373
                                    )
                                )
                                binding.sendImg.setImageResource(R.drawable.input_send_d)
                                (currentActivity as MainActivity).binding.aiDrawingEditView.setEditText("")
                            }

                            val answerBean = AiDrawingItemBean()
                            answerBean.categoryId = id.toInt()

                            answerBean.textToImageId = textToImageBean?.textToImageId ?: 0
                            answerBean.viewType = 2
                            answerBean.networkImage = ""
                            answerBean.imgSize = AIDrawingFragment@ this.scaleType
                            answerBean.type = 3001
                            answerBean.prompts = this.prompts
                            // realPrompts falls back to the user's prompt when the service returns
                            // an empty one.
                            answerBean.realPrompts =
                                if (TextUtils.isEmpty(realPromts)) answerBean.prompts else realPromts
                            answerBean.saveTime = System.currentTimeMillis()

                            val manger = RoomParentManger.getInstance(requireContext())
                            Thread(DrawingBeanWriteTask(manger, answerBean, { it: Long ->
                                if (it != -1L) {
                                    answerBean.id = it.toInt()

                                    imageAdapter?.addItem(answerBean)
                                    binding.myEditLayout.visibility = View.VISIBLE
                                    // Scrolling to the end is delayed by 200 ms, giving the
                                    // adapter time to lay out the row that was just added.
                                    binding.drawListView.postDelayed({
                                        binding.drawListView.scrollToPosition(
                                            imageAdapter?.getItems()?.size?.minus(1) ?: 0
                                        )
                                    }, 200)
                                } else {
                                    val manger = RoomParentManger.getInstance(requireContext())
                                    Thread(RoomIdQueryTask(manger, it.toInt(), { item ->

                                    }, 0)).start()
                                    activity?.let { it1 ->
                                        it1.showCustomToast("生图失败，请稍后重试")
                                    }
                                }
                            }, 0)).start()

                        } else {
                            activity?.let { it1 ->
                                it1.showCustomToast("生图失败，请稍后重试")
                            }
                        }
                    },
                    0
                )
            ).start()
        }
    }

    /**
     * Closes the waiting dialog and hands the progress update to a runnable on the UI thread.
     */
    override fun onProgress(position: Int, currentImageId: Int) {
        stopDelayDialog()

        activity?.runOnUiThread(
            ImageTypeUpdateRunnable(
                currentImageId,
                this,
                position
            )
        )
    }

    /**
     * Same flow as onTaskStarted, but for a ready example image: the id is given as a string, the
     * URL is known at once, and new answer rows get viewType 3 with imgSize 1.
     */
    override fun onExampleReady(
        textToImageBean: AiDrawStartTaskBean?,
        realPromts: String,
        currentImageId: Int,
        exampleImageId: String
    ) {
        stopDelayDialog()
        if (currentImageId != 0) {
            val bean = imageAdapter?.getItems()?.get(currentImageId)
            if (bean == null) {
                return
            }
            // toInt throws NumberFormatException for a non-numeric exampleImageId, and the !!
            // below throws when textToImageBean is null.
            bean.textToImageId = exampleImageId.toInt()
            bean.networkImage = textToImageBean!!.imageUrl ?: ""
            bean.type = 3001
            val manger = RoomParentManger.getInstance(requireContext())
            Thread(DrawingUpdateTask(manger, bean)).start()

            imageAdapter?.updateItem(currentImageId, bean)
        } else {
            val questionBean = AiDrawingItemBean()
            questionBean.viewType = 1
            // In this path both prompt fields take realPromts; this.prompts is not used.
            questionBean.prompts = realPromts
            questionBean.realPrompts = realPromts
            questionBean.saveTime = System.currentTimeMillis()
            val manger = RoomParentManger.getInstance(this.requireContext())
            Thread(
                DrawingBeanWriteTask(
                    manger,
                    questionBean,
                    { id: Long ->
                        if (id != -1L) {
                            questionBean.id = id.toInt()
                            imageAdapter?.addItem(questionBean)

                            binding.inputContent.text = "请输入你想要生成的图片描述"
                            activity?.let { currentActivity ->
                                binding.inputContent.setTextColor(
                                    androidx.core.content.ContextCompat.getColor(
                                        currentActivity,
                                        R.color.color_737373
                                    )
                                )
                                binding.sendImg.setImageResource(R.drawable.input_send_d)
                                (currentActivity as MainActivity).binding.aiDrawingEditView.setEditText("")

                            }

                            val answerBean = AiDrawingItemBean()
                            answerBean.categoryId = id.toInt()
                            answerBean.textToImageId = exampleImageId.toInt()
                            answerBean.viewType = 3
                            answerBean.networkImage = textToImageBean?.imageUrl ?: ""
                            answerBean.imgSize = 1
                            answerBean.type = 3001
                            answerBean.prompts = realPromts
                            answerBean.realPrompts = realPromts
                            answerBean.saveTime = System.currentTimeMillis()
                            val manger = RoomParentManger.getInstance(requireContext())
                            Thread(DrawingBeanWriteTask(manger, answerBean, { it: Long ->
                                if (it != -1L) {
                                    answerBean.id = it.toInt()
                                    imageAdapter?.addItem(answerBean)
                                    binding.myEditLayout.visibility = View.VISIBLE
                                    binding.drawListView.postDelayed({
                                        binding.drawListView.scrollToPosition(
                                            imageAdapter?.getItems()?.size?.minus(1) ?: 0
                                        )
                                    }, 200)
                                } else {
                                    val manger = RoomParentManger.getInstance(requireContext())
                                    Thread(RoomIdQueryTask(manger, it.toInt(), { item ->

                                    }, 0)).start()
                                    activity?.let { it1 ->
                                        it1.showCustomToast("生图失败，请稍后重试")
                                    }
                                }
                            }, 0)).start()

                        } else {
                            activity?.let { it1 ->
                                it1.showCustomToast("生图失败，请稍后重试")
                            }
                        }
                    },
                    0
                )
            ).start()
        }
    }

    /**
     * 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAIDrawingEditEvent(event: AIDrawingEditEvent) {

        // The prompt and scale are stored before branching, so the preview and any generation
        // started from here both use the values from this event.
        prompts = event.content
        scaleType = event.scaleType

        // A network event starts generation at once and resets hasInputText; any other event only
        // updates the input preview.
        if (event.isNetWork ) {
            hasInputText = false
            createImage(this)
        } else {
            context?.let {
                // A non-empty prompt is shown in the light colour with the active send icon, and
                // an empty one brings back the hint text.
                if(!TextUtils.isEmpty(prompts)){
                    binding.sendImg.setImageResource(R.drawable.input_send)
                    binding.inputContent.text = prompts
                    binding.inputContent.setTextColor(androidx.core.content.ContextCompat.getColor(it,R.color.color_F6F6F6))
                    hasInputText = true
                }else{
                    binding.sendImg.setImageResource(R.drawable.input_send_d)
                    binding.inputContent.text = "请输入你想要生成的图片描述"
                    binding.inputContent.setTextColor(androidx.core.content.ContextCompat.getColor(it,R.color.color_737373))
                    hasInputText = false
                }
            }


        }
    }

    /**
     * The whole body is skipped when the fragment is detached; otherwise the dialog closes and the
     * shared loading flag is cleared first.
     */
    override fun onTaskFailed(
        currentImageId: Int,
        position: Int,
        errorMessage: String?,
        mode: Boolean
    ) {
        activity?.let { it ->
            stopDelayDialog()

            AppUtils.putBoolean("is_load_image", false)
            // A message containing this balance text opens the payment page and returns before the
            // row update.
            if (errorMessage != null && errorMessage.contains("火灵值不足，请购买火灵值")) {
                com.galvibex.generatemaster.activity.PageLauncher.openPaymentPage(it)
                return@let
            }
            // Only a new request (id 0) gets a toast; a retried row just has its state updated by
            // the runnable below.
            if (currentImageId == 0) {
                it.showCustomToast(errorMessage.takeIf { !it.isNullOrEmpty() } ?: "生图失败，请稍后重试")
            }
            activity?.runOnUiThread(
                ItemTypeUpdateRunnable(
                    position,
                    this,
                    mode,
                    currentImageId
                )
            )
        }
    }

    /**
     * 删除选中项或重新加载列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAIDrawingEditEvent(event: RefreshAIDrawing) {
        // Type 1 deletes the selected rows, type 2 reloads everything from the database, and any
        // other type is ignored.
        if (event.type == 1) {
            // Edit mode is left first. Then the selected rows are removed from the list
            // and the adapter is refreshed once.
            exitEditMode()
            val selectedList = DrawTaskRegistry.selectedDrawings
            if (selectedList.size != 0) {
                for (bean in selectedList) {
                    // remove() uses equals on the beans and only touches the adapter's list; a
                    // bean that is not in the list is skipped.
                    imageAdapter?.getItems()?.remove(bean)
                }
                imageAdapter?.notifyDataSetChanged()
            }
        } else if (event.type == 2) {
            context?.let {
                val manger = RoomParentManger.getInstance(it)
                // The reload adds the placeholder again at index 0, just as in initView, so the
                // index rules used by the callbacks still hold.
                Thread(DrawingQueryTask(0, manger, { list: MutableList<AiDrawingItemBean> ->
                    list.add(0, AiDrawingItemBean())
                    imageAdapter?.setItems(list)
                    binding.drawListView.postDelayed({
                        binding.drawListView.scrollToPosition(
                            imageAdapter?.getItems()?.size?.minus(1) ?: 0
                        )
                    }, 200)
                })).start()
            }
        }
    }

    companion object {
        const val INITIAL_TYPE = 0
    }
}
