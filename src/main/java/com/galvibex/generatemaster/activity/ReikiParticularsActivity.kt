/*
 * Shows reiki detail records page by page. page starts at 1, and each time the scroll listener
 * fires it increments page and calls loadDetails. Every request hands its outcome to
 * ParticularsResultConsumer, with mode 0 for results and mode 1 for errors.
 */
package com.galvibex.generatemaster.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.galvibex.generatemaster.adapter.MultiTypeAdapter
import com.galvibex.generatemaster.databinding.ActReikiParticularsBinding
import com.galvibex.generatemaster.httpnet.ApiHelper
import com.galvibex.generatemaster.root.RootActivity

class ReikiParticularsActivity : RootActivity<ActReikiParticularsBinding>() {

    lateinit var adapter: MultiTypeAdapter
    var page = 1
    lateinit var scrollListener: RecyclerLoadMoreListener
    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun initView() {
        binding.commonTitle.apply {
            leftClickListener = { onBackPressed() }
            rightClickListener = null
        }
        // loadDetails reads scrollListener, which initData assigns, so this call needs initData to
        // have run first; otherwise the lateinit access throws.
        loadDetails()
    }

    override fun initData() {
        val linearLayoutManager =
            LinearLayoutManager(this@ReikiParticularsActivity)
        adapter = MultiTypeAdapter(this@ReikiParticularsActivity, 2)
        binding.reikiRecycler.layoutManager = linearLayoutManager
        binding.reikiRecycler.adapter = adapter
        // Removing a prior decoration first stops the zero-spacing decoration from being added
        // twice.
        if(binding.reikiRecycler.itemDecorationCount > 0){
            binding.reikiRecycler.removeItemDecorationAt(0)
        }
        binding.reikiRecycler.addItemDecoration(DpSpacingItemDecoration(0))
        scrollListener = RecyclerLoadMoreListener(linearLayoutManager) {
            page++
            loadDetails()
        }
        binding.reikiRecycler.addOnScrollListener(scrollListener)
    }

    private fun loadDetails() {
        // The loading flag is raised before every request, the first one included.
        scrollListener.loading = true
        showDialogIfHidden()
        ApiHelper.getInstance().getReikiDetailsData(page).subscribe(
            ParticularsResultConsumer(this@ReikiParticularsActivity, 0),
            ParticularsResultConsumer(this@ReikiParticularsActivity, 1)
        )
    }

}
