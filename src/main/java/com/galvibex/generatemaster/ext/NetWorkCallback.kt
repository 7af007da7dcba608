/*
 * Callback for a video task update that puts the refreshed task into MyWorksFragment's list and
 * hands the whole list back to its adapter.
 */
package com.galvibex.generatemaster.ext

import com.galvibex.generatemaster.fragment.MyWorksFragment
import com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean as GenerateTask

class NetWorkCallback(
    private val mBean: GenerateTask,
    private val fragment: MyWorksFragment
) : (Long) -> Unit {
    override fun invoke(status: Long) {
        val taskStatus = mBean.videoBean?.taskStatus
        val completed = mBean.completed
        // A status of -1 leaves the list untouched.
        if (status == -1L) {
            return
        }
        fragment.adapter?.let { adapter ->
            fragment.worksList.forEachIndexed { index, task ->
                if (task.id == mBean.id) {
                    fragment.worksList[index] = mBean
                }
            }
            fragment.adapter?.setItems(fragment.worksList)
        }
    }
}
