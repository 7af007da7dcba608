/*
 * Routes an RxJava result to one of two fragment types, choosing the branch by the constructor's
 * kind. For kinds 0 and 1 the result is a Response. Code 1 builds a task record from the returned
 * assignId and the payload, then hands it with a fragment-bound callback to VideoBeanTask on a new
 * thread. Any other code stops the fragment's delay dialog and then shows violation views, opens
 * another page, or toasts the message. Every other kind reads the result as an IllegalBean and
 * adds the payload to an AiDialogueFragment with a flag. The casts assume that kind, payload and
 * fragment match, so a mismatch throws ClassCastException.
 */
package com.galvibex.generatemaster.fragment

import android.content.Intent
import android.view.View

import com.galvibex.generatemaster.activity.PageLauncher
import com.galvibex.generatemaster.activity.AccountDetailActivity
import com.galvibex.generatemaster.bean.IllegalBean
import com.galvibex.generatemaster.bean.TucsonVideoBean
import com.galvibex.generatemaster.httpnet.Response
import com.galvibex.generatemaster.manager.room.VideoBeanTask
import com.galvibex.generatemaster.manager.room.RoomParentManger
import com.galvibex.generatemaster.root.RootFragment
import com.galvibex.generatemaster.utils.showCustomToast

import io.reactivex.rxjava3.functions.Consumer

import java.io.Serializable

import kotlin.jvm.internal.Ref
import com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean as GenerateTask

/**
 * Kind 0 expects a Ref.ObjectRef wrapping a String as payload, kind 1 a plain String, and every
 * other kind a String together with an AiDialogueFragment.
 */
class FragmentResultConsumer(
    val fragment: RootFragment<*>,
    val payload: Serializable?,
    val kind: Int
) : Consumer<Any> {

    override fun accept(t: Any) {
        when (this.kind) {
            0 -> {
                val response = t as Response<*>
                (this.fragment as TucsonVideoFragment).let {
                    if (response.code == 1) {
                        // With no context, accept returns at once: no task starts and
                        // stopDelayDialog is not called.
                        val context = it.context ?: return
                        // the file path is captured by reference
                        val content = (payload as Ref.ObjectRef<*>).element as String
                        val assignId = (response.result as TucsonVideoBean).assignId
                        val callback = TucsonFilePhoneGenerateCallback(it)
                        val generateTask = GenerateTask().apply {
                            this.assignId = assignId
                            this.content = content
                            // The timestamp is in milliseconds since the epoch, taken when the
                            // success response is handled.
                            createTime = System.currentTimeMillis()
                        }
                        val manger = RoomParentManger.getInstance(context)
                        // Room work runs on a freshly started thread instead of the thread
                        // delivering the result.
                        Thread(VideoBeanTask(manger, generateTask, callback, 0)).start()
                    } else {
                        // The dialog is stopped first on every non-success code, so it closes
                        // whichever branch follows.
                        it.stopDelayDialog()
                        if (response.code == 2) {
                            // For code 2 in isDtmsMode only oneViolation is shown; otherwise
                            // twoViolation is shown as well.
                            if (it.isDtmsMode) {
                                it.binding.oneViolation.visibility = View.VISIBLE
                            } else {
                                it.binding.oneViolation.visibility = View.VISIBLE
                                it.binding.twoViolation.visibility = View.VISIBLE
                            }
                        } else if (response.code == 3) {
                            // Codes 3 and 4 toast the message, then navigate only if the fragment
                            // is still attached to an activity.
                            it.context?.showCustomToast(response.msg)
                            it.activity?.let { activity ->
                                activity.startActivity(Intent(activity, AccountDetailActivity::class.java))
                            }
                        } else if (response.code == 4) {
                            it.context?.showCustomToast(response.msg)
                            it.activity?.let { activity ->
                                PageLauncher.openPaymentPage(activity)
                            }
                        } else {
                            it.context?.showCustomToast(response.msg)
                        }
                    }
                }
            }
            // Follows the kind 0 flow, except that the payload is cast straight to String and the
            // callback is TucsonUrlImageGenerateCallback.
            1 -> {
                val response = t as Response<*>
                (this.fragment as TucsonVideoFragment).let {
                    if (response.code == 1) {
                        val context = it.context ?: return
                        val content = payload as String
                        //返回参数
                        val assignId = (response.result as TucsonVideoBean).assignId
                        val callback = TucsonUrlImageGenerateCallback(it)
                        val generateTask = GenerateTask().apply {
                            this.assignId = assignId
                            this.content = content
                            createTime = System.currentTimeMillis()
                        }
                        val manger = RoomParentManger.getInstance(context)
                        Thread(VideoBeanTask(manger, generateTask, callback, 0)).start()
                    } else {
                        // As in kind 0, every code other than 1 closes the delay dialog before its
                        // own handling.
                        it.stopDelayDialog()
                        if (response.code == 2) {
                            if (it.isDtmsMode) {
                                it.binding.oneViolation.visibility = View.VISIBLE
                            } else {
                                it.binding.oneViolation.visibility = View.VISIBLE
                                it.binding.twoViolation.visibility = View.VISIBLE
                            }
                        } else if (response.code == 3) {
                            it.context?.showCustomToast(response.msg)
                            it.activity?.let { activity ->
                                activity.startActivity(Intent(activity, AccountDetailActivity::class.java))
                            }
                        } else if (response.code == 4) {
                            it.context?.showCustomToast(response.msg)
                            it.activity?.let { activity ->
                                PageLauncher.openPaymentPage(activity)
                            }
                        } else {
                            it.context?.showCustomToast(response.msg)
                        }
                    }
                }
            }
            else -> {
                // Any non-zero isSensitive counts as illegal: 0 gives false, while 1 or -1 gives
                // true.
                val response = t as IllegalBean
                val illegal = response.isSensitive != 0
                (this.fragment as AiDialogueFragment).addItem(this.payload as String, illegal)
            }
        }
    }

}
