/*
 * Fills the My Works list from known tasks, or asks the server when there are none. A non-empty
 * list is appended to worksList, and every entry is deselected. DrawTaskRegistry.videoTasks is
 * replaced by the new list and the adapter is refreshed. Before the first load, one pending video
 * is started. An empty list calls getVideoList, and MyWorksConsumer handles the reply.
 */
package com.galvibex.generatemaster.fragment

import android.view.View
import com.galvibex.generatemaster.activity.ResponseConsumer
import com.galvibex.generatemaster.ext.MyWorksConsumer
import com.galvibex.generatemaster.ext.loadVideo
import com.galvibex.generatemaster.httpnet.ApiHelper
import com.galvibex.generatemaster.manager.DrawTaskRegistry
import com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean as GenerateTask

class MyWorksVisibleListCallback(
    private val fragment: MyWorksFragment
) : (List<GenerateTask>) -> Unit {

    override fun invoke(showList: List<GenerateTask>) {
        if (showList.isNotEmpty()) {
            com.google.gson.Gson().toJson(showList)
            fragment.worksList.addAll(showList)
            // Deselects every entry, including ones already in worksList from earlier calls.
            for (item in fragment.worksList) {
                item.isSelected = false
            }
            DrawTaskRegistry.videoTasks.run {
                clear()
                addAll(showList)
            }
            if (fragment.worksList.isNotEmpty()){
                com.google.gson.Gson().toJson(showList)
                fragment.binding.emptyView.visibility = View.GONE
                fragment.binding.myWorksRecycler.visibility = View.VISIBLE
                fragment.adapter?.setItems(fragment.worksList)
                //处理未加载视频
                if (!fragment.loaded2) {
                    // Only status 1 or 2 qualifies. For example, statuses [3, 2, 1] pick the entry
                    // with status 2, because first() keeps list order.
                    val current = fragment.worksList.filter { item ->
                        item.status == 1
                                || item.status == 2
                    }.toMutableList()
                    if (current.isNotEmpty()) {
                        loadVideo(current.first(), fragment)
                    }
                }
            } else {
                fragment.binding.myWorksRecycler.visibility = View.GONE
                fragment.binding.emptyView.visibility = View.VISIBLE
            }
        } else {
            ApiHelper.getInstance().getVideoList().subscribe(
                MyWorksConsumer(fragment, 1), ResponseConsumer.errorHandler
            )
        }
    }
}
