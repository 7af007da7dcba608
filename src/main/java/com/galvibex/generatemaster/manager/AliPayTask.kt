package com.galvibex.generatemaster.manager

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.galvibex.generatemaster.bean.AddOrderBean

/**
 * The other (non-WeChat) pay type, run on a worker thread: pays the order's body_ali and hands the
 * result map to PayManager.mediaHelper on the main thread.
 */
class AliPayTask(
    private val payManager: PayManager,
    private val activity: Activity,
    private val order: AddOrderBean
) : Runnable {
    override fun run() {
        val result = PayTask(activity).payV2(order.body_ali, true)
        payManager.mediaHelper?.obtainMessage(0, result)?.sendToTarget()
    }
}
