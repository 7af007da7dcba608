/*
 * Shows a swipeable, full-screen pager of saved AI drawing records, starting from the record
 * passed as JSON in the "itemData" extra, and lets the user save, delete or report the current
 * picture. initData decodes that record, fills the pager from a background ImageQueryTask and
 * registers five result launchers, which the report dialog and savePhoneImg then use, so initData
 * must run before either is used. Database writes and deletes run on plain threads through
 * DrawingBeanWriteTask, and most paths that succeed post RefreshAIDrawing(2) on EventBus and close
 * the screen. The DrawCallback methods chain two inserts per started task before finishing, and
 * onTaskFailed routes a failure either to the payment page or to a toast.
 */
package com.galvibex.generatemaster.activity

import activityresult.IntentResultContract
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import app.util.IdListUtils
import com.google.gson.Gson
import com.galvibex.generatemaster.R
import com.galvibex.generatemaster.adapter.MultiTypeAdapter
import com.galvibex.generatemaster.bean.AiDrawStartTaskBean
import com.galvibex.generatemaster.bean.RefreshAIDrawing
import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean
import com.galvibex.generatemaster.databinding.ActivityPreviewPictureBinding
import com.galvibex.generatemaster.dialog.DeleteEulaDialog
import com.galvibex.generatemaster.dialog.PermissionTipDialog
import com.galvibex.generatemaster.dialog.RefusePermissionDialog
import com.galvibex.generatemaster.dialog.ReportDialog
import com.galvibex.generatemaster.manager.DrawCallback
import com.galvibex.generatemaster.manager.room.DrawingBeanWriteTask
import com.galvibex.generatemaster.manager.room.QueryIdToUpDownTask
import com.galvibex.generatemaster.manager.room.RoomParentManger
import com.galvibex.generatemaster.root.RootActivity
import com.galvibex.generatemaster.utils.AppUtils
import com.galvibex.generatemaster.utils.showCustomToast
import com.galvibex.generatemaster.activity.PageLauncher
import io.ContextFileUtils
import java.io.File
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import tasks.ImageQueryTask

/**
 * Full-screen preview of generated pictures with save, delete and report actions.
 */
class PreviewPictureActivity : RootActivity<ActivityPreviewPictureBinding>(), DrawCallback {
    companion object {
        /**
         * Loads the record next to the given id and adds it to the front of the pager when isTop
         * is true, or to the end otherwise. A null id is queried as 0. If the query returns
         * nothing or the adapter is not set yet, the pager is left as it is. Only the first record
         * of the result list is used.
         */
        fun queryIdToUpDownList(
            activity: PreviewPictureActivity,
            integer: Int?,
            isTop: Boolean
        ) {
            var id = integer ?: 0

            val handleAdjacentItemsResult: (List<AiDrawingItemBean>) -> Unit = { itemList ->
                if (isTop) {
                    if (itemList.isNotEmpty()) {
                        val adapter = activity.pagerAdapter
                        if (adapter != null) {
                            val item = itemList.first()
                            val list = adapter.items
                            // Inserting straight into the adapter's own list, rather than through
                            // addItem, means the insert and change notifications below must be
                            // sent by hand.
                            list.add(0, item)
                            adapter.notifyItemRangeInserted(0, 1)
                            // After the insert, the old items sit at positions 1 to size-1. For
                            // example, 3 items before the insert give a size of 4, so the change
                            // covers 3 items starting at position 1.
                            adapter.notifyItemRangeChanged(1, list.size - 1)
                        }
                    }
                } else {
                    if (itemList.isNotEmpty()) {
                        val adapter = activity.pagerAdapter
                        if (adapter != null) {
                            val item = itemList.first()
                            adapter.addItem(item)
                        }
                    }
                }
            }
            val instance = RoomParentManger.getInstance(activity)
            // The query runs on a new thread. The callback above changes the adapter, so it
            // depends on how QueryIdToUpDownTask delivers its result.
            val task = QueryIdToUpDownTask(isTop, instance, id, handleAdjacentItemsResult)
            Thread(task).start()
        }

        const val DEFAULT_CODE = 0
    }

    /**
     * Lazy, so the adapter's list is captured the first time this is read. If pagerAdapter is
     * still null then, this stays a separate empty list for the life of the activity.
     */
    val mList: MutableList<Any?> by lazy {
        pagerAdapter?.items ?: mutableListOf()
    }

    /**
     * Lazy, so the launcher fields are read when the dialog is first used. They are assigned in
     * initData, so the first use must come after it. onSubmit shows the waiting dialog and
     * onFinish hides it again.
     */
    val reportDialog by lazy {
        ReportDialog(this).apply {
            this.complaintType = 3
            this@apply.pickLauncher = reportImageLauncher
            this@apply.cameraLauncher = reportAlbumLauncher
            this@apply.cropLauncher = reportCameraLauncher
            this@apply.onSubmit = {
                showDialogIfHidden()
            }
            this@apply.onFinish = {
                stopDelayDialog()
            }
        }
    }

    var reportImageLauncher: ActivityResultLauncher<Intent>? = null
    var reportAlbumLauncher: ActivityResultLauncher<String>? = null
    @JvmField var reportCameraLauncher: ActivityResultLauncher<Intent>? = null
    var storagePermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    var settingsLauncher: ActivityResultLauncher<Intent>? = null
    var currentItem: AiDrawingItemBean? = null
    var pagerAdapter: MultiTypeAdapter? = null
    var pageIndex = 0
    var lastIndex = 0
    /**
     * Local wrapper so the lambdas below can pass the activity explicitly to the showCustomToast
     * extension.
     */
    private fun showCustomToast(context: android.content.Context, content: String?) = context.showCustomToast(content)

    override fun initListeners() {
        binding.titleView.setRightClickListener {
            onBackPressed()
        }
        // The left title button only toggles the pop view open or closed; the actions themselves
        // are in the pop view's two listeners below.
        binding.titleView.setLeftClickListener {
            if (binding.playVideoPopView.visibility == View.VISIBLE) {
                binding.playVideoPopView.visibility = View.GONE
            } else {
                binding.playVideoPopView.visibility = View.VISIBLE
            }
        }

        with(binding) {
            // Each of the five views gets its own PreviewClickListener, told apart by the integers
            // 0 to 4.
            descriptorView.setOnClickListener(PreviewClickListener(this@PreviewPictureActivity, 0))
            shareView.setOnClickListener(PreviewClickListener(this@PreviewPictureActivity, 1))
            saveView.setOnClickListener(PreviewClickListener(this@PreviewPictureActivity, 2))
            regenerateView.setOnClickListener(PreviewClickListener(this@PreviewPictureActivity, 3))
            createVideoView.setOnClickListener(PreviewClickListener(this@PreviewPictureActivity, 4))
            // Closing the pop view this way also opens the lazily built report dialog.
            playVideoPopView.dismissListener = {
                playVideoPopView.visibility = View.GONE
                reportDialog.show()
            }

            // This listener asks for confirmation and then deletes currentItem. If currentItem is
            // null, confirming does nothing.
            playVideoPopView.playListener = {
                val dialog = DeleteEulaDialog(this@PreviewPictureActivity, 0)
                dialog.extra = "确认删除选中的图片吗？"
                dialog.onConfirm = {
                    if (currentItem != null) {
                        val itemImgPath: String = currentItem!!.cacheImage
                        // Only a cached file whose path contains "ai_picture_to_video" is removed
                        // from disk; any other cached file is left in place, and only the database
                        // record goes.
                        if (itemImgPath.contains("ai_picture_to_video")) {
                            val file = File(itemImgPath)
                            if (file.exists()) file.delete()
                        }
                        currentItem?.let {
                            // A result of -1 leaves the screen open with no message. Any other
                            // value refreshes listeners, shows a toast and closes the preview,
                            // because the item shown is gone.
                            val querySuccessCallback: (Int) -> Unit = { result ->
                                when (result) {
                                    -1 -> {}
                                    else -> {
                                        EventBus.getDefault().post(
                                            RefreshAIDrawing(2)
                                        )
                                        Toast.makeText(
                                            this@PreviewPictureActivity,
                                            "删除成功",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        finish()
                                    }
                                }
                            }
                            val instance = RoomParentManger.getInstance(this@PreviewPictureActivity)
                            // The final argument is 1 here, whereas the insert paths in
                            // onTaskStarted and onExampleReady pass 0.
                            Thread(
                                DrawingBeanWriteTask(
                                    instance,
                                    it,
                                    querySuccessCallback,
                                    1
                                )
                            ).start()
                        }
                    }
                }
                dialog.show()
            }
            // Listens for page swipes with a PageChangeCallback tagged 3.
            previewImagePager.registerOnPageChangeCallback(
                PageChangeCallback(this@PreviewPictureActivity, 3)
            )

        }

    }

    /**
     * Missing "itemData" finishes the screen, but the launcher registration below still runs,
     * because finish() only requests closing and does not return.
     */
    override fun initData() {
        val itemData = intent.getStringExtra("itemData")
        if (itemData != null) {
            val fromJson = Gson().fromJson(itemData, AiDrawingItemBean::class.java)
            currentItem = fromJson
            (binding.previewImagePager.getChildAt(0) as RecyclerView).overScrollMode =
                View.OVER_SCROLL_NEVER
            pagerAdapter =
                MultiTypeAdapter(this@PreviewPictureActivity, 1)
            binding.previewImagePager.adapter = pagerAdapter

            currentItem!!.let {

                // Replaces all pages with the query result and jumps to selectId without
                // animation, so the pager opens on the picture that was tapped.
                val queryItemsCallback: (List<AiDrawingItemBean>, Int) -> Unit =
                    { itemList, selectId ->
                        pagerAdapter?.setItems(itemList)
                        binding.previewImagePager.setCurrentItem(selectId, false)
                    }
                val instance = RoomParentManger.getInstance(this@PreviewPictureActivity)
                // A record without an id is queried as 0. The final argument 6 is passed through
                // to ImageQueryTask as it stands.
                val task = ImageQueryTask(
                    instance,
                    it.id ?: 0,
                    queryItemsCallback,
                    6
                )

                Thread(task).start()
            }
        } else {
            finish()
        }

        // One PreviewPermissionCallback type serves all five launchers, and its integer 0 to 4
        // tells them apart. The casts fit it to each contract's result type: Boolean,
        // ActivityResult or a map of permission grants.
        reportAlbumLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PreviewPermissionCallback(this, 0) as ActivityResultCallback<Boolean>
        )
        reportImageLauncher = registerForActivityResult(
            IntentResultContract(),
            PreviewPermissionCallback(this, 1) as ActivityResultCallback<androidx.activity.result.ActivityResult>
        )
        reportCameraLauncher = registerForActivityResult(
            IntentResultContract(),
            PreviewPermissionCallback(this, 2) as ActivityResultCallback<androidx.activity.result.ActivityResult>
        )
        settingsLauncher = registerForActivityResult(
            IntentResultContract(),
            PreviewPermissionCallback(this, 3) as ActivityResultCallback<androidx.activity.result.ActivityResult>
        )
        storagePermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PreviewPermissionCallback(this, 4) as ActivityResultCallback<Map<String, Boolean>>
        )
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    /**
     * Copies the current picture into the photo album. Before Android Q (API 29), the legacy
     * storage permissions are checked first. If either is missing, nothing is saved on this call;
     * the user is only asked for the permissions.
     */
    fun savePhoneImg() {
        if (currentItem == null) return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED ||
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)
        ) {
            // When this flag is false, the runtime permission dialog is shown together with a tip
            // dialog. Otherwise the user is sent to the app's system settings page instead.
            if (IdListUtils.isLoadImage() == false) {
                // The tip dialog is kept in AppUtils and rebuilt for this screen on each
                // request.
                AppUtils.tipDialog =
                    PermissionTipDialog(
                        this@PreviewPictureActivity
                    )
                AppUtils.tipDialog!!.show()
                storagePermissionLauncher?.launch(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    )
                )
            } else {
                val permissLauncher = settingsLauncher
                // Built once and then reused. Its onConfirm keeps the settingsLauncher value read
                // on this first call, and the settings result comes back through
                // PreviewPermissionCallback index 3.
                if (savePermissionDialog == null) {
                    savePermissionDialog = RefusePermissionDialog(this)
                    savePermissionDialog?.message = resources.getString(R.string.create_picture_save_permission_tip)
                    savePermissionDialog!!.onConfirm = {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", packageName, null)
                        }
                        permissLauncher?.launch(intent)
                    }
                }
                savePermissionDialog!!.show()
            }
        } else {
            // The waiting dialog shown here is closed either by handlerSaveResult or by the
            // SaveResultRunnable tags 0, 1 and 2 below, which mark which branch saved the file.
            showDialogIfHidden()
            // Shared with the background save callbacks, which report it back on the UI thread
            val fileSaveState = Ref.BooleanRef()
            // Used only where the outcome is known at once: no image at all, or a cached file
            // saved on this thread. The from argument is not read.
            val handlerSaveResult: (Boolean, Int) -> Unit = { isSuccess, from ->
                stopDelayDialog()
                val saveDes = if (isSuccess.not()) {
                    "保存相册失败"
                } else {
                    "已保存相册"
                }
                showCustomToast(
                    this@PreviewPictureActivity,
                    saveDes
                )
            }

            val channel = AppUtils.getChannel(this@PreviewPictureActivity)
            // On the "oppo" channel a watermark is added before saving. If addWatermark returns an
            // empty path, the unwatermarked file is saved instead.
            if (channel == "oppo") {
                // With no cached file, the network image is first turned into a local path by
                // MultiTaskRunnable, then watermarked and saved. All of this runs on the thread
                // started below.
                if (TextUtils.isEmpty(currentItem?.cacheImage)) {
                    val imgUrl = currentItem!!.networkImage
                    val item: Thread = Thread(
                        MultiTaskRunnable(imgUrl, 1) { savePath: String ->
                            AppUtils.addWatermark(
                                this@PreviewPictureActivity,
                                savePath
                            ) { value: String? ->
                                val imagePath = value
                                fileSaveState.element =
                                    if (TextUtils.isEmpty(imagePath)) {
                                        ContextFileUtils.saveToAlbum(
                                            this@PreviewPictureActivity,
                                            savePath
                                        )
                                    } else {
                                        ContextFileUtils.saveToAlbum(
                                            this@PreviewPictureActivity,
                                            imagePath
                                        )
                                    }
                                runOnUiThread(
                                    SaveResultRunnable(
                                        this@PreviewPictureActivity,
                                        fileSaveState,
                                        1
                                    )
                                )
                            }
                        }
                    )
                    item.start()
                } else {
                    // A cached file is watermarked directly. The result is reported through
                    // runOnUiThread because the callback may not run on the UI thread.
                    AppUtils.addWatermark(
                        this@PreviewPictureActivity,
                        currentItem!!.cacheImage
                    ) { value: String ->
                        fileSaveState.element =
                            if (TextUtils.isEmpty(value)) {
                                ContextFileUtils.saveToAlbum(
                                    this@PreviewPictureActivity,
                                    currentItem!!.cacheImage
                                )
                            } else {
                                ContextFileUtils.saveToAlbum(this@PreviewPictureActivity, value)
                            }
                        runOnUiThread(
                            SaveResultRunnable(
                                this@PreviewPictureActivity,
                                fileSaveState,
                                2
                            )
                        )
                    }
                }
            } else {
                // Other channels save without a watermark. The order of checks is: cached file,
                // then network image, then immediate failure.
                if (TextUtils.isEmpty(currentItem?.cacheImage)) {
                    if (TextUtils.isEmpty(currentItem?.networkImage)) {
                        // Neither a cached file nor a network image exists, so the save fails at
                        // once and reports DEFAULT_CODE.
                        fileSaveState.element = false
                        handlerSaveResult(fileSaveState.element, DEFAULT_CODE)
                    } else {
                        val imagePath = currentItem!!.networkImage
                        val item: Thread = Thread(
                            MultiTaskRunnable(imagePath, 1) { path: String ->
                                fileSaveState.element = if (!TextUtils.isEmpty(path)) {
                                    ContextFileUtils.saveToAlbum(this@PreviewPictureActivity, path)
                                } else {
                                    false
                                }
                                runOnUiThread(
                                    SaveResultRunnable(
                                        this@PreviewPictureActivity,
                                        fileSaveState,
                                        0
                                    )
                                )
                            }
                        )
                        item.start()
                    }
                } else {
                    // The cached file is saved on the calling thread, so the result can be shown
                    // at once without a thread hop.
                    fileSaveState.element = ContextFileUtils.saveToAlbum(
                        this@PreviewPictureActivity,
                        currentItem!!.cacheImage
                    )
                    handlerSaveResult(fileSaveState.element, 1)
                }
            }
        }
    }
    override fun onTaskSubmitted(drawId: Int, taskId: String, channel: String) {
    }

    /**
     * Writes two records, one after the other, and closes the screen once both are stored: first a
     * text record (viewType 1), then a loading placeholder (viewType 2), both sharing the task's
     * textToImageId. The second insert starts only after the first returns an id other than -1. If
     * either insert returns -1, the chain stops with no message and the screen stays open. A
     * destroyed activity skips all of this.
     */
    override fun onTaskStarted(itemBean: AiDrawStartTaskBean?, taskId: String, drawId: Int) {
        if (isDestroyed) {
            return
        }
        stopDelayDialog()
        currentItem?.let { bean ->
            val recording = AiDrawingItemBean()
            recording.viewType = 1
            recording.prompts = bean.prompts
            recording.realPrompts = bean.realPrompts
            // A null start bean or a null textToImageId both fall back to 0.
            recording.textToImageId = itemBean?.textToImageId ?: 0
            recording.saveTime = System.currentTimeMillis()
            val afterTextSave: (Long) -> Unit = {
                if (it != -1L) {
                    val loadingBean = AiDrawingItemBean()
                    loadingBean.viewType = 2
                    loadingBean.textToImageId = itemBean?.textToImageId ?: 0
                    loadingBean.imgSize = bean.imgSize
                    // The loading placeholder gets the type 3001 that onExampleReady also sets,
                    // and copies the image size of the record being previewed.
                    loadingBean.type = 3001
                    loadingBean.prompts = bean.prompts
                    loadingBean.realPrompts = bean.realPrompts
                    loadingBean.saveTime = System.currentTimeMillis()
                    val afterLoadSave: (Long) -> Unit = { insertId ->
                        if (insertId != -1L) {
                            stopDelayDialog()
                            EventBus.getDefault().post(RefreshAIDrawing(2))
                            showCustomToast(this, "正在生成中，请稍后")
                            finish()
                        }
                    }
                    val loadTask = DrawingBeanWriteTask(
                        RoomParentManger.getInstance(this),
                        loadingBean, afterLoadSave,
                        0
                    )
                    Thread(loadTask).start()
                }
            }
            val saveTextTask = DrawingBeanWriteTask(
                RoomParentManger.getInstance(this),
                recording,
                afterTextSave,
                0
            )
            Thread(saveTextTask).start()
        }
    }

    override fun onProgress(progress: Int, drawId: Int) {
    }

    /**
     * Follows the same two-step insert as onTaskStarted, but the second record is viewType 3 and
     * its textToImageId comes from exampleImageId. That parameter must therefore be a non-null
     * decimal integer string; otherwise the write callback throws after the first insert.
     */
    override fun onExampleReady(itemBean: AiDrawStartTaskBean, taskInfo: String, taskId: Int, exampleImageId: String?) {
        if (isDestroyed) {
            return
        }
        currentItem?.let { bean ->
            val textBean = AiDrawingItemBean()
            textBean.viewType = 1
            textBean.prompts = bean.prompts
            textBean.realPrompts = bean.realPrompts
            textBean.textToImageId = itemBean.textToImageId ?: 0
            textBean.saveTime = System.currentTimeMillis()
            val writeComplete: (Long) -> Unit = {
                if (it != -1L) {
                    val imageBean = AiDrawingItemBean()
                    imageBean.viewType = 3
                    imageBean.textToImageId = exampleImageId!!.toInt()
                    imageBean.imgSize = bean.imgSize
                    imageBean.type = 3001
                    imageBean.prompts = bean.prompts
                    imageBean.realPrompts = bean.realPrompts
                    imageBean.saveTime = System.currentTimeMillis()
                    val afterLoadSave: (Long) -> Unit = { insertId ->
                        if (insertId != -1L) {
                            stopDelayDialog()
                            EventBus.getDefault().post(RefreshAIDrawing(2))
                            showCustomToast(this, "正在生成中，请稍后")
                            finish()
                        }
                    }
                    val loadTask = DrawingBeanWriteTask(
                        RoomParentManger.getInstance(this),
                        imageBean, afterLoadSave,
                        0
                    )
                    Thread(loadTask).start()
                }
            }
            val saveTextTask = DrawingBeanWriteTask(
                RoomParentManger.getInstance(this),
                textBean,
                writeComplete,
                0
            )
            Thread(saveTextTask).start()
        }
    }

    /**
     * Always hides the waiting dialog and stores false under "is_load_image". The payment check
     * comes first, so a failure with drawId 0 whose code contains that message opens the payment
     * page and shows no toast.
     */
    override fun onTaskFailed(drawId: Int, i: Int, code: String?, isFromRefresh: Boolean) {
        stopDelayDialog()
        AppUtils.putBoolean("is_load_image", false)
        when {
            code != null && code.contains("火灵值不足，请购买火灵值") -> {
                PageLauncher.openPaymentPage(this@PreviewPictureActivity)
            }

            // Failures with any other drawId end silently. For drawId 0, the toast shows the
            // server's code text, or a default retry message when the code is null or empty.
            drawId == 0 -> {
                showCustomToast(
                    this@PreviewPictureActivity,
                    if (TextUtils.isEmpty(code)) "生图失败，请稍后重试" else code ?: ""
                )
            }
            else -> {}
        }
    }

    /**
     * Created on the first denied save in savePhoneImg and kept so that later denials reuse the
     * same dialog.
     */
    var savePermissionDialog: RefusePermissionDialog? = null

}
