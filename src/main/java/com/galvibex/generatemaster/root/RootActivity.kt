/*
 * Base activity that inflates its view binding by reflection, sets up edge-to-edge system bars,
 * then runs the initData, initView and initListeners hooks in that order. Subclasses choose the
 * status bar text shade and the navigation bar color by overriding isLightStatusBar and
 * getNavigationBarColor. A main-looper handler and the nullable dialog field are shared by the
 * loading-dialog helpers, which post RootActivityTask runs, and onDestroy clears both.
 */
package com.galvibex.generatemaster.root

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.galvibex.generatemaster.R
import com.galvibex.generatemaster.activity.AccountDetailActivity
import com.galvibex.generatemaster.dialog.LoadingDialog
import java.lang.reflect.ParameterizedType

abstract class RootActivity<T : ViewBinding> : AppCompatActivity() {

    @JvmField
    val handler = Handler(Looper.getMainLooper())
    @JvmField
    var dialog: LoadingDialog? = null
    val binding: T by lazy {
        // Calls the static inflate(LayoutInflater) of the binding class given as type argument
        val clz = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<T>
        val method = clz.getDeclaredMethod("inflate", LayoutInflater::class.java)
        method.invoke(null, layoutInflater) as T
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val decorView = window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT

        val isLightStatusBar = isLightStatusBar()
        val decor = window.decorView
        var ui = decor.systemUiVisibility
        // Sets or clears only the light-status-bar bit and leaves the other flags as they are; by
        // default only AccountDetailActivity clears it.
        decor.systemUiVisibility = if (isLightStatusBar) {
            ui or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            ui and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }

        val navigationBarColor = getNavigationBarColor()
        val newWindow = this.window
        newWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        newWindow.navigationBarColor = navigationBarColor

        // The hooks run after setContentView and window setup: data, then views, then listeners.
        initData()
        initView()
        initListeners()
    }

    override fun onDestroy() {
        // Closes the dialog and drops queued dialog tasks before the activity is torn down.
        handler.removeCallbacksAndMessages(null)
        dialog?.dismiss()
        super.onDestroy()
    }

    open fun initData() {}

    open fun initView() {}

    open fun initListeners() {}

    fun showDialog() {
        // The showing check runs on the caller's thread, while the show itself is posted to the
        // main looper.
        if (dialog?.isShowing == true) return
        handler.post(this::showDialogIfNot)
    }

    fun stopDelayDialog() {
        // Posted with no delay, unlike the RootFragment version.
        handler.post(this::closeDialogIfNot)
    }

    private fun showDialogIfNot() {
        // Uses code 0 for the show path and code 1 for the close path; RootFragment pairs the
        // codes the other way round.
        RootActivityTask(this, 0).run()
    }

    private fun closeDialogIfNot() {
        RootActivityTask(this, 1).run()
    }

    // The names the pages call the loading dialog by.
    fun showDialogIfHidden() = showDialog()

    fun showDialogIfNotShowing() = showDialog()

    fun dialogIfHidden() = showDialog()

    fun showLoading() = showDialog()

    fun hideLoadingDialog() = stopDelayDialog()


    open fun isLightStatusBar(): Boolean {
        return this !is AccountDetailActivity // 除了 账户详情页，其他 页面状态栏都是黑色字体
    }

    open fun getNavigationBarColor(): Int {
        return ContextCompat.getColor(this, R.color.color_202123)
    }

    companion object {
        const val INITIAL_STATE = 0
    }

}
