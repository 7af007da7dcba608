/*
 * Lists album images in a three-column grid and tracks the selection state that PhotoFolderAdapter
 * reports. Each callback overwrites hasSelection and selectedPath and recolors the confirm button,
 * whose clicks go to ActionClickListener with code 4.
 */
package com.galvibex.generatemaster.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.galvibex.generatemaster.R
import com.galvibex.generatemaster.adapter.PhotoFolderAdapter
import com.galvibex.generatemaster.databinding.ActivityPhotoListBinding
import com.galvibex.generatemaster.root.RootActivity
import com.galvibex.generatemaster.utils.PhotoUtils

class PhotoListActivity : RootActivity<ActivityPhotoListBinding>() {
    companion object { const val DEFAULT_VALUE = 0 }

    private var adapter: PhotoFolderAdapter? = null
    @JvmField var hasSelection = false
    @JvmField var selectedPath: String = ""

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun initView() {
        binding.idCommonTitle.apply {
            leftClickListener = { onBackPressed() }
            rightClickListener = null
        }
        binding.btnQue.setOnClickListener(ActionClickListener(this, 4))
    }

    override fun initData() {
        binding.photoRecycler.layoutManager = GridLayoutManager(this, 3)
        // The callback carries both the new state and a path, so a deselection also replaces
        // selectedPath with whatever path the adapter passes.
        adapter = PhotoFolderAdapter(this) { isSelected: Boolean, path: String ->
            hasSelection = isSelected
            selectedPath = path
            if (isSelected) {
                binding.btnQue.setTextColor(androidx.core.content.ContextCompat.getColor(this@PhotoListActivity, R.color.color_6CDDC3))
            } else {
                binding.btnQue.setTextColor(androidx.core.content.ContextCompat.getColor(this@PhotoListActivity, R.color.color_676767))
            }
        }
        binding.photoRecycler.adapter = adapter
        // Removing an existing decoration first keeps the spacing from stacking if initData runs
        // again on the same RecyclerView.
        if(binding.photoRecycler.itemDecorationCount > 0){
            binding.photoRecycler.removeItemDecorationAt(0)
        }
        binding.photoRecycler.addItemDecoration(SpacingItemDecoration(this,2))
        // Images arrive through the callback and reach the grid only through the adapter assigned
        // above.
        PhotoUtils.getImgMediaFromAlbum(this) { dataList ->
            adapter?.setItems(dataList)
        }
    }

}
