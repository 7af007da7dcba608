/*
 * Runs one of three jobs chosen by mode, casting target and extra to the types that job needs.
 * Mode 0 finishes MainActivity startup: a config with user_id 0 shows an error dialog picked by
 * network state, and any other id continues to initData. Mode 1 downloads a file and passes its
 * local path to a callback, on whatever thread runs this Runnable. Other modes scroll a
 * RecyclerView so the given position lands a fixed distance above the last visible row.
 */
package com.galvibex.generatemaster.activity

import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.galvibex.generatemaster.MasterApp
import com.galvibex.generatemaster.bean.ConfigBean
import com.galvibex.generatemaster.databinding.ActSoulCompanionInfoBinding
import com.galvibex.generatemaster.dialog.InitializationNoNetDialog
import com.galvibex.generatemaster.dialog.InitializationServiceDialog
import io.ContextFileUtils
import java.io.File
import kotlin.jvm.internal.Ref

class MultiTaskRunnable(
    val target: Any,
    val mode: Int,
    val extra: Any,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val activity = target as MainActivity
                val config = extra as ConfigBean
                activity.stopDelayDialog()
                // A user_id of 0 is treated as a failed initialization.
                if (config.user_id == 0) {
                    val connMgr =
                        activity.getSystemService("connectivity") as ConnectivityManager?
                    val activeNetwork = connMgr?.activeNetwork
                    val caps =
                        if (connMgr != null && activeNetwork != null) {
                            connMgr.getNetworkCapabilities(activeNetwork)
                        } else {
                            null
                        }
                    // Both capabilities are required, so a network that is connected but not
                    // validated counts as having no internet.
                    val hasNet =
                        caps != null &&
                            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    if (!hasNet) {
                        // The two dialogs go into different fields and get listeners with modes 1
                        // and 0, which lets the dismiss and back-key handlers tell them apart.
                        activity.loadingDialog =
                            InitializationNoNetDialog(activity, MainActivityInvoker(activity))
                        activity.loadingDialog?.setOnDismissListener(ActivityDismissListener(activity, 1))
                        activity.loadingDialog?.setOnKeyListener(BackKeyListener(1))
                        activity.loadingDialog?.show()
                    } else {
                        activity.deleteDialog =
                            InitializationServiceDialog(activity, CustomerServiceInvoker(activity))
                        activity.deleteDialog?.setOnDismissListener(ActivityDismissListener(activity, 0))
                        activity.deleteDialog?.setOnKeyListener(BackKeyListener(0))
                        activity.deleteDialog?.show()
                    }
                } else {
                    activity.initData()
                }
            }

            1 -> {
                val donwloadUrl = target as String
                val call = extra as (String) -> Unit
                // The target path is the ai_draw_picture directory plus a file name derived from
                // the URL.
                val saveDir =
                    ContextFileUtils.getDirPath(MasterApp.instance, "ai_draw_picture") +
                        File.separator +
                        ContextFileUtils.getFileName(donwloadUrl)
                // An empty string tells the callback the download failed, and it is called in both
                // cases.
                var resultPath = ""
                if (ContextFileUtils.downloadFile(donwloadUrl, saveDir)) {
                    resultPath = saveDir
                }
                call.invoke(resultPath)
            }

            else -> {
                val activity = target as SoulCompanionInfoActivity
                val position = extra as Ref.IntRef
                // Looks up the last adapter position, and a null adapter gives 1 - 1 = 0.
                val lastComment = activity.layoutManager?.findViewByPosition(
                    (activity.adapter?.getItemCount() ?: 1) - 1,
                )
                // If the last row is not laid out, findViewByPosition returns null and no scroll
                // happens.
                if (lastComment != null) {
                    // Space above the last row, for example a 1600 px list with a 200 px last row
                    // gives 1400.
                    val remaining =
                        (activity.binding as ActSoulCompanionInfoBinding)
                            .recyclerView
                            .height -
                            lastComment.height
                    // Subtracts 63 dp rounded to pixels using system metrics, so at density 3 that
                    // is (int)(189 + 0.5) = 189 and the offset is 1400 - 189 = 1211.
                    activity.layoutManager?.scrollToPositionWithOffset(
                        position.element,
                        remaining -
                            (63f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                    )
                }
            }
        }
    }
}
