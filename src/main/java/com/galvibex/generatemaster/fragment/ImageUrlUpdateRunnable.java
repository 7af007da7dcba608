/*
 * Stores a finished image on a drawing item. It writes the cached path and the network URL, sets
 * type 3005, saves the item on a new thread through DrawingUpdateTask and refreshes its adapter
 * row. Position 0 selects the last list item, and any other value is an index. "is_load_image" is
 * set to false after either path.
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
 * 更新路径
 */
public final class ImageUrlUpdateRunnable implements Runnable {
    public final int position;

    public final AIDrawingFragment fragment;

    public final String cacheImage;

    public final String imageUrl;

    public ImageUrlUpdateRunnable(int position, AIDrawingFragment fragment, String cacheImage, String imageUrl) {
        this.position = position;
        this.fragment = fragment;
        this.cacheImage = cacheImage;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void run() {
        AiDrawingItemBean lastItem;
        AIDrawingFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String imageUrl = this.imageUrl;
        // A null imageUrl fails here with an exception before any item is changed.
        Intrinsics.checkNotNullParameter(imageUrl, "$imageUrl");
        int position = this.position;
        String cacheImage = this.cacheImage;
        // With 4 items, position 3 updates index 3, and position 0 also reaches index 3 through
        // last. A nonzero position outside the list makes get throw.
        if (position != 0) {
            AiDrawingChatAdapter aiDrawingStateAdapter = fragment.imageAdapter;
            AiDrawingItemBean item = null;
            if (aiDrawingStateAdapter != null) {
                ArrayList<AiDrawingItemBean> items = aiDrawingStateAdapter.items;
                if (items != null) {
                    item = (AiDrawingItemBean) items.get(position);
                }
            }
            if (item != null) {
                // A null cache path is stored as an empty string, so the item never holds null for
                // it.
                if (cacheImage == null) {
                    cacheImage = "";
                }
                item.setCacheImage(cacheImage);
                item.setNetworkImage(imageUrl);
                item.setType(3005);
                RoomParentManger roomParentManger = RoomParentManger.Companion.getInstance(fragment.requireContext());

                // The database write runs on its own thread, and the adapter update below does not
                // wait for it.
                new Thread(new DrawingUpdateTask(roomParentManger, item)).start();
                AiDrawingChatAdapter aiDrawingStateAdapter2 = fragment.imageAdapter;
                if (aiDrawingStateAdapter2 != null) {
                    aiDrawingStateAdapter2.updateItem(position, item);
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
            if (cacheImage == null) {
                cacheImage = "";
            }
            lastItem.setCacheImage(cacheImage);
        }
        if (lastItem != null) {
            lastItem.setNetworkImage(imageUrl);
        }
        if (lastItem != null) {
            lastItem.setType(3005);
        }
        if (lastItem != null) {
            RoomParentManger roomParentManger2 = RoomParentManger.Companion.getInstance(fragment.requireContext());

            new Thread(new DrawingUpdateTask(roomParentManger2, lastItem)).start();
            AiDrawingChatAdapter aiDrawingStateAdapter4 = fragment.imageAdapter;
            if (aiDrawingStateAdapter4 != null) {
                // size - 1 is the index of the item returned by last.
                aiDrawingStateAdapter4.updateItem(aiDrawingStateAdapter4.items.size() - 1, lastItem);
            }
        }
        AppUtils.putBoolean("is_load_image", false);
    }
}
