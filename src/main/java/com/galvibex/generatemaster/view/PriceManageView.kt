/*
 * Shows three price cards filled from one ProductListBean, whose products_member entries 0, 1 and
 * 2 feed the forever, year and month cards, and tracks which card the user picked. setPagePrice is
 * the entry point: it stores the bean, writes the price texts and selects card 0 by a simulated
 * click. It then either applies layout 3 at once, or applies layout 1 and posts runSetPagePrice,
 * which opens an OriginalPriceDialog placed from viewLocationXY. onClick swaps the card
 * backgrounds, records choseMemberType and hands the chosen entry to
 * onPriceSelectedListener.showSavings. setPageUiByPrice rewrites the visibility, text size and top
 * margins of the card texts for one of three layouts.
 */
package com.galvibex.generatemaster.view

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.IdListUtils
import com.galvibex.generatemaster.R
import com.galvibex.generatemaster.bean.ProductListBean
import com.galvibex.generatemaster.dialog.OriginalPriceDialog
import com.galvibex.generatemaster.dialog.RedPacketPriceDialog
import com.yy.mobile.rollingtextview.RollingTextView
import java.util.Locale

/**
 * Implements OnClickListener itself, so the three card containers share one handler and are told
 * apart by reference.
 */
class PriceManageView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs), View.OnClickListener {

    private lateinit var customView: LinearLayout

    lateinit var imgTag: ImageView
    lateinit var clForeverPrice: ConstraintLayout
    private lateinit var tvForeverDayPrice: TextView
    private lateinit var llForeverNowPrice: LinearLayout
    lateinit var tvForeverNowPrice: RollingTextView
    private lateinit var tvForeverNowPriceSymbol: TextView
    private lateinit var tvForeverOldPrice: TextView

    private lateinit var clYearPrice: ConstraintLayout
    private lateinit var tvYearDayPrice: TextView
    private lateinit var tvYearNowPrice: TextView
    private lateinit var tvYearOldPrice: TextView

    private lateinit var clMonthPrice: ConstraintLayout
    private lateinit var tvMonthDayPrice: TextView
    private lateinit var tvMonthNowPrice: TextView
    private lateinit var tvMonthOldPrice: TextView

    /**
     * Receives showSavings with the selected products_member entry on each card click. When null,
     * clicks only change the selection and backgrounds. setAnimationListener writes this same
     * field.
     */
    @JvmField var onPriceSelectedListener: PriceCallback? = null

    /**
     * Read by runSetPagePrice: index 0 is added to the dp_50 size for x and index 1 to the dp_60
     * size for y. Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var viewLocationXY: IntArray

    /**
     * Assigned only by setPagePrice, but read by onClick, setPageUiByPrice and runSetPagePrice, so
     * any of them run first throws. In onClick that exception is caught and shown as a Toast.
     */
    private lateinit var productInfo: ProductListBean

    /**
     * Index of the selected card in products_member: 0 forever, 1 year, 2 month. Only onClick
     * writes it.
     */
    var choseMemberType = 0
        private set

    /**
     * Bound to the main looper, so the delayed runSetPagePrice call from setPagePrice runs on the
     * UI thread, where it may create and show a dialog.
     */
    var mHandler = Handler(Looper.getMainLooper())


    /**
     * Holds the most recent dialog created by runSetPagePrice; each run replaces it.
     */
    @JvmField var originalPriceDialog: OriginalPriceDialog? = null
    @JvmField var redPacketPriceDialog: RedPacketPriceDialog? = null

    init {
        // inflate with attachToRoot true adds the layout's views to this view and returns that
        // root, so customView is this same LinearLayout and the cast holds.
        customView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.item_pay_goods_layout, this, true) as LinearLayout
        // imgTag, clForeverPrice and tvForeverNowPrice are public, so outside code can reach them
        // directly.
        imgTag = customView.findViewById(R.id.img_tag)
        clForeverPrice = customView.findViewById(R.id.cl_forever_price)
        val tvForeverMemberName: TextView = customView.findViewById(R.id.tv_forever_member_name)
        tvForeverDayPrice = customView.findViewById(R.id.tv_forever_day_price)
        llForeverNowPrice = customView.findViewById(R.id.ll_forever_now_price)
        tvForeverNowPrice = customView.findViewById(R.id.tv_forever_now_price)
        tvForeverNowPriceSymbol = customView.findViewById(R.id.tv_forever_now_price_symbol)
        tvForeverOldPrice = customView.findViewById(R.id.tv_forever_old_price)
        // Old prices on all three cards are drawn struck through.
        tvForeverOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        clYearPrice = customView.findViewById(R.id.cl_year_price)
        val tvYearMemberName: TextView = customView.findViewById(R.id.tv_year_member_name)
        tvYearDayPrice = customView.findViewById(R.id.tv_year_day_price)
        tvYearNowPrice = customView.findViewById(R.id.tv_year_now_price)
        tvYearOldPrice = customView.findViewById(R.id.tv_year_old_price)
        tvYearOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        clMonthPrice = customView.findViewById(R.id.cl_month_price)
        val tvMonthMemberName: TextView = customView.findViewById(R.id.tv_month_member_name)
        tvMonthDayPrice = customView.findViewById(R.id.tv_month_day_price)
        tvMonthNowPrice = customView.findViewById(R.id.tv_month_now_price)
        tvMonthOldPrice = customView.findViewById(R.id.tv_month_old_price)
        tvMonthOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

        // All three cards route their clicks to onClick on this view.
        clForeverPrice.setOnClickListener(this)
        clYearPrice.setOnClickListener(this)
        clMonthPrice.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        try {
            // Cards are matched by reference, so a click from any other view falls through and
            // changes nothing.
            if (view === clForeverPrice) {
                choseMemberType = 0
                clForeverPrice.setBackgroundResource(R.drawable.bg_round10_stroke_1_41c6b0_solid_1a1c24)
                clMonthPrice.setBackgroundResource(R.drawable.bg_round10_solid_1a1c24)
                clYearPrice.setBackgroundResource(R.drawable.bg_round10_solid_1a1c24)
                // A list shorter than the index throws here, and the `!!` below throws on a null
                // entry; both end in the catch Toast after the backgrounds have already changed.
                val foreverPriceBean = productInfo.products_member[0]
                if (onPriceSelectedListener != null) onPriceSelectedListener?.showSavings(foreverPriceBean!!)
            } else if (view === clMonthPrice) {
                // Month maps to index 2 and year, below, to index 1, so choseMemberType always
                // equals the products_member index that is passed on.
                choseMemberType = 2
                clForeverPrice.setBackgroundResource(R.drawable.bg_round10_solid_1a1c24)
                clMonthPrice.setBackgroundResource(R.drawable.bg_round10_stroke_1_41c6b0_solid_1a1c24)
                clYearPrice.setBackgroundResource(R.drawable.bg_round10_solid_1a1c24)
                val monthPriceBean = productInfo.products_member[2]
                if (onPriceSelectedListener != null) onPriceSelectedListener?.showSavings(monthPriceBean!!)
            } else if (view === clYearPrice) {
                choseMemberType = 1
                clForeverPrice.setBackgroundResource(R.drawable.bg_round10_solid_1a1c24)
                clMonthPrice.setBackgroundResource(R.drawable.bg_round10_solid_1a1c24)
                clYearPrice.setBackgroundResource(R.drawable.bg_round10_stroke_1_41c6b0_solid_1a1c24)
                val quarterPriceBean = productInfo.products_member[1]
                if (onPriceSelectedListener != null) onPriceSelectedListener?.showSavings(quarterPriceBean!!)
            }
        } catch (e: Exception) {
            // Any exception from the branches above, including reading productInfo before
            // setPagePrice, ends here in a short fixed Toast and the app keeps running.
            Toast.makeText(context, "网络加载失败，请稍后重试", Toast.LENGTH_SHORT).show()
        }


    }

    fun setAnimationListener(onAnimationEndListener: PriceCallback) {
        // Only assigns onPriceSelectedListener; a second call replaces the earlier callback.
        onPriceSelectedListener = onAnimationEndListener
    }

    fun setPagePrice(productInfo: ProductListBean) {
        // Stored first because performClick below reaches onClick, which reads it. products_member
        // needs at least three entries, or the indexing below throws with nothing to catch it.
        this.productInfo = productInfo

        val foreverPriceBean = productInfo.products_member[0]
        val quarterPriceBean = productInfo.products_member[1]
        val monthPriceBean = productInfo.products_member[2]
        tvForeverOldPrice.text = "原价 " + formatPrice(foreverPriceBean.was_cost)

        tvForeverDayPrice.text= "¥0.01/天"

        tvYearNowPrice.text= formatPrice(quarterPriceBean.now_cost.toDouble())
        tvYearOldPrice.text= "原价 ${formatPrice(quarterPriceBean.was_cost)}"
        // The daily price divides now_cost by 365 and rounds to two decimals using the default
        // locale; for example, now_cost 365.0 gives "¥1.00/天".
        tvYearDayPrice.text= "¥${String.format("%.2f", quarterPriceBean.now_cost / 365)}/天"

        tvMonthNowPrice.text= formatPrice(monthPriceBean.now_cost.toDouble())
        tvMonthOldPrice.text= "原价 ${formatPrice(monthPriceBean.was_cost)}"
        // The same over 30 days: now_cost 45.0 gives 1.5, shown as "¥1.50/天".
        tvMonthDayPrice.text= "¥${String.format("%.2f", monthPriceBean.now_cost / 30)}/天"
        // Simulates a tap on card 0, so the forever card starts highlighted, choseMemberType is 0
        // and the listener receives entry 0 right away.
        clForeverPrice.performClick()
        //修改价格功能
        val isChangePrice = IdListUtils.isChangePrice()
        // A true flag goes straight to layout 3 and opens no dialog. The `!!` makes a null result
        // throw here.
        if (isChangePrice!!) {
            setPageUiByPrice(3)
        } else {
            setPageUiByPrice(1)
            // When the flag is false, the original-price dialog opens 500 ms later on the main
            // thread. Its dismiss listener (PriceDialogDismissListener 0) leads on to the red-packet
            // dialog. setViewLocationXY must have been called before that
            // first run, because runSetPagePrice reads viewLocationXY.
            mHandler.postDelayed({ runSetPagePrice(this) }, 500)
        }

    }

    /**
     * A priceType with no matching branch leaves the views unchanged. Each branch reads a view's
     * layout params, edits the top margin and assigns them back; assigning them back is what makes
     * the view request a new layout.
     */
    fun setPageUiByPrice(priceType: Int) {
        val foreverPriceBean = productInfo.products_member[0]
        when (priceType) {
            // Layout 1: the forever card shows only a fixed now price at dp_25 with its day and
            // old price hidden. The year and month cards hide the day price and show the now and
            // old price at dp_24.
            1 -> {
                tvForeverDayPrice.visibility = GONE
                tvForeverOldPrice.visibility = GONE
                tvForeverNowPrice.visibility = VISIBLE
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, the same unit the symbol uses on the next
                // line, so the number and its symbol stay the same size.
                tvForeverNowPrice.setTextSize(0, resources.getDimensionPixelSize(R.dimen.dp_25).toFloat())
                tvForeverNowPriceSymbol.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.dp_25).toFloat()
                )
                // Fixed text, not taken from productInfo.
                tvForeverNowPrice.setText("598")
                // The margin of tvForeverOldPrice is left as it is, since that view is hidden in
                // this layout.
                val flllForeverNowPriceParams = llForeverNowPrice.layoutParams as MarginLayoutParams
                flllForeverNowPriceParams.topMargin = resources.getDimensionPixelSize(R.dimen.dp_12)
                llForeverNowPrice.layoutParams = flllForeverNowPriceParams

                tvYearDayPrice.visibility = GONE
                tvYearOldPrice.visibility = VISIBLE
                tvYearNowPrice.visibility = VISIBLE
                tvYearNowPrice.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.dp_24).toFloat()
                )
                val ftvYearNowPriceParams = tvYearNowPrice.layoutParams as MarginLayoutParams
                ftvYearNowPriceParams.topMargin = resources.getDimensionPixelSize(R.dimen.dp_9)
                tvYearNowPrice.layoutParams = ftvYearNowPriceParams
                val ftvYearOldPriceParams = tvYearOldPrice.layoutParams as MarginLayoutParams
                ftvYearOldPriceParams.topMargin = resources.getDimensionPixelSize(R.dimen.dp_9)
                tvYearOldPrice.layoutParams = ftvYearOldPriceParams

                tvMonthDayPrice.visibility = GONE
                tvMonthOldPrice.visibility = VISIBLE
                tvMonthNowPrice.visibility = VISIBLE
                tvMonthNowPrice.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.dp_24).toFloat()
                )
                val ftvMonthNowPriceParams = tvMonthNowPrice.layoutParams as MarginLayoutParams
                ftvMonthNowPriceParams.topMargin = resources.getDimensionPixelSize(R.dimen.dp_9)
                tvMonthNowPrice.layoutParams = ftvMonthNowPriceParams
                val ftvMonthOldPriceParams = tvMonthOldPrice.layoutParams as MarginLayoutParams
                ftvMonthOldPriceParams.topMargin = resources.getDimensionPixelSize(R.dimen.dp_9)
                tvMonthOldPrice.layoutParams = ftvMonthOldPriceParams
            }

            2 -> {
                // Layout 2: the forever price is now_cost plus 20, so 39.9 becomes "59.9" through
                // formatPrice. The old prices are visible, and every now price is at dp_24 with
                // dp_9 top margins.
                tvForeverNowPrice.setText(
                    formatPrice(
                        foreverPriceBean.now_cost + 20
                    )
                )
                tvForeverDayPrice.visibility = GONE
                tvForeverOldPrice.visibility = VISIBLE
                tvForeverNowPrice.visibility = VISIBLE
                tvForeverNowPrice.setTextSize(0, resources.getDimensionPixelSize(R.dimen.dp_24).toFloat())
                tvForeverNowPriceSymbol.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.dp_24).toFloat()
                )
                val flllForeverNowPriceParams = llForeverNowPrice.layoutParams as MarginLayoutParams
                flllForeverNowPriceParams.topMargin = resources.getDimensionPixelSize(R.dimen.dp_9)
                llForeverNowPrice.layoutParams = flllForeverNowPriceParams
                val ftvForeverOldPriceParams = tvForeverOldPrice.layoutParams as MarginLayoutParams
                ftvForeverOldPriceParams.topMargin = resources.getDimensionPixelSize(R.dimen.dp_9)
                tvForeverOldPrice.layoutParams = ftvForeverOldPriceParams

                tvYearDayPrice.visibility = GONE
                tvYearOldPrice.visibility = VISIBLE
                tvYearNowPrice.visibility = VISIBLE
                tvYearNowPrice.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.dp_24).toFloat()
                )
                val ftvYearNowPriceParams = tvYearNowPrice.layoutParams as MarginLayoutParams
                ftvYearNowPriceParams.topMargin = resources.getDimensionPixelSize(R.dimen.dp_9)
                tvYearNowPrice.layoutParams = ftvYearNowPriceParams
                val ftvYearOldPriceParams = tvYearOldPrice.layoutParams as MarginLayoutParams
                ftvYearOldPriceParams.topMargin = resources.getDimensionPixelSize(R.dimen.dp_9)
                tvYearOldPrice.layoutParams = ftvYearOldPriceParams

                tvMonthDayPrice.visibility = GONE
                tvMonthOldPrice.visibility = VISIBLE
                tvMonthNowPrice.visibility = VISIBLE
                tvMonthNowPrice.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.dp_24).toFloat()
                )
                val ftvMonthNowPriceParams = tvMonthNowPrice.layoutParams as MarginLayoutParams
                ftvMonthNowPriceParams.topMargin = resources.getDimensionPixelSize(R.dimen.dp_9)
                tvMonthNowPrice.layoutParams = ftvMonthNowPriceParams
                val ftvMonthOldPriceParams = tvMonthOldPrice.layoutParams as MarginLayoutParams
                ftvMonthOldPriceParams.topMargin = resources.getDimensionPixelSize(R.dimen.dp_9)
                tvMonthOldPrice.layoutParams = ftvMonthOldPriceParams
            }

            3 -> {
                // Layout 3, used when isChangePrice is true: every card shows its day, now and old
                // price at dp_15 with dp_3 margins, and the forever price is its own now_cost.
                tvForeverNowPrice.setText(
                    formatPrice(
                        (productInfo.products_member[0].now_cost).toDouble()
                    )
                )
                tvForeverDayPrice.visibility = VISIBLE
                tvForeverOldPrice.visibility = VISIBLE
                tvForeverNowPrice.visibility = VISIBLE
                tvForeverNowPrice.setTextSize(0, resources.getDimensionPixelSize(R.dimen.dp_15).toFloat())
                tvForeverNowPriceSymbol.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.dp_15).toFloat()
                )
                val flllForeverNowPriceParams = llForeverNowPrice.layoutParams as MarginLayoutParams
                flllForeverNowPriceParams.topMargin = resources.getDimensionPixelSize(R.dimen.dp_3)
                llForeverNowPrice.layoutParams = flllForeverNowPriceParams
                val ftvForeverOldPriceParams = tvForeverOldPrice.layoutParams as MarginLayoutParams
                ftvForeverOldPriceParams.topMargin = resources.getDimensionPixelSize(R.dimen.dp_3)
                tvForeverOldPrice.layoutParams = ftvForeverOldPriceParams

                tvYearDayPrice.visibility = VISIBLE
                tvYearOldPrice.visibility = VISIBLE
                tvYearNowPrice.visibility = VISIBLE
                tvYearNowPrice.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.dp_15).toFloat()
                )
                val ftvYearNowPriceParams = tvYearNowPrice.layoutParams as MarginLayoutParams
                ftvYearNowPriceParams.topMargin = resources.getDimensionPixelSize(R.dimen.dp_3)
                tvYearNowPrice.layoutParams = ftvYearNowPriceParams
                val ftvYearOldPriceParams = tvYearOldPrice.layoutParams as MarginLayoutParams
                ftvYearOldPriceParams.topMargin = resources.getDimensionPixelSize(R.dimen.dp_3)
                tvYearOldPrice.layoutParams = ftvYearOldPriceParams

                tvMonthDayPrice.visibility = VISIBLE
                tvMonthOldPrice.visibility = VISIBLE
                tvMonthNowPrice.visibility = VISIBLE
                tvMonthNowPrice.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.dp_15).toFloat()
                )
                val ftvMonthNowPriceParams = tvMonthNowPrice.layoutParams as MarginLayoutParams
                ftvMonthNowPriceParams.topMargin = resources.getDimensionPixelSize(R.dimen.dp_3)
                tvMonthNowPrice.layoutParams = ftvMonthNowPriceParams
                val ftvMonthOldPriceParams = tvMonthOldPrice.layoutParams as MarginLayoutParams
                ftvMonthOldPriceParams.topMargin = resources.getDimensionPixelSize(R.dimen.dp_3)
                tvMonthOldPrice.layoutParams = ftvMonthOldPriceParams
            }
        }
    }


    // The lateinit property's setter already has the JVM name setViewLocationXY.
    @JvmName("storeViewLocationXY")
    fun setViewLocationXY(viewLocationXY: IntArray) {
        // Stores the caller's array itself, not a copy, so later changes to that array are seen by
        // runSetPagePrice.
        this.viewLocationXY = viewLocationXY
    }


    companion object {
        /** The card choseMemberType starts on. */
        const val DEFAULT_MEMBER_TYPE = 0


        // Shows the original-price dialog next to the view's stored screen location
        @JvmStatic fun runSetPagePrice(priceManageView: PriceManageView) {
            // Each call creates a fresh dialog and overwrites originalPriceDialog, so after a
            // second run this view no longer holds the earlier dialog.
            val disDialog = OriginalPriceDialog(priceManageView.context)
            priceManageView.originalPriceDialog = disDialog

            // Offsets are the stored pixel location plus a dimension in pixels. With
            // viewLocationXY [100, 400] and dp_50 resolving to 150 px, offsetX is 250.
            val offsetX =
                priceManageView.viewLocationXY[0] + ContextWrapper(priceManageView.context).resources.getDimensionPixelSize(R.dimen.dp_50)
            val offsetY =
                priceManageView.viewLocationXY[1] + ContextWrapper(priceManageView.context).resources.getDimensionPixelSize(R.dimen.dp_60)

            disDialog.offsetX = offsetX.toFloat()
            disDialog.offsetY = offsetY.toFloat()
            // The dialog gets the same bean that setPagePrice stored, so this must run after
            // setPagePrice.
            disDialog.product = priceManageView.productInfo
            priceManageView.originalPriceDialog?.show()

            // The listener is attached to the stored dialog after show() and covers the dismissals
            // that come after it.
            priceManageView.originalPriceDialog!!.setOnDismissListener(PriceDialogDismissListener(priceManageView, 0))
        }

        // Formats with up to 10 decimals and strips trailing zeros (and a trailing dot)
        private fun formatPrice(price: Double): String {
            // Locale.US forces a dot as the decimal separator, which the regex below relies on.
            // %.10f also rounds away float noise, so 0.1 + 0.2 becomes "0.3000000000".
            val formatted = String.format(Locale.US, "%.10f", price)
            // The pattern drops the trailing zeros and a dot just before them, only at the end:
            // "598.5000000000" gives "598.5", "100.0000000000" gives "100" and "0.0000000000"
            // gives "0".
            return formatted.replace(Regex("\\.?0+$"), "")
        }
    }

}
