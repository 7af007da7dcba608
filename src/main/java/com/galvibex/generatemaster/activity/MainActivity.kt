/*
 * Main screen with a bottom tab bar driving a ViewPager2 with user swiping disabled, so tabs are
 * the only way to change pages. initData splits on the stored user id. Id 0 shows a dialog and
 * requests initialization, and the result is posted to handler3. Any other id registers for
 * EventBus, loads user info, installs the pager adapter and copies a watermark image out of assets
 * once. onBackPressed and the EventBus handler reach fragments by fixed pager indices (1, 2 and
 * 4), so they depend on the adapter's page order.
 */
package com.galvibex.generatemaster.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.generatemaster.adapter.MainPagerAdapter
import com.galvibex.generatemaster.bean.ConfigBean
import com.galvibex.generatemaster.bean.MainToMeEvent
import com.galvibex.generatemaster.databinding.ActivityMainBinding
import com.galvibex.generatemaster.dialog.InitializationNoNetDialog
import com.galvibex.generatemaster.dialog.InitializationServiceDialog
import com.galvibex.generatemaster.ext.AuthResultConsumer
import com.galvibex.generatemaster.fragment.AIDrawingFragment
import com.galvibex.generatemaster.fragment.MeFragment
import com.galvibex.generatemaster.fragment.MyWorksFragment
import com.galvibex.generatemaster.fragment.TucsonVideoFragment
import com.galvibex.generatemaster.httpnet.ApiHelper
import com.galvibex.generatemaster.root.RootActivity
import com.galvibex.generatemaster.utils.AppUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.ContextFileUtils
import app.util.fetchUserInfo
import app.util.getUserData

/**
 * 主活动，继承自RootActivity，承载底部导航的各个页面
 */
class MainActivity : RootActivity<ActivityMainBinding>() {
    companion object { const val DEFAULT_TAB = 0 }

    /**
     * Read by onBackPressed: when true and page 4 is resumed, back leaves edit mode in the works
     * list.
     */
    var fromMyWorks = false // 默认不是从作品页面跳转过来的

    @JvmField var deleteDialog: InitializationServiceDialog? = null // 初始化服务对话框

    @JvmField var loadingDialog: InitializationNoNetDialog? = null // 初始化无网络对话框

    /**
     * Set by the first back press; a second press while it is still true closes the activity.
     */
    @JvmField var exitPending = false // 是否正在等待退出确认

    var pagerAdapter: MainPagerAdapter? = null // ViewPager2适配器

    override fun isLightStatusBar() = false

    /**
     * 设置底部导航栏及删除相关视图的监听
     */
    override fun initListeners() {
        // Positions 0 and 1 show viewBottom and every other tab hides it; the page switch is not
        // animated.
        binding.idBottomView.setCallBack { position ->
            // 根据选中的页面调整底部视图显示
            when (position) {
                0 ,
                1 -> {
                    binding.viewBottom.visibility = View.VISIBLE
                }
                // 其他情况
                else -> {
                    binding.viewBottom.visibility = View.GONE
                }
            }
            // 控制ViewPager2切换页面
            binding.vpRoot.setCurrentItem(position, false)
        }
        // One listener class serves three views; the second argument (0, 1, 2) tells it which view
        // was clicked.
        binding.idMyWorksDeleteView.setOnClickListener(MainClickListener(this, 0))
        // 绑定删除作品编辑视图的点击事件
        binding.idAiDrawingDeleteLinear.setOnClickListener(MainClickListener(this, 1))
        // 绑定取消删除视图的点击事件
        binding.idAiDrawingCancelLinear.setOnClickListener(MainClickListener(this, 2))
    }

    /**
     * 初始化数据并设置页面等
     */
    override fun initData() {
        // A user id of 0 takes the initialization path, and the pager is not set up in this
        // branch.
        if (getUserData().userId == 0) {
            showDialogIfHidden()
            // 请求初始化配置
            val uniqueId = AppUtils.getDeviceId()
            // Posting to handler3 moves the config handling onto the main looper, whatever thread
            // delivers the result.
            val onConfig: (ConfigBean) -> Unit = {
                handler3.post(MultiTaskRunnable(this, 0, it))
            }
            // Success and error consumers both receive onConfig and differ only by their code, 2
            // or 3.
            ApiHelper.getInstance().getInitialization(uniqueId)
                    .subscribe(AuthResultConsumer(onConfig, 2), AuthResultConsumer(onConfig, 3))
        } else {
            // 上报市场渠道
            ApiHelper.getInstance().reportMarketActive().subscribe(
                    ResponseConsumer.responseLogger,
                    ResponseConsumer.ignoredErrorHandler
            )
            // 注册EventBus
            EventBus.getDefault().register(this)
            // 获取用户信息
            fetchUserInfo()
            // 禁用ViewPager2的过度滚动效果
            (binding.vpRoot.getChildAt(0) as RecyclerView).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER)
            // 禁止ViewPager2滑动
            binding.vpRoot.setUserInputEnabled(false)
            // 设置ViewPager2适配器
            pagerAdapter = MainPagerAdapter(this)
            binding.vpRoot.adapter = pagerAdapter

            // 将水印提示图片从assets复制到本地
            val removeWaterUrl = ContextFileUtils.getSubDir(this, "ai_picture_watermark")
                    .toString() + File.separator + "AI_fonttips.png"
            val removeWaterFile = File(removeWaterUrl)
            // The copy runs only when the file is missing, so after one copy later launches reuse
            // it.
            if (!removeWaterFile.exists()) {
                try {
                    val assetManager = assets
                    val inputStream = assetManager.open("AI_fonttips.png")
                    try {
                        val outputStream = FileOutputStream(removeWaterFile)
                        try {
                            val buffer = ByteArray(1024)
                            var bytesRead: Int
                            // read returns -1 at end of stream, which ends the loop; each pass
                            // writes only the bytesRead bytes actually filled.
                            while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                                outputStream.write(buffer, 0, bytesRead)
                            }
                        } finally {
                            outputStream.close()
                        }
                    } finally {
                        inputStream.close()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                removeWaterFile.absolutePath
            }
        }
    }

    /**
     * 切换到我的页面
     */
    fun collapseBottomSheet() {
        // Selects tab 4 and moves the pager to page 4 together, so the bar and the page stay in
        // step.
        binding.idBottomView.selectTab(4)
        binding.vpRoot.setCurrentItem(4, false)
    }

    /**
     * 更新删除作品的数量
     * @param count 删除数量
     */
    fun updateDeleteCount(count: Int) {
        // For example, a count of 3 gives "删除作品 (3)".
        binding.idMyWorksDeleteText.text = String.format("删除作品 (%s)", count.toString())
    }

    /**
     * 跳转到第三个页面（视频）的EventBus订阅方法
     * @param event 消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainToMeView(event: MainToMeEvent) {
        // 切换到视频页面
        binding.idBottomView.selectTab(2)
        // Switching first lets the pager create the video page if it was never shown, so the
        // observer below can catch its resume.
        binding.vpRoot.setCurrentItem(2, false)
        // 将缓存的图片交给视频页面
        val tucsonVideoFragment = pagerAdapter?.fragments?.get(2) as TucsonVideoFragment
        val cacheImage = event.cacheImage
        // The image goes in once the page is resumed: at once if it is, else when the pager has
        // made it (the video tab was never opened before).
        tucsonVideoFragment.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event != Lifecycle.Event.ON_RESUME) return
                // The observer removes itself on the first ON_RESUME, so the image is handed over
                // once per event.
                source.lifecycle.removeObserver(this)
                // If the fragment has no context, nothing is applied.
                tucsonVideoFragment.context?.let {
                    // The mode flag is cleared before switchMode, and the photo is set after the
                    // switch.
                    tucsonVideoFragment.isDtmsMode = false
                    tucsonVideoFragment.switchMode(it)
                    tucsonVideoFragment.setPhotoPath(cacheImage)
                }
            }
        })
    }

    /**
     * 处理返回按键事件
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // 优先处理作品页面的编辑
        val meFragment = pagerAdapter?.fragments?.get(4)
        // Back is handled in this order: edit mode on the works page, then edit mode on the AI
        // drawing page, then the edit view, and finally the double-press exit.
        if (null != meFragment && meFragment.isResumed && fromMyWorks) {
            val adapter: MainPagerAdapter? = (meFragment as MeFragment).adapter
            if (null != adapter) {
                // Index 0 of MeFragment's own adapter is assumed to be a MyWorksFragment.
                val myWorksFragment: MyWorksFragment = adapter.fragments.get(0) as MyWorksFragment
                myWorksFragment.exitEditMode()
            }
        } else {
            val aiDrawingFragment = pagerAdapter?.fragments?.get(1)
            if (null != aiDrawingFragment && aiDrawingFragment.isResumed
                    && binding.idAiDrawingDeleteView.visibility == View.VISIBLE) {
                (aiDrawingFragment as AIDrawingFragment).exitEditMode()
            } else {
                // A visible edit view is only hidden, so this press does not count toward exiting.
                if (binding.aiDrawingEditView.visibility == View.VISIBLE) {
                    binding.aiDrawingEditView.visibility = View.GONE
                } else {
                    // 连续两次点击退出
                    if (exitPending) {
                        super.onBackPressed()
                    } else {
                        exitPending = true
                        Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show()
                        // A second press must come within the 2000 ms before GuideMainRunnable
                        // runs.
                        Handler(Looper.getMainLooper()).postDelayed(
                            GuideMainRunnable(this, 1), 2000)
                    }
                }
            }
        }
    }

    /**
     * 销毁Activity，取消EventBus订阅
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Created when the activity is constructed, before initData runs, so the callbacks posting to
     * it always find it. ConfirmDeleteAction also posts here.
     */
    val handler3 = Handler(Looper.getMainLooper(), MainHandlerCallback())
}
