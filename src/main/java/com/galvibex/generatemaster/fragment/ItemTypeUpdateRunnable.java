/*
 * Updates the view type and the type of one drawing item by index, then saves it on a new thread
 * through DrawingUpdateTask and refreshes its adapter row. The mode field serves as the index.
 * Unlike ImageTypeUpdateRunnable and ImageUrlUpdateRunnable, a value of 0 does nothing here
 * instead of picking the last item, and "is_load_image" is never changed.
 */
package com.galvibex.generatemaster.fragment;

import com.galvibex.generatemaster.ext.DrawingUpdateTask;

import kotlin.jvm.internal.Intrinsics;

import com.galvibex.generatemaster.adapter.AiDrawingChatAdapter;
import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean;
import com.galvibex.generatemaster.manager.room.RoomParentManger;

import java.util.ArrayList;

/**
 * 更新指定位置条目的显示类型与类型，并保存到数据库
 */
public final class ItemTypeUpdateRunnable implements Runnable {
    public final int mode;

    public final AIDrawingFragment fragment;

    public final boolean selected;

    public final int typeFlag;

    public ItemTypeUpdateRunnable(int mode, AIDrawingFragment fragment, boolean selected, int typeFlag) {
        this.mode = mode;
        this.fragment = fragment;
        this.selected = selected;
        this.typeFlag = typeFlag;
    }

    @Override
    public final void run() {
        AiDrawingItemBean aiDrawingItemBean;
        AIDrawingFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int position = mode;

        // Index 0 is skipped outright. A nonzero index must lie inside the list, or get throws.
        if (position == 0) {
            return;
        }
        AiDrawingChatAdapter aiDrawingStateAdapter = fragment.imageAdapter;
        ArrayList<AiDrawingItemBean> items;
        if (aiDrawingStateAdapter != null && (items = aiDrawingStateAdapter.items) != null) {
            aiDrawingItemBean = (AiDrawingItemBean) items.get(position);
        } else {
            aiDrawingItemBean = null;
        }

        if (aiDrawingItemBean == null) {
            return;
        }

        boolean isSelected = selected;
        // Selected items get view type 3 and others get 2. The type is 3003 when typeFlag is 0 and
        // 3002 otherwise.
        aiDrawingItemBean.setViewType(!isSelected ? 2 : 3);
        int flag = typeFlag;
        aiDrawingItemBean.setType(flag == 0 ? 3003 : 3002);
        RoomParentManger roomParentManger = RoomParentManger.Companion.getInstance(fragment.requireContext());

        new Thread(new DrawingUpdateTask(roomParentManger, aiDrawingItemBean)).start();
        AiDrawingChatAdapter aiDrawingStateAdapter2 = fragment.imageAdapter;
        if (aiDrawingStateAdapter2 != null) {
            aiDrawingStateAdapter2.updateItem(position, aiDrawingItemBean);
        }
    }
}
