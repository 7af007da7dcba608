/*
 * Screen for buying credit packs: it loads the product list into a three-column grid, lets the
 * user pick a payment channel, and places an order for the selected pack. Product loading in
 * initListeners fills both the adapter and orders, and buying is refused while orders is still
 * null. Order results go to AccountDetailConsumer instances, and after a reported payment success
 * paySuccess refreshes the user info and retries through handler2 until the account shows as VIP.
 */
package com.galvibex.generatemaster.activity

import app.util.fetchUserInfoWithCallback
import app.util.getUserData
import app.util.isGuest
import app.util.isVip
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.galvibex.generatemaster.R
import com.galvibex.generatemaster.adapter.BuyPointsAdapter
import com.galvibex.generatemaster.bean.ProductListBean
import com.galvibex.generatemaster.databinding.ActivityAccoundDetailsBinding
import com.galvibex.generatemaster.httpnet.ApiHelper
import com.galvibex.generatemaster.manager.PayCallback
import com.galvibex.generatemaster.root.RootActivity
import com.galvibex.generatemaster.utils.adjustStatusBarHeight

class AccountDetailActivity : RootActivity<ActivityAccoundDetailsBinding>(), View.OnClickListener, PayCallback {

    companion object {
        const val defaultCode = 0
    }

    lateinit var pointAdapter: BuyPointsAdapter
    /**
     * Payment channel: 1 sends the wx order type and any other value the ali one; it is set by the
     * two channel rows in onClick.
     */
    private var payType = 1
    /**
     * Filled only when the product list loads; it stays null if that request fails, which blocks
     * buying.
     */
    @JvmField var orders: List<ProductListBean.ProductsCreditsBean>? = null
    /**
     * Message code that paySuccess sends to handler2 for each delayed retry.
     */
    val retryMessageWhat = 1001
    var selectedIndex = 0;

    // Re-checks the account state after a payment until it is confirmed
    private val handler2: Handler = Handler(Looper.getMainLooper(), ActivityMessageCallback(this, 0))

    override fun initListeners() {
        binding.pageFinish.setOnClickListener(this)
        binding.wxPayLayout.setOnClickListener(this)
        binding.zfbPayLayout.setOnClickListener(this)
        binding.detailAccountText.setOnClickListener(this)
        binding.buyText.setOnClickListener(this)
        showDialogIfHidden()
        // Errors only close the loading dialog, so the grid stays empty and orders stays null.
        ApiHelper.getInstance().productList.subscribe({
            stopDelayDialog()
            binding.tvCredits.setText("${getUserData().currentCredits}")
            pointAdapter.setItems(it.result.products_credits)
            orders = it.result.products_credits
        }) {
            stopDelayDialog()
        }
    }

    override fun initData() {
        binding.space.adjustStatusBarHeight()
        binding.rvPoints.layoutManager = GridLayoutManager(this, 3)
        pointAdapter = BuyPointsAdapter(this)
        binding.rvPoints.adapter = pointAdapter
        binding.rvPoints.addItemDecoration(SpacingItemDecoration(this, 0))
        val span = getString(R.string.pay_member_service)
        val spannableString = SpannableString(span)
        // Each span length equals its bracketed title: 8 characters for the member service
        // agreement and 6 for the privacy agreement.
        val pos1 = span.indexOf("《会员服务协议》", 0)
        val pos2 = span.indexOf("《隐私协议》", 0)
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_8EA9C0)), pos1, pos1 + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_8EA9C0)), pos2, pos2 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Both titles get a color span and a clickable span; the LinkMovementMethod set below is
        // what lets taps reach them.
        spannableString.setSpan(MultiActionLinkSpan(this, 0), pos1, pos1 + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(MultiActionLinkSpan(this, 1), pos2, pos2 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.memberServiceAgreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.memberServiceAgreementText.text = spannableString
        // Shows the cached credit count at once; it is replaced after the product list loads and
        // after a confirmed payment.
        binding.tvCredits.text = "${getUserData().currentCredits}"
    }

    /**
     * Reports a failed payment with a toast.
     */
    override fun clearAll() {
        Toast.makeText(this, "支付失败，请稍后重试", Toast.LENGTH_SHORT).show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.id_page_finish -> {
                finish()
            }

            R.id.tv_detail_account -> {
                startActivity(Intent(this, ReikiParticularsActivity::class.java))
            }

            R.id.ll_wx_pay -> {
                // Choosing a channel only swaps the two check icons and the stored type; nothing
                // is sent until buy is tapped.
                payType = 1
                binding.wxPayImage.setImageResource(R.drawable.me_sel_s)
                binding.zfbPayImage.setImageResource(R.drawable.me_sel_n)
            }

            R.id.ll_zfb_pay -> {
                payType = 2
                binding.wxPayImage.setImageResource(R.drawable.me_sel_n)
                binding.zfbPayImage.setImageResource(R.drawable.me_sel_s)
            }

            R.id.tv_buy -> {
                if (isGuest()) {
                    // Guests go to login instead; the callback only shows or hides the loading
                    // dialog and does not place the order.
                    LoginLauncher.startLogin(this, {
                        if (it) showDialogIfHidden()
                        else stopDelayDialog()
                    }, false)
                } else {
                    if (orders == null) {
                        Toast.makeText(this, "订单获取失败，请稍后重试", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // The item at the adapter's selected position is cast to a credits product;
                    // its id and current cost become the order arguments.
                    val productsBean = pointAdapter.items[pointAdapter.selectedPosition] as ProductListBean.ProductsCreditsBean?
                    showDialogIfHidden()
                    // Success is handled by AccountDetailConsumer code 2 and errors by code 3.
                    ApiHelper.getInstance().addVipOrder("${productsBean?.product_id}", if (payType == 1) "wx" else "ali", "${productsBean?.now_cost}").subscribe(AccountDetailConsumer(this, 2), AccountDetailConsumer(this, 3))
                }
            }
        }
    }

    /**
     * Polls the user info every 1000 ms until the fetch succeeds and the account is VIP, at most
     * three more times (ActivityMessageCallback 0).
     */
    override fun paySuccess() {
        showDialogIfHidden()
        fetchUserInfoWithCallback {
            // Example: a fetch that succeeds while the account is not yet VIP still counts as a
            // miss and schedules another try 1000 ms later.
            if (it && isVip()) {
                stopDelayDialog()
                binding.tvCredits.setText("${getUserData().currentCredits}")
            } else {
                handler2.sendEmptyMessageDelayed(retryMessageWhat, 1000)
            }
        }
    }
}
