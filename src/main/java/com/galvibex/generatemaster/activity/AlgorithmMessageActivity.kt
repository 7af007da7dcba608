/*
 * Shows a page whose common title bar goes back on its left button and has no right action;
 * initData sets the title, and taps on the number view go to ActionClickListener with code 0.
 */
package com.galvibex.generatemaster.activity

import com.galvibex.generatemaster.databinding.ActivityAlgorithmLayoutBinding
import com.galvibex.generatemaster.root.RootActivity

class AlgorithmMessageActivity : RootActivity<ActivityAlgorithmLayoutBinding>() {

    companion object { fun start(context: android.content.Context) = context.startActivity(android.content.Intent(context, AlgorithmMessageActivity::class.java)) }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun initListeners() {
        binding.idCommonTitle.apply {
            leftClickListener = {
                onBackPressed()
            }
            rightClickListener = null
        }
        binding.tvArithmeticNumber.setOnClickListener(ActionClickListener(this, 0))
    }

    override fun initData() {
        binding.idCommonTitle.setTitle("算法备案")
    }

}
