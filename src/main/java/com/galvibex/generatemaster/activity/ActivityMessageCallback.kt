/*
 * Dispatches Handler messages to one of four activities, with mode fixing which activity type
 * `activity` is cast to and which branch runs. Modes 0 and the fallback re-run a payment check
 * through a bounded counter kept on the activity and give up at DEFAULT_INDEX. Mode 1 starts the
 * initialization request, and mode 2 hands a prompt to a background generate task. Every branch
 * returns true, so the message counts as handled whatever its `what` value.
 */
package com.galvibex.generatemaster.activity

import android.os.Handler
import android.os.Message
import com.galvibex.generatemaster.ext.AuthResultConsumer
import com.galvibex.generatemaster.httpnet.ApiHelper
import com.galvibex.generatemaster.root.RootActivity
import com.galvibex.generatemaster.utils.AppUtils
import java.util.concurrent.Executors

/**
 * mode must agree with the runtime type of activity, or the cast in handleMessage throws
 * ClassCastException.
 */
class ActivityMessageCallback(
    val activity: RootActivity<*>,
    val mode: Int,
) : Handler.Callback {
    companion object {
        /**
         * Shared upper bound for both retry counters (selectedIndex in mode 0, pendingIndex in the
         * fallback).
         */
        private const val DEFAULT_INDEX = 3
    }

    override fun handleMessage(message: Message): Boolean {
        when (mode) {
            0 -> {
                val accountActivity = activity as AccountDetailActivity
                // Retry bound. queryAll runs again while selectedIndex is below 3. Starting from
                // 0, that allows three more queries before stopDelayDialog is called instead.
                val retryIndex = DEFAULT_INDEX
                if (message.what == accountActivity.retryMessageWhat) {
                    val idx = accountActivity.selectedIndex
                    // Example: idx 2 becomes 3 and paySuccess runs once more, and the next retry
                    // message finds 3 and stops the dialog.
                    if (idx < retryIndex) {
                        accountActivity.selectedIndex = idx + 1
                        accountActivity.paySuccess()
                    } else {
                        accountActivity.stopDelayDialog()
                    }
                }
                // Returning true even for unmatched `what` values keeps them from reaching the
                // Handler's own handleMessage.
                return true
            }
            1 -> {
                val launchActivity = activity as LaunchActivity
                when (message.what) {
                    101 -> {
                        launchActivity.stopDelayDialog()
                        val deviceId = AppUtils.getDeviceId()
                        val initCallback = LaunchInitCallback(launchActivity)
                        // The same callback gets both consumers, and the index picks the role: the
                        // first subscribe argument takes results, the second takes errors.
                        ApiHelper.getInstance()
                            .getInitialization(deviceId)
                            .subscribe(
                                AuthResultConsumer(initCallback, 0),
                                AuthResultConsumer(initCallback, 1),
                            )
                    }
                }
                return true
            }
            2 -> {
                val reikiActivity = activity as MyReikiActivity
                if (message.what == 101) {
                    // message.obj must be a String here, or the cast throws.
                    val prompt = message.obj as String
                    reikiActivity.showDialogIfHidden()
                    val cachedThreadPool = Executors.newCachedThreadPool()
                    // The task runs off the main thread, so generation does not block the
                    // handler's looper.
                    cachedThreadPool.execute(ReikiGenerateTask(prompt, reikiActivity, 1))
                }
                return true
            }
            else -> {
                val paymentActivity = activity as PaymentPageActivity
                val index = DEFAULT_INDEX
                when (message.what) {
                    // Unlike mode 0, running out of retries also closes the payment page.
                    paymentActivity.VIEWPAGER_RETRY_MSG_ID -> {
                        val idx = paymentActivity.pendingIndex
                        if (idx < index) {
                            paymentActivity.pendingIndex = idx + 1
                            paymentActivity.paySuccess()
                        } else {
                            paymentActivity.stopDelayDialog()
                            paymentActivity.finish()
                        }
                    }
                }
                return true
            }
        }
    }
}
