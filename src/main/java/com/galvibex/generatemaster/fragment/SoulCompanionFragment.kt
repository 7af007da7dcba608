/*
 * Shows a horizontal strip of role tabs above a vertical list of companions. initView sets up both
 * RecyclerViews, shows loading, then subscribes to characterRoles, with SoulListConsumer taking
 * the result and MyWorksConsumer (action 2) taking errors. The fragment itself is the tab
 * adapter's click listener. A tab click marks that tab as selected and fills the companion list
 * from the matching entry in soulBeans, so soulBeans must hold the role list before any tab can be
 * clicked.
 */
package com.galvibex.generatemaster.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.generatemaster.activity.SpacingItemDecoration
import com.galvibex.generatemaster.activity.DpSpacingItemDecoration
import com.galvibex.generatemaster.adapter.SoulCompanionAdapter
import com.galvibex.generatemaster.adapter.SoulTabAdapter
import com.galvibex.generatemaster.bean.SoulDataBean
import com.galvibex.generatemaster.databinding.FragSoulCompanionBinding
import com.galvibex.generatemaster.ext.MyWorksConsumer
import com.galvibex.generatemaster.httpnet.ApiHelper
import com.galvibex.generatemaster.root.BaseRecyclerAdapter
import com.galvibex.generatemaster.root.ItemViewHolder
import com.galvibex.generatemaster.root.OnItemClickCallback
import com.galvibex.generatemaster.root.RootFragment
import com.galvibex.generatemaster.utils.adjustStatusBarHeight

class SoulCompanionFragment : RootFragment<FragSoulCompanionBinding>(), OnItemClickCallback {

    /**
     * Role data indexed by tab position; onItemClick casts soulBeans[pos] to SoulDataBean, so it
     * throws if clicked before this list is filled or if the position is past its end.
     */
    @JvmField var soulBeans : List<Any> = mutableListOf()


    @JvmField var roleAdapter: SoulTabAdapter? = null

    @JvmField var companionAdapter: SoulCompanionAdapter? = null

    override fun initView() {
        binding.idSpace.adjustStatusBarHeight()
        // Returns before any adapter is made or the request is sent when the fragment is detached;
        // the adapters then stay null and the safe calls in onItemClick do nothing.
        val mContext = context ?: return
        binding.tabList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // 添加 ItemDecoration
            roleAdapter = SoulTabAdapter(mContext)
            adapter = roleAdapter?.apply {
                this.listener = this@SoulCompanionFragment
            }
            // Drops the first existing decoration before adding one, so running initView again on
            // the same view does not add spacing twice.
            if (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            addItemDecoration(DpSpacingItemDecoration(2))
        }

        binding.soulRecycler.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false).apply {
                // setOrientation(1) is RecyclerView.VERTICAL, the same orientation the constructor
                // already set.
                setOrientation(1)
            }
            // 添加 ItemDecoration
            companionAdapter = SoulCompanionAdapter(mContext, SoulCompanionRecyclerCallback(mContext))
            adapter = companionAdapter
            if (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            addItemDecoration(SpacingItemDecoration(this@SoulCompanionFragment, 8))
        }

        showLoading()
        ApiHelper.getInstance().characterRoles
            .subscribe(
                SoulListConsumer(this),
                MyWorksConsumer(this, 2)
            )
    }

    override fun initData() {

    }

    override fun onItemClick(
        holder: ItemViewHolder?,
        view: View?,
        itemData: Any?,
        pos: Int
    ) {
        // 更新角色适配器的选中索引
        roleAdapter?.apply {
            // notifyDataSetChanged rebinds every tab, so the previously selected tab redraws as
            // unselected as well.
            selectedPosition = pos
            notifyDataSetChanged()
        }

        // 刷新陪伴列表适配器数据
        companionAdapter?.apply {
            // The tab position also indexes soulBeans; for example, clicking tab 2 shows the
            // content list of soulBeans[2].
            val items = (soulBeans[pos] as SoulDataBean).content
            BaseRecyclerAdapter.setItems(this,items)
        }
    }


}
