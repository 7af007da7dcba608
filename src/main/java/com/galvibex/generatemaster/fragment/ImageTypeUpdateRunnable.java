/*
 * Sets the type of one drawing item. Position 0 means the last item in the adapter's list, and any
 * other value is an index into it. The new type is 3003 when typeFlag is 0 and 3002 otherwise. The
 * item is saved by DrawingUpdateTask on a new thread, its adapter row is refreshed, and
 * "is_load_image" is set to false on both paths.
 */
package com.galvibex.generatemaster.fragment;

import com.galvibex.generatemaster.ext.DrawingUpdateTask;

import kotlin.jvm.internal.Intrinsics;

import com.galvibex.generatemaster.adapter.AiDrawingChatAdapter;
import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean;
import com.galvibex.generatemaster.manager.room.RoomParentManger;
import com.galvibex.generatemaster.utils.AppUtils;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * 更新类型
 */
public final class ImageTypeUpdateRunnable implements Runnable {

    public final int position;

    public final AIDrawingFragment fragment;

    public final int typeFlag;

    public ImageTypeUpdateRunnable(int position, AIDrawingFragment fragment, int typeFlag) {
        this.position = position;
        this.fragment = fragment;
        this.typeFlag = typeFlag;
    }

    @Override
    public final void run() {
        AiDrawingItemBean lastItem;
        AIDrawingFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int position = this.position;
        int flag = this.typeFlag;
        // Because 0 selects the last item, index 0 itself is never targeted by index. With 5
        // items, position 0 updates index 4 and position 2 updates index 2. A nonzero position
        // must lie inside the list, or get throws.
        if (position != 0) {
            AiDrawingChatAdapter aiDrawingStateAdapter = fragment.imageAdapter;
            AiDrawingItemBean items = null;
            if (aiDrawingStateAdapter != null) {
                ArrayList<AiDrawingItemBean> itemList = aiDrawingStateAdapter.items;
                if (itemList != null) {
                    items = (AiDrawingItemBean) itemList.get(position);
                }
            }
            if (items != null) {
                int type = flag == 0 ? 3003 : 3002;
                items.setType(type);

                // requireContext throws if the fragment is no longer attached.
                RoomParentManger roomParentManger = RoomParentManger.Companion.getInstance(fragment.requireContext());

                new Thread(new DrawingUpdateTask(roomParentManger, items)).start();
                AiDrawingChatAdapter aiDrawingAdapter2 = fragment.imageAdapter;
                if (aiDrawingAdapter2 != null) {
                    aiDrawingAdapter2.updateItem(position, items);
                }
            }
            AppUtils.putBoolean("is_load_image", false);
            return;
        }
        // 位置为 0 时更新最后一条
        AiDrawingChatAdapter aiDrawingStateAdapter3 = fragment.imageAdapter;
        ArrayList<AiDrawingItemBean> arrayList;
        if (aiDrawingStateAdapter3 != null && (arrayList = aiDrawingStateAdapter3.items) != null) {
            // last throws on an empty list, so this path needs at least one item.
            lastItem = CollectionsKt.last(arrayList);
        } else {
            lastItem = null;
        }
        if (lastItem != null) {

            int lastType = flag == 0 ? 3003 : 3002;
            lastItem.setType(lastType);
        }
        if (lastItem != null) {
            RoomParentManger roomParentManger2 = RoomParentManger.Companion.getInstance(fragment.requireContext());

            new Thread(new DrawingUpdateTask(roomParentManger2, lastItem)).start();
            AiDrawingChatAdapter aiDrawingAdapter4 = fragment.imageAdapter;
            if (aiDrawingAdapter4 != null) {
                // The row index is size - 1, which matches the item taken by last.
                aiDrawingAdapter4.updateItem(aiDrawingAdapter4.items.size() - 1, lastItem);
            }
        }
        AppUtils.putBoolean("is_load_image", false);
    }
}
