/*
 * Receives RxJava results for PaymentPageActivity, with mode choosing how to read them. Mode 0
 * takes the product-list response, stores the product, chooses the price animation and places the
 * price view relative to the screen centre. Mode 2 takes a created order and starts WeChat or Ali
 * payment. Modes 1 and 3 and above expect a Throwable and go to onError, which closes the loading
 * dialog and shows a failure toast.
 */
package com.galvibex.generatemaster.activity

import android.graphics.Point
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import app.util.IdListUtils
import com.galvibex.generatemaster.bean.AddOrderBean
import com.galvibex.generatemaster.bean.ProductListBean
import com.galvibex.generatemaster.httpnet.Response
import com.galvibex.generatemaster.manager.PayManager
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.Executors

class PaymentCallback(
    val activity: PaymentPageActivity,
    val mode: Int,
) : Consumer<Any> {
    override fun accept(result: Any) {
        when (mode) {
            0 -> {
                val response = result as Response<ProductListBean>
                activity.stopDelayDialog()
                // Code 1 means success, and any other code shows the server message instead.
                if (response.code == 1) {
                    activity.selectedProduct = response.result
                    // The !! throws if isChangePrice returns null.
                    if (IdListUtils.isChangePrice()!!) {
                        activity.startBuyButtonAnimation()
                    } else {
                        activity.priceAnimationRunning = true
                    }
                    activity.updateOption(0)
                    val priceView = activity.binding.idPriceView
                    val sourceView: View = activity.binding.idPriceView
                    // coords ends up as the view's screen position minus half the screen size, an
                    // offset from the screen centre, so a view at (540, 1800) on a 1080x2400
                    // screen gives (0, 600).
                    val coords = IntArray(2)
                    val screenLoc = IntArray(2)
                    sourceView.getLocationOnScreen(screenLoc)
                    val offsetX = screenLoc[0]
                    val offsetY = screenLoc[1]
                    val windowManager = activity.getSystemService("window") as WindowManager
                    val display = windowManager.getDefaultDisplay()
                    val screenSize = Point()
                    display.getSize(screenSize)
                    val halfWidth = screenSize.x / 2
                    val halfHeight = screenSize.y / 2
                    coords[0] = offsetX - halfWidth
                    coords[1] = offsetY - halfHeight
                    priceView.setViewLocationXY(coords)
                    activity.binding.idPriceView.setPagePrice(response.result as ProductListBean)
                } else {
                    // 0 is the value of Toast.LENGTH_SHORT.
                    Toast.makeText(activity, response.msg, 0).show()
                }
            }
            1 -> onError(result as Throwable)
            2 -> {
                val orderBean = result as AddOrderBean
                activity.stopDelayDialog()
                // Only the exact string "wx" takes the WeChat path, and any other pay_type goes to
                // Ali pay.
                if (orderBean.pay_type == "wx") {
                    PayManager.startWxPay(activity, orderBean, activity)
                } else {
                    val singleton = PayManager.getInstance()
                    // The handler is set on the singleton before the task starts, so the
                    // background task has it when it runs.
                    singleton.mediaHelper = com.galvibex.generatemaster.manager.AliPayHandler(activity, activity)
                    val cachedThreadPool = Executors.newCachedThreadPool()
                    cachedThreadPool.execute(com.galvibex.generatemaster.manager.AliPayTask(singleton, activity, orderBean))
                }
            }
            else -> onError(result as Throwable)
        }
    }

    /**
     * Mode 1 reports a load failure, and every other mode reports an order failure. Both dismiss
     * the loading dialog first.
     */
    fun onError(throwable: Throwable) {
        when (mode) {
            1 -> {
                activity.stopDelayDialog()
                Toast.makeText(activity, "网络加载失败，请稍后重试", 0).show()
            }
            else -> {
                activity.stopDelayDialog()
                Toast.makeText(activity, "下单失败，请稍后重试", 0).show()
            }
        }
    }
}
