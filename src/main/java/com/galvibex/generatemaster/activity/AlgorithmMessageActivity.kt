package com.galvibex.generatemaster.activity

import com.galvibex.generatemaster.databinding.ActivityAlgorithmLayoutBinding
import com.galvibex.generatemaster.root.RootActivity

class AlgorithmMessageActivity : RootActivity<ActivityAlgorithmLayoutBinding>() {

    companion object

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun initListeners() {
        binding.idCommonTitle.apply {
            // The title's left action behaves like the back button.
            leftClickListener = {
                onBackPressed()
            }
            rightClickListener = null
        }
        // ActivityClickListener is given index 0 here; GuideActivity passes 1.
        binding.arithmeticNumberText.setOnClickListener(ActivityClickListener(this, 0))
    }

    override fun initData() {
        binding.idCommonTitle.title = "算法备案"
    }

}
