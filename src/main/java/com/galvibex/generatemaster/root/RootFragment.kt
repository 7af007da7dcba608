/*
 * Base fragment that returns a reflectively inflated binding as its view, then calls initView
 * before initData once the view exists. onResume and onPause track visibility through
 * userVisibleHint, and onLazyLoad is called on each visible resume. The loading-dialog helpers use
 * a main-looper handler and the nullable dialog field to post RootFragmentDialogTask runs, and
 * closing is delayed by 500 ms.
 */
package com.galvibex.generatemaster.root

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.galvibex.generatemaster.dialog.LoadingDialog
import java.lang.reflect.ParameterizedType

abstract class RootFragment<T : ViewBinding> : Fragment() {
    private var resumed = false
    private var loaded = false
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

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    protected abstract fun initView()

    protected abstract fun initData()

    override fun onPause() {
        super.onPause()
        // Only a visible fragment clears resumed; a hidden one keeps its last value.
        if (userVisibleHint) resumed = false
    }

    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            resumed = true
            // Called on every visible resume, not only the first, because loaded is set afterwards
            // and never checked here.
            onLazyLoad()
            if (!loaded) loaded = true
        }
    }

    protected open fun onLazyLoad() {

    }

    fun showDialog() {
        if (dialog?.isShowing == true) return
        handler.post(this::showDialogIfNot)
    }

    fun stopDelayDialog() {
        // The close task runs 500 ms after this call, not at once as in RootActivity.
        handler.postDelayed(this::closeDialogIfNot, 500)
    }

    //----------------------- Dialog显示、关闭------------------------


    private fun showDialogIfNot() {
        RootFragmentDialogTask(this, 1).run()
    }

    private fun closeDialogIfNot() {
        RootFragmentDialogTask(this, 0).run()
    }

    // The names the pages call the loading dialog by.
    fun showDialogIfHidden() = showDialog()

    fun showDialogIfNotShowing() = showDialog()

    fun showLoading() = showDialog()

    fun hideLoading() = stopDelayDialog()

    companion object {
        const val INITIAL_STATE = 0
    }
}
