/*
 * Top-level helpers for the AI drawing and my-works screens. They wire the drawing RecyclerView
 * and its adapter callbacks onto an AIDrawingFragment, open delete confirmation dialogs, query a
 * video task, map scaleType to a ratio code and scroll to the newest item. createImage starts
 * generation: guests go to login, the "is_load_image" preference blocks a second request while one
 * runs, and the prompt passes a sensitive-text check handled by SensitiveCheckConsumer.
 */
package com.galvibex.generatemaster.ext

import app.util.getUserData
import app.util.isGuest
import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvibex.generatemaster.activity.LoginLauncher
import com.galvibex.generatemaster.activity.MainActivity
import com.galvibex.generatemaster.activity.SpacingItemDecoration
import com.galvibex.generatemaster.adapter.AiDrawingChatAdapter
import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean
import com.galvibex.generatemaster.dialog.DeleteEulaDialog
import com.galvibex.generatemaster.fragment.AIDrawingFragment
import com.galvibex.generatemaster.fragment.MyWorksFragment
import com.galvibex.generatemaster.httpnet.ApiHelper
import com.galvibex.generatemaster.utils.AppUtils
import com.galvibex.generatemaster.utils.showCustomToast
import com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean as GenerateTask

// 创建并配置 RecyclerView
fun initRecycler(context: Context, fragment: AIDrawingFragment) {
    // The layout manager is also kept on the fragment because scrollToLastItem reads it back for
    // findViewByPosition and scrollToPositionWithOffset.
    fragment.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        .also { it.setOrientation(LinearLayoutManager.VERTICAL) }
    fragment.binding.drawListView.layoutManager = fragment.layoutManager
    fragment.imageAdapter = AiDrawingChatAdapter(
        context,
        PreviewItemClickListener(context),
        ItemPopupCallback(fragment),
        ExampleClickCallback(context, fragment),
        CollectSelectedItems(fragment),
        ItemClickCallback(fragment)
    )
    fragment.binding.drawListView.adapter = fragment.imageAdapter
    // Only the decoration at index 0 is dropped, so a repeat call replaces a single existing
    // spacing decoration instead of stacking another.
    if (fragment.binding.drawListView.itemDecorationCount > 0) {
        fragment.binding.drawListView.removeItemDecorationAt(0)
    }
    fragment.binding.drawListView.addItemDecoration(SpacingItemDecoration(fragment, 5))
    fragment.binding.drawListView.itemAnimator = null
}

// 删除单项数据
fun confirmDeleteItem(bean: AiDrawingItemBean, fragment: AIDrawingFragment) {
    fragment.context?.let {
        val deleteEulaDialog = DeleteEulaDialog(it, 0)
        deleteEulaDialog.extra = ("确认删除选中的图片吗？")
        deleteEulaDialog.onConfirm = DeleteItemAction(it, bean, fragment)
        deleteEulaDialog.show()
    }
}

// 删除聊天内容和图片
fun confirmDeleteMessage(activity: MainActivity) {
    val deleteEulaDialog = DeleteEulaDialog(activity, 0)
    deleteEulaDialog.extra = ("确认删除选中的消息吗？")
    deleteEulaDialog.onConfirm = DeleteMainAiDrawingAction(activity)
    deleteEulaDialog.show()
}

// 查询视频
fun loadVideo(mBean: GenerateTask, fragment: MyWorksFragment) {
    // The query is keyed by assignId; results go to VideoTaskStatusConsumer and errors to
    // RetryErrorConsumer, and nothing is sent while detached.
    fragment.context?.let {
        ApiHelper.getInstance().getQueryVideo(mBean.assignId)
            .subscribe(VideoTaskStatusConsumer(fragment, mBean, it), RetryErrorConsumer(mBean, fragment))
    }
}

// 获取比例代码
fun getRatioCode(fragment: AIDrawingFragment): String =
    when (fragment.scaleType) {
        // Any scaleType outside 1 to 4, including 0, falls through to "11"; for example scaleType
        // 3 gives "916".
        1 -> "34"
        2 -> "43"
        3 -> "916"
        4 -> "169"
        else -> "11"
    }

// 滚动到最后一项
fun scrollToLastItem(fragment: AIDrawingFragment) {
    fragment.binding.scrollDownImg.visibility = View.GONE
    if (fragment.imageAdapter?.itemCount != 0) {
        val lastIndex = fragment.imageAdapter?.itemCount!! - 1
        val layoutManager = fragment.binding.drawListView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // If the last item is off screen, jump to it now and post ScrollToPositionRunnable for the
        // same index 100 ms later.
        if (lastIndex !in firstVisibleItemPosition..lastVisibleItemPosition) {
            fragment.binding.drawListView.scrollToPosition(lastIndex)
            fragment.binding.drawListView.postDelayed(
                ScrollToPositionRunnable(fragment, lastIndex),
                100
            )
        } else {
            val viewHolder = fragment.layoutManager?.findViewByPosition(lastIndex)
            viewHolder?.let {
                val itemHeight = it.height
                // The visible last item is placed at list height minus its height minus 63 dp in
                // pixels; at density 3 that is 189 px (189.5 truncated), so a 2000 px list and 300
                // px item give offset 1511.
                fragment.layoutManager?.scrollToPositionWithOffset(
                    lastIndex,
                    fragment.binding.drawListView.height - itemHeight -
                        (Resources.getSystem().displayMetrics.density * 63f + 0.5f).toInt()
                )
            }
        }
    }
    fragment.binding.scrollDownImg.visibility = View.GONE
}

// 生成图片
fun createImage(fragment: AIDrawingFragment) {
    // Guests are sent to login with CreateImageCallback and no request is made here.
    if (isGuest()) {
        fragment.context?.let {
            LoginLauncher.startLogin(
                it,
                CreateImageCallback(fragment),
                false
            )
        }
        return
    }

    val sharedPreferences = AppUtils.getUserInfoPrefs()

    // The flag stays true until cleared, for example by SensitiveCheckConsumer on a sensitive hit,
    // so a repeated tap only shows a toast.
    val isLoadingImage = sharedPreferences.getBoolean("is_load_image", false)
    if (isLoadingImage) {
        fragment.context?.let {
            it.showCustomToast("正在生成中，请稍后")
        }
        return
    }
    // 设置为生成中并显示对话框
    AppUtils.putBoolean("is_load_image", true)
    fragment.showDialogIfNotShowing()
    fragment.activity?.let {
        val mainActivity = it as MainActivity
        // The revise switch of the edit view becomes useThreadPool, which decides whether
        // TranslatePromptTask runs first.
        val useThreadPool =
            mainActivity.binding.aiDrawingEditView.getImageReviseSwitch()
        val bean = mainActivity.binding.aiDrawingEditView.getImageStyle()!!
        // Only the user's prompts are checked here, not the style description that is prepended
        // afterwards.
        ApiHelper.getInstance().getTextSensitive(
            getUserData().userId,
            fragment.prompts
        )
            .subscribe(
                SensitiveCheckConsumer(bean, fragment, useThreadPool),
                AiDrawingRequestConsumer(fragment, 0)
            )
    }
}
