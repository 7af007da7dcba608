/*
 * Activity whose send button goes to ActionClickListener with code 2. It holds a main-looper
 * handler backed by ActivityMessageCallback with code 2, and a startTime timestamp.
 */
package com.galvibex.generatemaster.activity

import android.os.Handler
import android.os.Looper
import com.galvibex.generatemaster.databinding.ActMyReikiBinding
import com.galvibex.generatemaster.root.RootActivity

/**
 * 我的灵气界面
 */
class MyReikiActivity : RootActivity<ActMyReikiBinding>() {
    companion object { const val DEFAULT_POSITION = 0 }

    override fun initListeners() {
        binding.tvSend.setOnClickListener(
            ActionClickListener(
                this,
                2
            )
        )
    }

    // 记录时间戳
    @JvmField var startTime: Long = 0

    override fun initView() {}

    val handler4 =
        Handler(Looper.getMainLooper(), ActivityMessageCallback(this, 2))

}
