/*
 * Collects one picture (DTMS mode) or two pictures (STMS mode) plus a text prompt for a
 * photo-to-video request. selectPhoto records the target slot in currentSlot before opening the
 * picker, and the picker result later reaches setPhotoPath, which files the path into that slot.
 * Both setPhotoPath and resetPreviews end in updateGenerateButton, which derives mCanGenerate from
 * the stored paths and restyles the button. switchMode flips isDtmsMode and rebuilds the layout,
 * clear buttons and tips list for the new mode. Clicks go to TucsonVideoClickListener objects
 * keyed by small integer codes, and picker results return through launchers registered in
 * initView.
 */
package com.galvibex.generatemaster.fragment

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.load
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.galvibex.generatemaster.R
import com.galvibex.generatemaster.activity.DpSpacingItemDecoration
import com.galvibex.generatemaster.adapter.MultiTypeTipsAdapter
import com.galvibex.generatemaster.databinding.FragTucsonVideoBinding
import com.galvibex.generatemaster.dialog.RequestPermissionDialog
import com.galvibex.generatemaster.httpnet.ApiHelper
import com.galvibex.generatemaster.root.RootFragment
import com.galvibex.generatemaster.utils.AppUtils
import com.galvibex.generatemaster.utils.adjustStatusBarHeight
import androidx.activity.result.contract.ActivityResultContracts
import activityresult.IntentResultContract
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TucsonVideoFragment : RootFragment<FragTucsonVideoBinding>() {

    /**
     * Derived from the stored paths by updateGenerateButton and setPhotoPath, so assigning it
     * directly is overwritten on the next recompute.
     */
    var mCanGenerate = false
    /**
     * Reset to false whenever setPhotoPath stores a picked image.
     */
    var isLoadingPhoto = false
    /**
     * switchMode hands this list to tipsAdapter when entering STMS mode, and dtmsList when
     * entering DTMS mode.
     */
    val stmsList : ArrayList<com.galvibex.generatemaster.bean.PromptTextBean> = ArrayList()
    val dtmsList : ArrayList<com.galvibex.generatemaster.bean.PromptTextBean> = ArrayList()
    var isChecked : Boolean = false


    var isDtmsMode = true  // 默认DTMS模式

    /**
     * Chosen picture slot: 1 means the first image, and every other value is treated as the second
     * by setPhotoPath.
     */
    private var currentSlot = 1

    /**
     * An empty string means the slot has no picture; every emptiness check here goes through
     * TextUtils.isEmpty.
     */
    var firstImagePath = ""
    var secondImagePath = ""

    var tipsAdapter: MultiTypeTipsAdapter? = null
    var hotAdapter: MultiTypeTipsAdapter? = null

    override fun initView() {
        binding.space.adjustStatusBarHeight()
        // Everything that needs a Context, including the adapters and the three launchers, is
        // skipped if the fragment has no context, leaving those fields null.
        val context = context
        if (context != null) {
            val tipsLayoutManager = LinearLayoutManager(context)
            tipsLayoutManager?.orientation = LinearLayoutManager.HORIZONTAL
            binding.randomTipsRecycler.layoutManager = tipsLayoutManager
            tipsAdapter = MultiTypeTipsAdapter(3, context) { content: String ->
                binding.editDescription.setText(content)
            }
            binding.randomTipsRecycler.adapter = tipsAdapter

            // Removes at most one existing decoration before adding spacing, so running this setup
            // again does not stack a second gap.
            if (binding.randomTipsRecycler.itemDecorationCount > 0) {
                binding.randomTipsRecycler.removeItemDecorationAt(0)
            }
            binding.randomTipsRecycler.addItemDecoration(DpSpacingItemDecoration(4))

            val llm = LinearLayoutManager(context)
            llm?.orientation = LinearLayoutManager.HORIZONTAL
            binding.hotMaterialRecycler.layoutManager = llm
            hotAdapter = MultiTypeTipsAdapter(2, context, TucsonHotRecyclerCallback(context, this))
            binding.hotMaterialRecycler.adapter = hotAdapter
            if (binding.hotMaterialRecycler.itemDecorationCount > 0) {
                binding.hotMaterialRecycler.removeItemDecorationAt(0)
            }
            binding.hotMaterialRecycler.addItemDecoration(DpSpacingItemDecoration(3))

            // Registers two TucsonVideoResultConsumer instances on the photoToVideo stream, one
            // with code 0 and one with code 2.
            ApiHelper.getInstance().photoToVideo.subscribe(
                TucsonVideoResultConsumer(this, 0),
                TucsonVideoResultConsumer(this, 2))

            // 创建不同的 Launcher 并设置回调
            videoPickerLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), VideoPermissionCallback(context, this) as androidx.activity.result.ActivityResultCallback<Boolean>)

            photoPickerLauncher = registerForActivityResult(IntentResultContract(), PhotoPickResultCallback(context, this))

            // The album's pick comes back here and fills the chosen slot.
            permissionLauncher = registerForActivityResult(IntentResultContract(), FilePickResultCallback(this, 1))
        }
        // Shows the stored "purchase_points" preference, or "20" if it has never been saved.
        binding.generateMinuteText.text = AppUtils.getUserInfoPrefs().getString("purchase_points","20")
    }

    /**
     * 根据当前模式与已选图片更新生成按钮的状态：
     * - 判断是否可以生成
     * - 控制积分提示的可见性
     * - 切换生成按钮的背景资源
     */
    fun updateGenerateButton() {
        // Returns without changes while the fragment is detached.
        val context = context ?: return
        // Only the image paths count here; the prompt text is not checked. For example, in DTMS
        // mode with firstImagePath "a.jpg" the result is true, while in STMS mode with the same
        // path and an empty secondImagePath it is false.
        mCanGenerate = if (isDtmsMode) {
            !TextUtils.isEmpty(firstImagePath)
        } else {
            !TextUtils.isEmpty(firstImagePath) && !TextUtils.isEmpty(secondImagePath)
        }

        binding.generateFireImage.visibility = if (mCanGenerate) View.VISIBLE else View.GONE
        binding.generateMinuteText.visibility = if(mCanGenerate) View.VISIBLE else View.GONE
        binding.generateBtn.setBackgroundResource(if (mCanGenerate) R.drawable.bg_round30_90cec4_to_2bc3aa else R.drawable.bg_round30_747576)
    }

    /**
     * Each call inverts the mode, so two calls restore the original state. The DTMS tab and the
     * STMS tab are always styled as opposites of each other.
     */
    fun switchMode(context: Context) {
        isDtmsMode = !isDtmsMode
        binding.simpleTabImage.setImageResource(if (isDtmsMode) R.drawable.dtms_icon_s else R.drawable.dtms_icon)
        binding.simpleTabTitle.setTextColor(
            ContextCompat.getColor(context, if (isDtmsMode) R.color.color_121315 else R.color.color_C6C6C6)
        )
        val backgroundRes = if (isDtmsMode) R.drawable.bg_round8_90cec4_to_2bc3aa else R.drawable.bg_round8_161f23
        binding.simpleTabLinear.setBackgroundResource(backgroundRes)

        // STMS按钮：图标和文字颜色根据模式切换
        binding.doubleTabImage.setImageResource(if (!isDtmsMode) R.drawable.stms_icon_s else R.drawable.stms_icon)
        binding.doubleTabTitle.setTextColor(
            ContextCompat.getColor(context, if (!isDtmsMode) R.color.color_121315 else R.color.color_C6C6C6)
        )

        binding.doubleTabLinear.setBackgroundResource(if (!isDtmsMode) R.drawable.bg_round8_90cec4_to_2bc3aa else R.drawable.bg_round8_161f23)
        // 控制两张图片的可见性
        binding.idPhotoTwoImage.visibility = if (isDtmsMode) View.GONE else View.VISIBLE // STMS模式显示第二张图
        binding.photoHarpLine.visibility = if (isDtmsMode) View.GONE else View.VISIBLE // STMS模式显示第二张图

        // Reduces to isDtmsMode || secondImagePath not empty: the second placeholder shows only in
        // STMS mode while no second picture is set.
        binding.photoTwoLinear.visibility = if (isDtmsMode || (!isDtmsMode && !TextUtils.isEmpty(secondImagePath))) View.GONE else View.VISIBLE

        /// 控制预览容器和选择按钮的可见性
        if (isDtmsMode) {
            // DTMS模式
            binding.photoRightClear.visibility = if(!TextUtils.isEmpty(firstImagePath)) View.VISIBLE else View.GONE
            binding.photoLeftClear.visibility = View.GONE
            // 设置DTMS模式的布局方向和间距
            binding.idPhotoOneImage.scaleType = ImageView.ScaleType.FIT_CENTER
            binding.photoOneLinear.orientation = LinearLayout.HORIZONTAL
            val params = binding.photoTwoLinear.layoutParams as LinearLayout.LayoutParams
            // 设置间距为7dp
            params.leftMargin = (Resources.getSystem().displayMetrics.density * 7 + 0.5f).toInt()
            params.topMargin = 0
            // The params are reassigned so the margin change triggers a new layout pass.
            binding.photoTwoLinear.layoutParams = params
            tipsAdapter?.setItems(dtmsList)
        } else {
            // STMS模式
            binding.photoRightClear.visibility = if(!TextUtils.isEmpty(secondImagePath)) View.VISIBLE else View.GONE
            binding.photoLeftClear.visibility = if(!TextUtils.isEmpty(firstImagePath)) View.VISIBLE else View.GONE
            // 设置STMS模式的布局方向和间距
            binding.photoOneLinear.orientation = LinearLayout.VERTICAL
            val params = binding.photoTwoLinear.layoutParams as LinearLayout.LayoutParams
            params.leftMargin = 0
            // 设置间距为7dp
            params.topMargin = (7 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            binding.photoTwoLinear.layoutParams = params

            binding.idPhotoOneImage.scaleType = ImageView.ScaleType.FIT_END

            binding.idPhotoTwoImage.scaleType = ImageView.ScaleType.FIT_START
            tipsAdapter?.setItems((stmsList))
        }
    }

    /**
     * Click codes 0 and 1 switch tabs, 4 and 5 pick the first or second photo, 6 and 7 clear a
     * photo, 8 generates, and 3 fills a random tip.
     */
    override fun initData() {
        binding.simpleTabLinear.setOnClickListener(TucsonVideoClickListener(this, 0))
        binding.doubleTabLinear.setOnClickListener(TucsonVideoClickListener(this, 1))

        // 文本输入监听
        binding.editDescription.addTextChangedListener { text ->
            updateGenerateButton()
        }

        binding.cleanLinearView.setOnClickListener {
            resetPreviews()
        }

        binding.cleanLinearView.setOnClickListener {
            resetPreviews()
        }

        // 图片选择点击事件
        binding.idPhotoOneImage.setOnClickListener(TucsonVideoClickListener(this, 4))
        binding.idPhotoTwoImage.setOnClickListener(TucsonVideoClickListener(this, 5))
        binding.photoLeftClear.setOnClickListener(TucsonVideoClickListener(this, 6))
        binding.photoRightClear.setOnClickListener(TucsonVideoClickListener(this, 7))

        // 生成按钮点击
        binding.generateBtn.setOnClickListener(TucsonVideoClickListener(this, 8))

        // 随机描述：spins the icon, then fills the prompt with one of the current mode's tips.
        binding.randomTipsImage.setOnClickListener(TucsonVideoClickListener(this, 3))
    }

    /**
     * 重置已选图片与输入内容
     */
    fun resetPreviews() {
        // Clearing the image and setting alpha to 0 hides any previous picture until setPhotoPath
        // restores alpha to 1.
        binding.idPhotoOneImage.setImageResource(R.color.transparent)
        binding.idPhotoTwoImage.setImageResource(R.color.transparent)
        binding.idPhotoOneImage.alpha = 0.0F
        binding.idPhotoTwoImage.alpha = 0.0F
        firstImagePath = ""
        secondImagePath = ""
        // Clearing the text also fires the text listener registered in initData, which calls
        // updateGenerateButton as well.
        binding.editDescription.setText("")
        updateGenerateButton()
        // 根据模式调整加号 / 容器的可见性
        if (isDtmsMode) {
            binding.photoOneLinear.visibility = View.VISIBLE
            binding.photoRightClear.visibility = View.GONE
        } else {
            binding.photoOneLinear.visibility = View.VISIBLE
            binding.photoRightClear.visibility = View.GONE
            binding.photoTwoLinear.visibility = View.VISIBLE
            binding.photoLeftClear.visibility = View.GONE
        }
    }

    /**
     * Re-hides the add-picture containers for slots that already hold a path, so returning from
     * the picker does not show a placeholder over a loaded image.
     */
    override fun onResume() {
        super.onResume()
        // 检查图片路径是否存在
        if (isDtmsMode) {
            if (!TextUtils.isEmpty(firstImagePath)) {
                binding.photoOneLinear.visibility = View.GONE
            }
        } else {
            if (!TextUtils.isEmpty(firstImagePath)) {
                binding.photoOneLinear.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(secondImagePath)) {
                binding.photoTwoLinear.visibility = View.GONE
            }
        }
    }

    /**
     * 加载本地图片
     *
     * @param photoPath 照片路径
     */
    fun setPhotoPath(photoPath: String) {
        isLoadingPhoto = false
        // currentSlot must already have been set by selectPhoto, because this value decides which
        // slot receives the path.
        if(currentSlot == 1) {
            firstImagePath = photoPath
            binding.oneViolation.visibility = View.GONE
            binding.idPhotoOneImage.alpha = 1.0f
            // Coil loads the image asynchronously from the local file.
            binding.idPhotoOneImage.load(File(firstImagePath))
            binding.photoOneLinear.visibility = View.GONE
            if (isDtmsMode) {
                binding.photoRightClear.visibility = View.VISIBLE
                // In DTMS mode one picture is enough, so generation is enabled immediately.
                mCanGenerate = true
            } else {
                binding.photoLeftClear.visibility = View.VISIBLE
                mCanGenerate =
                    !TextUtils.isEmpty(firstImagePath) && !TextUtils.isEmpty(secondImagePath)
            }
        } else {
            secondImagePath = photoPath
            binding.twoViolation.visibility = View.GONE
            binding.idPhotoTwoImage.alpha = 1.0f
            binding.idPhotoTwoImage.load(File(secondImagePath))
            binding.photoTwoLinear.visibility = View.GONE
            // The right clear button controls the second picture in STMS mode, matching
            // switchMode's layout.
            binding.photoRightClear.visibility = View.VISIBLE
            mCanGenerate =
                !TextUtils.isEmpty(firstImagePath) && !TextUtils.isEmpty(secondImagePath)
        }
        // Recomputes mCanGenerate from both paths and the current mode, replacing the value
        // assigned above.
        updateGenerateButton()
    }

    /**
     * Saves the hot sample's picture (firstImagePath, a URL) through Coil and asks for a video
     * from that URL.
     */
    fun downloadUrlToFile() {
        // Returns early with nothing started when there is no context.
        val callback = TucsonUrlImageSubscribeAction(this)
        val context = context
        if (context != null) {
            val imageLoader = Coil.imageLoader(context)
            val urlRequest = ImageRequest.Builder(context)
                .data(firstImagePath)
                .allowHardware(false)
                .build()

            // GlobalScope is not tied to the fragment, so the load keeps running after the
            // fragment goes away; the request's result comes back on the main thread.
            GlobalScope.launch(Dispatchers.IO) {
                // saveUrlToFilePath receives the loader, the request, this fragment and the
                // callback, and runs on the IO dispatcher.
                saveUrlToFilePath(imageLoader, urlRequest, this@TucsonVideoFragment, callback)
            }
        }
    }

    /**
     * Does nothing when the fragment is not attached to an activity; otherwise it stores the slot
     * first so the picker result can be routed by currentSlot.
     */
    fun selectPhoto(id: Int) {
        val activity = activity ?: return
        currentSlot = id
        // 首次选择时先弹出权限说明
        if (!AppUtils.getUserInfoPrefs().getBoolean("is_video_permission_first", false)) {
            val requestPermissionDialog = RequestPermissionDialog(activity)
            requestPermissionDialog.confirmCallback = object : () -> Unit {
                override fun invoke() {
                    AppUtils.getUserInfoPrefs().edit().putBoolean("is_video_permission_first", true).apply()
                    // Passes all three launchers, which are null if initView ran without a
                    // context.
                    AppUtils.requestStoragePermission(activity, videoPickerLauncher, photoPickerLauncher, permissionLauncher)
                }
            }
            requestPermissionDialog.show()
        } else {
            AppUtils.requestStoragePermission(activity, videoPickerLauncher, photoPickerLauncher, permissionLauncher)
        }
    }

    /**
     * Registered in initView and later passed to AppUtils.requestStoragePermission.
     */
    var photoPickerLauncher: ActivityResultLauncher<*>? = null
    var videoPickerLauncher: ActivityResultLauncher<*>? = null
    @JvmField var permissionLauncher : ActivityResultLauncher<*>? = null

    companion object {
        const val DEFAULT_TYPE: Int = 0
    }
}
