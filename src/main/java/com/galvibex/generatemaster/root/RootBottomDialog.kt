/*
 * Bottom sheet base that gets its binding from the subclass's inflateBinding, makes the sheet
 * non-cancelable, and posts a BottomSheetTask to the window's root view after creation with code 1
 * and after dismissal with code 0. Its show and dismiss skip redundant or unsafe calls and print
 * exceptions instead of throwing them.
 */
package com.galvibex.generatemaster.root

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galvibex.generatemaster.R

abstract class RootBottomDialog(context: Context) : BottomSheetDialog(context,R.style.RootBottomDialog) {

    val binding: ViewBinding by lazy {
        inflateBinding(layoutInflater)
    }
    protected abstract fun inflateBinding(inflater: LayoutInflater): ViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
        window!!.decorView.rootView.post(BottomSheetTask(this,1))
        this.window?.navigationBarColor = ContextCompat.getColor(context, R.color.color_202123)
    }

    protected abstract fun initView()

    override fun show() {
        val context = context
        if (context is Activity) {
            // Showing is skipped for a finishing activity; a context that is not an Activity gets
            // no such check.
            if (context.isFinishing) return
        }
        if (isShowing) return
        try {
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        if (isShowing) {
            try {
                super.dismiss()
                // Runs only after super.dismiss succeeds; a failure here is also caught and
                // printed.
                window!!.decorView.rootView.post(BottomSheetTask(this,0))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
