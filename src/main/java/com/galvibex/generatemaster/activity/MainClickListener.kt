/*
 * Handles clicks for MainActivity, with mode choosing the action. Mode 0 opens a delete dialog
 * titled from resources with ConfirmDeleteAction as its confirm step, mode 1 defers to
 * confirmDeleteMessage, and any other mode hides the delete bar and takes the drawing fragment out
 * of edit mode.
 */
package com.galvibex.generatemaster.activity

import android.view.View
import com.galvibex.generatemaster.R
import com.galvibex.generatemaster.databinding.ActivityMainBinding
import com.galvibex.generatemaster.dialog.DeleteEulaDialog
import com.galvibex.generatemaster.ext.confirmDeleteMessage
import com.galvibex.generatemaster.fragment.AIDrawingFragment

/**
 * @Description: 点击监听
 */
class MainClickListener(
    val activity: MainActivity,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val deleteDialog = DeleteEulaDialog(activity, 0)
                deleteDialog.extra = activity.getString(R.string.app_ai_video_delete_title)
                deleteDialog.onConfirm = ConfirmDeleteAction(activity)
                deleteDialog.show()
            }

            1 -> {
                confirmDeleteMessage(activity)
            }

            else -> {
                val binding = activity.binding as ActivityMainBinding
                binding.idAiDrawingDeleteView.visibility = View.GONE
                // Assumes the drawing fragment is at pager index 1, and a null adapter or fragment
                // list makes the cast to a non-null type throw.
                val fragment = activity.pagerAdapter?.fragments?.get(1) as AIDrawingFragment
                fragment.exitEditMode()
            }
        }
    }
}
