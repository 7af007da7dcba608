/*
 * Base dialog, full width and content height, whose binding comes from an inflater function passed
 * to the constructor. onCreate sets the content, calls initView, then makes the window
 * edge-to-edge with transparent system bars and a transparent background. show and dismiss guard
 * against duplicate calls and print exceptions instead of throwing them.
 */
package com.galvibex.generatemaster.root

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.viewbinding.ViewBinding
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild
import com.galvibex.generatemaster.R

abstract class RootDialog(
    mContext: Context,
    private val bindingInflater: kotlin.jvm.functions.Function1<LayoutInflater, Any?>
) :
    AppCompatDialog(mContext, R.style.RootDialog) {

    val binding: ViewBinding by lazy {
        bindingInflater(layoutInflater) as ViewBinding
    }

    init {
        // Only touches outside are blocked; back-button cancel stays at the dialog default.
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()

        // Assigns rather than ORs, so any earlier visibility flags on the decor view are replaced.
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)

        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = Color.TRANSPARENT
        window?.navigationBarColor = Color.TRANSPARENT

        val attrs: WindowManager.LayoutParams? = window?.attributes
        attrs?.width = WindowManager.LayoutParams.MATCH_PARENT
        attrs?.height = WindowManager.LayoutParams.WRAP_CONTENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && attrs != null) {
            // Let the dialog extend into the display cutout area
            attrs.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // The attributes are set back on the window so the width, height and cutout changes take
        // effect.
        window?.attributes = attrs
    }

    protected abstract fun initView()

    override fun show() {
        // The finishing check uses the context held by UMSLEnvelopeBuild, not the dialog's own
        // context.
        val context = UMSLEnvelopeBuild.mContext
        if (context is Activity) {
            if (context.isFinishing) return
        }
        if (isShowing) return
        try {
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
        }
    }


    override fun dismiss() {
        if (isShowing) {
            try {
                super.dismiss()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}
