/*
 * Runs the membership purchase page: initView wires clicks, a horizontal comment list, an
 * ExoPlayer for sample videos switched by a radio group, and agreement text with two clickable
 * spans. Buying needs a non-guest user and a selectedProduct. The order is then submitted with the
 * chosen payment method, and after paySuccess the VIP check is retried through delayed messages on
 * handler5. All pages share one SimpleCache through a counter in the companion object, which
 * initView increments and onDestroy decrements.
 */
package com.galvibex.generatemaster.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.fetchUserInfoWithCallback
import app.util.isGuest
import app.util.isVip
import coil.load
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.galvibex.generatemaster.R
import com.galvibex.generatemaster.adapter.MultiTypeAdapter
import com.galvibex.generatemaster.bean.ProductListBean
import com.galvibex.generatemaster.bean.VipCommentData
import com.galvibex.generatemaster.databinding.ActivityPaymentPageBinding
import com.galvibex.generatemaster.dialog.VipDetentionDialog
import com.galvibex.generatemaster.dialog.WxLoginDialog
import com.galvibex.generatemaster.httpnet.ApiHelper
import com.galvibex.generatemaster.manager.PayCallback
import com.galvibex.generatemaster.root.RootActivity
import com.galvibex.generatemaster.utils.adjustStatusBarHeight
import java.io.File
import com.google.android.exoplayer2.upstream.DefaultDataSource

class PaymentPageActivity : RootActivity<ActivityPaymentPageBinding>(), View.OnClickListener,PayCallback {

    companion object {
        const val defaultCount = 0
        /**
         * Single cache instance shared by every open page; null while no page holds it.
         */
        private var sharedCache: SimpleCache? = null
        /**
         * Number of pages currently holding sharedCache; the cache is released only when this
         * falls back to zero.
         */
        private var cacheUsers = 0
    }
    /**
     * Null means no product data: updateOption then shows the default image, and the buy button
     * shows a toast instead of ordering.
     */
    var selectedProduct: ProductListBean? = null
    /**
     * Assigned in initView; onDestroy reads it, so initView must have run before onDestroy.
     */
    lateinit var simpleCache: SimpleCache
    var pendingIndex: Int = 0
    /**
     * Message id that paySuccess sends to handler5 when the user is not yet VIP, so the check is
     * retried.
     */
    val VIEWPAGER_RETRY_MSG_ID = 1001
    /**
     * Main-looper handler whose messages go to ActivityMessageCallback; the page's delayed
     * runnables are posted here too, so onDestroy can clear them all at once.
     */
    val handler5 = Handler(Looper.getMainLooper(), ActivityMessageCallback(this, 3))

    /**
     * Toggled by the sound icon; true gives volume 1.0 and a spinning icon, false gives volume 0.0
     * and a still icon.
     */
    @JvmField var musicEnabled = true

    /**
     * 1 sends "wx" with the order; any other value sends "ali". The default of 1 matches the
     * llWxPay choice.
     */
    var paymentMethod = 1

    @JvmField var detentionDialog: VipDetentionDialog? = null
    /**
     * Null while the sound icon is not spinning; startRotationAnimation checks it so the icon
     * never gets two animators at once.
     */
    var rotationAnimator: ObjectAnimator? = null
    @JvmField var priceAnimationRunning = false

    @JvmField var player: ExoPlayer? = null


    override fun isLightStatusBar() = false

    override fun initListeners() {
        // Registered with this activity as lifecycle owner, so the back callback is removed
        // automatically when the page is destroyed.
        onBackPressedDispatcher.addCallback(this, PaymentBackCallback(this))
    }

    override fun initView() {
        // 适配状态栏高度
        binding.idSpace.adjustStatusBarHeight()
        // 点击事件
        binding.imgClosePage.setOnClickListener(this)
        binding.buyText.setOnClickListener(this)
        binding.llWxPay.setOnClickListener(this)
        binding.llZfbPay.setOnClickListener(this)

        binding.musicSoundImage.setOnClickListener(this)

        // 设置横向 RecyclerView 的布局管理器
        binding.commentList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val adapter = MultiTypeAdapter(this, 3) // 使用多类型 Adapter
        // 添加横向间距
        val itemSpacing = SpacingItemDecoration(this, 1)
        binding.commentList.addItemDecoration(itemSpacing)
        binding.commentList.adapter = adapter
        val dataList = VipCommentData.getCommentData()
        adapter.setItems(dataList)


        binding.idPriceView.setAnimationListener(PaymentPriceListener(this))

        val cacheDir = File(this.cacheDir, "pay_video_cache")
        // NoOpCacheEvictor never removes entries, so this folder only grows. SimpleCache locks its
        // folder for one instance at a time, which is why pages share one instance, released in
        // onDestroy of the last page using it.
        simpleCache = sharedCache ?: SimpleCache(cacheDir, NoOpCacheEvictor()).also { sharedCache = it }
        // Counted even when an existing cache is reused, so every onDestroy decrement is matched
        // by an increment here.
        cacheUsers++
        // 视频数据源（当前未接入播放器）
        DefaultDataSource.Factory(this)
        applicationContext

        // 初始化ExoPlayer
        player = ExoPlayer.Builder(this).build()
        binding.playerView.setPlayer(player)

        player?.addListener(PaymentPlayerListener(this, 0))
        // One first-frame listener serves every sample the page switches to.
        player?.addListener(PaymentPlayerListener(this, 1))

        // 切换样例
        binding.videoRadioGroup.setOnCheckedChangeListener(PaymentRadioListener(this))

        // Posted to handler5 rather than run directly, so onDestroy's removeCallbacksAndMessages
        // drops it if the page closes within 100 ms.
        handler5.postDelayed(PaymentPageRunnable(this, 0), 100)


        val paymentPageService = getString(R.string.pay_member_service);
        val spannableString = SpannableString(paymentPageService)

        // 2. 定义要设置超链接的文本（《会员服务协议》和《隐私协议》）
        val serviceText = "《会员服务协议》"
        val privacyText = "《隐私协议》"

        // 3. 找到这两个文本的起始和结束位置
        val serviceStart = paymentPageService.indexOf(serviceText)
        // End is exclusive; for example, if the service title starts at index 5, its 8 characters
        // give end 13, and the 6-character privacy title works the same way.
        val serviceEnd = serviceStart + serviceText.length
        val privacyStart = paymentPageService.indexOf(privacyText)
        val privacyEnd = privacyStart + privacyText.length

        // 4. 为两个文本设置颜色
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this@PaymentPageActivity, R.color.color_8EA9C0))
        spannableString.setSpan(colorSpan, serviceStart, serviceEnd, SPAN_EXCLUSIVE_EXCLUSIVE)

        val colorSpan2 = ForegroundColorSpan(ContextCompat.getColor(this@PaymentPageActivity, R.color.color_8EA9C0))
        spannableString.setSpan(colorSpan2, privacyStart, privacyEnd, SPAN_EXCLUSIVE_EXCLUSIVE)

        // 5. 为两个文本添加点击事件
        spannableString.setSpan(PaymentLinkSpan(this,0), serviceStart, serviceEnd, SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(PaymentLinkSpan(this,1), privacyStart, privacyEnd, SPAN_EXCLUSIVE_EXCLUSIVE)

        // 6. 关键步骤：让TextView支持超链接点击（必须设置MovementMethod）
        binding.tvMemberServiceAgreement.movementMethod = LinkMovementMethod.getInstance()
        // 7. 给TextView设置最终的文本内容（SpannableString）
        binding.tvMemberServiceAgreement.text = spannableString


    }

    /**
     * Advances the selection 1 → 2 → 3 → 1; if no button is checked, nothing changes. Setting
     * isChecked fires the group's listener, so the sample switches as if the user had tapped it.
     */
    fun cycleRadioSelection() {
        if (binding.videoRadioGroup.checkedRadioButtonId == binding.radioButtonVideo1.id) {
            // 当前选中第一个，切换到第二个
            binding.radioButtonVideo2.isChecked = true
        } else if (binding.videoRadioGroup.checkedRadioButtonId == binding.radioButtonVideo2.id) {
            // 当前选中第二个，切换到第三个
            binding.videoRadio3.isChecked = true
        } else if (binding.videoRadioGroup.checkedRadioButtonId == binding.videoRadio3.id) {
            // 当前选中第三个，回到第一个
            binding.radioButtonVideo1.isChecked = true
        }
    }

    /**
     * 切换播放样例
     */
    fun updateOption(index: Int) {
        // Without product data the player is left untouched and only the default picture shows.
        if (selectedProduct == null) {
            // 没有产品数据时显示默认图片
            binding.thumbnailImage.setImageResource(R.drawable.pay_1)
            binding.thumbnailImage.visibility = View.VISIBLE
            binding.musicSoundImage.visibility = View.GONE
            return
        }
        // index must lie within video_samples; a null list gives a null bean, which loads no cover
        // and takes the empty-URL branch, because TextUtils.isEmpty treats null as empty.
        val videoSamplesBean = selectedProduct?.video_samples?.get(index)
        // 加载样例封面
        binding.thumbnailImage.load(videoSamplesBean?.image_url)
        binding.thumbnailImage.visibility = View.VISIBLE

        if (TextUtils.isEmpty(videoSamplesBean?.video_url)) {
            // 没有视频地址时暂停播放
            player?.setPlayWhenReady(false)
            binding.musicSoundImage.visibility = View.GONE
            // With no video to wait on, the next step is timed instead: PaymentPageRunnable mode 1
            // runs after 3 s unless onDestroy clears it first.
            handler5.postDelayed(PaymentPageRunnable(this, 1), 3000)
        } else {
            binding.musicSoundImage.visibility = View.VISIBLE
            // setMediaItem replaces whatever was playing; prepare then loads it, and playback
            // starts once it is ready.
            val mediaItem = MediaItem.fromUri(Uri.parse(videoSamplesBean?.video_url))
            player?.setMediaItem(mediaItem)
            player?.prepare()
            player?.setPlayWhenReady(true)
        }
    }

    /**
     * 显示二次挽留弹窗
     */
    fun showDetenationDialog() {
        // Each call builds a new dialog and replaces the reference; confirming it closes the whole
        // page.
        detentionDialog = VipDetentionDialog(this)
        detentionDialog?.confirmCallback = { finish() }
        // The field was assigned two lines above, so it is non-null here.
        detentionDialog!!.setOnDismissListener(ActivityDismissListener(this, 2))
        detentionDialog?.show()
    }

    fun onPriceAnimationFinished() = startBuyButtonAnimation()

    /**
     * 购买按钮跳动动画
     */
    fun startBuyButtonAnimation() {
        binding.tvDiscountPrice.visibility = View.VISIBLE

        // Keyframes 1.0 → 1.1 → 1.0 → 0.95 → 1.0 over 1500 ms, split into four linear segments of
        // about 375 ms each and repeated without end. Each call starts a new pair of animators.
        val scaleXAnim = ObjectAnimator.ofFloat(binding.buyText, "scaleX", 1.0f, 1.1f, 1.0f, 0.95f, 1.0f)
        val scaleYAnim = ObjectAnimator.ofFloat(binding.buyText, "scaleY", 1.0f, 1.1f, 1.0f, 0.95f, 1.0f)
        
        scaleXAnim.duration = 1500
        scaleYAnim.duration = 1500
        scaleXAnim.repeatCount = ObjectAnimator.INFINITE
        scaleYAnim.repeatCount = ObjectAnimator.INFINITE
        
        scaleXAnim.interpolator = LinearInterpolator()
        scaleYAnim.interpolator = LinearInterpolator()
        
        scaleXAnim.start()
        scaleYAnim.start()
    }

    /**
     * 开始旋转动画
     */
    fun startRotationAnimation() {
        if (rotationAnimator?.isRunning == true) return

        // One full turn every 4 s at constant speed, repeated until cancelled.
        rotationAnimator = ObjectAnimator.ofFloat(binding.musicSoundImage, "rotation", 0f, 360f)
        rotationAnimator?.duration = 4000
        rotationAnimator?.repeatCount = ValueAnimator.INFINITE
        rotationAnimator?.interpolator = LinearInterpolator()
        rotationAnimator?.start()
    }

    /**
     * 调整ConstraintLayout中圆点位置
     */
    fun selectOption(index: Int) {
        // Cloning copies the layout's current constraints, so applyTo changes only the dot's
        // horizontal bias.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.constraintlayoutView)

        // 每个位置对应一个水平偏移：0->0.166, 1->0.5, 其他->0.833
        val guidelinePercent = when (index) {
            0 -> 0.166f
            1 -> 0.5f
            else -> 0.833f
        }
        constraintSet.getConstraint(binding.imgWatchVideoPosition.id).layout.horizontalBias = guidelinePercent
        constraintSet.applyTo(binding.constraintlayoutView)
    }

    /**
     * 支付失败
     */
    override fun clearAll() {
        // 支付失败
        Toast.makeText(this, "支付失败，请稍后重试", Toast.LENGTH_SHORT).show()
    }

    /**
     * [点击事件]
     * @param v [View]
     */
    override fun onClick(v: View?) {
        // Views are matched by reference; a null view or any unlisted view does nothing.
        when (v) {
           binding.imgClosePage -> {
                showDetenationDialog()
            }

           binding.musicSoundImage -> {
                // 切换声音开关
                musicEnabled = !musicEnabled
                if (musicEnabled) {
                    startRotationAnimation()
                } else {
                    // cancel leaves the icon at its current angle, so the rotation is reset by
                    // hand. Nulling the field lets the next start build a fresh animator.
                    rotationAnimator?.cancel()
                    binding.musicSoundImage.rotation = 0f
                    rotationAnimator = null
                }
                binding.musicSoundImage.setImageResource(if (musicEnabled) R.drawable.dialog_music_white else R.drawable.dialog_music_white_close)
                // Sound off only mutes the player; playback goes on.
                player?.setVolume(if (musicEnabled) 1.0f else 0.0f)
            }

            binding.llZfbPay -> {
                paymentMethod = 2
                binding.imgWxPay.setImageResource(R.drawable.me_sel_n)
                binding.imgZfbPay.setImageResource(R.drawable.me_sel_s)
            }

            binding.llWxPay -> {
                paymentMethod = 1
                binding.imgWxPay.setImageResource(R.drawable.me_sel_s)
                binding.imgZfbPay.setImageResource(R.drawable.me_sel_n)
            }

            binding.buyText -> {
                // 处理购买按钮点击事件
                if (isGuest()) {
                    val listener: (Boolean) -> Unit  = {
                        if (it) {
                            // 显示弹窗
                            showDialogIfHidden()
                        } else {
                            stopDelayDialog()
                        }
                    }
                    // 显示登录弹窗
                    val wxLoginDialog = WxLoginDialog(this)
                    wxLoginDialog.resultCallback = listener
                    wxLoginDialog.cancelCallback =  WxLoginAction(this@PaymentPageActivity, listener)
                    wxLoginDialog.confirmCallback = LoginIntentAction(this@PaymentPageActivity, false)
                    wxLoginDialog.show()
                    return
                }
                // 【会员订购】
                val productDetail = selectedProduct

                if (productDetail == null) {
                    // 订单获取失败
                    Toast.makeText(this@PaymentPageActivity, "订单获取失败，请稍后重试", Toast.LENGTH_SHORT).show()
                    return
                }
                val productsMemberBeans = productDetail.products_member
                // choseMemberType from the price view picks which membership entry is ordered.
                val productsMemberBean =  productsMemberBeans?.get(binding.idPriceView.choseMemberType)

                // The loading dialog is shown before the request; PaymentCallback mode 2 handles
                // the result and mode 3 the error.
                showDialogIfHidden()
                // 【会员订购】
                ApiHelper.getInstance().addVipOrder(
                    productsMemberBean?.product_id.toString(), if (paymentMethod == 1) "wx" else "ali",
                    productsMemberBean?.now_cost.toString()
                ).subscribe(PaymentCallback(this, 2), PaymentCallback(this, 3))

            }
        }
    }

    /**
     * When the last page leaves, the cache is released and the shared reference cleared, freeing
     * the folder lock so a later page can open a new SimpleCache on it. Clearing handler5 stops
     * pending runnables and VIP retries from touching a destroyed page.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        cacheUsers--
        if (cacheUsers == 0) {
            simpleCache.release()
            sharedCache = null
        }
        handler5.removeCallbacksAndMessages(null)
        binding.idPriceView.mHandler.removeCallbacksAndMessages(null) // 页面退出，停止价格动画
        rotationAnimator?.cancel() // 停止旋转动画
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the page leaves the foreground.
        player?.setPlayWhenReady(false)
    }

    /**
     * 支付成功
     */
    override fun paySuccess() {
        // 查询会员状态
        showDialogIfHidden()
        // Finishes only when the fetch succeeds and the user is VIP; otherwise the loading dialog
        // stays up and a retry message goes to handler5 after 1 s.
        fetchUserInfoWithCallback {
            if (it && isVip()) {
                stopDelayDialog()
                finish()
            } else {
                //  发送定时消息，轮询
                handler5.sendEmptyMessageDelayed(VIEWPAGER_RETRY_MSG_ID, 1000)
            }
        }
    }
}
