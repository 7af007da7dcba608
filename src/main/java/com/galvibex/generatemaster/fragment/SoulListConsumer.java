/*
 * Applies a loaded list of SoulDataBean roles to SoulCompanionFragment. It fills the role tab
 * adapter and selects the first tab, stores the list in soulBeans, and shows the first role's
 * content items in the companion adapter. The selected tab at 0 and the content shown both come
 * from the first entry, so they stay in step.
 */
package com.galvibex.generatemaster.fragment;

import com.galvibex.generatemaster.adapter.SoulCompanionAdapter;
import com.galvibex.generatemaster.adapter.SoulTabAdapter;
import com.galvibex.generatemaster.bean.SoulDataBean;
import com.galvibex.generatemaster.root.BaseRecyclerAdapter;

import compat.SoulRoleCache;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class SoulListConsumer implements Consumer {
    public final SoulCompanionFragment fragment;

    public SoulListConsumer(SoulCompanionFragment var1) {
        this.fragment = var1;
    }

    @Override
    public final void accept(Object value) {
        List list = (List) value;
        SoulCompanionFragment fragment = this.fragment;
        fragment.hideLoading();
        SoulTabAdapter tabAdapter = fragment.roleAdapter;
        if (tabAdapter != null) {
            BaseRecyclerAdapter.setItems(tabAdapter, list);
        }
        SoulTabAdapter selectedTabAdapter = fragment.roleAdapter;
        if (selectedTabAdapter != null) {
            // selectedPosition is reset after the items are replaced, and notifyDataSetChanged
            // then redraws every tab with the new selection.
            selectedTabAdapter.selectedPosition = 0;
            selectedTabAdapter.notifyDataSetChanged();
        }
        // When the list is non-empty and its first entry has at least one content item, the static
        // SoulRoleCache.soulContent takes that item's content.
        if (!list.isEmpty() && !((SoulDataBean) list.get(0)).getContent().isEmpty()) {
            SoulRoleCache.soulContent = ((SoulDataBean.ContentBean) ((SoulDataBean) list.get(0)).getContent().get(0)).getContent();
        }
        fragment.soulBeans = list;
        SoulCompanionAdapter contentAdapter = fragment.companionAdapter;
        // With an empty list, the tabs are emptied but the companion adapter keeps the items it
        // had before.
        if (contentAdapter != null && !list.isEmpty()) {
            List<SoulDataBean.ContentBean> content = ((SoulDataBean) list.get(0)).getContent();
            BaseRecyclerAdapter.setItems(contentAdapter, content);
        }
    }
}
