/*
 * Shared click handler for two lists, with mode set by the constructor used. Mode 0 marks an AI
 * chat reply as liked and saves it. Mode 1 toggles single selection in a photo folder list. The
 * untyped owner and data fields are cast back in onClick according to mode.
 */
package com.galvibex.generatemaster.adapter;

import android.view.View;

import com.galvibex.generatemaster.bean.PhotoFolderBean;
import com.galvibex.generatemaster.manager.room.RoomParentManger;
import com.galvibex.generatemaster.manager.room.RoomTask;
import com.galvibex.generatemaster.bean.dao.AiChatItemBean;

public final class FolderClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final int position;
    public final Object data;

    /**
     * This constructor stores the item in owner and the adapter in data, the reverse of the other
     * constructor; the mode 0 branch of onClick casts them in that same swapped order.
     */
    public FolderClickListener(AiChatItemBean data, DialogueAiAdapter owner, int position) {
        this.mode=0;
        this.owner=data;
        this.data=owner;
        this.position=position;
    }

    public FolderClickListener(PhotoFolderAdapter owner, int position, PhotoFolderBean data) {
        this.mode=1;
        this.owner=owner;
        this.data=data;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        switch (mode){
            case 0:
                AiChatItemBean item=(AiChatItemBean)owner;
                DialogueAiAdapter adapter=(DialogueAiAdapter)data;
                // A reply whose likeStamp is already 1 is left alone, so repeated taps cause no
                // second write or redraw.
                if(item.likeStamp!=1){
                    item.likeStamp=1;
                    IgnoreSaveResult callBack=IgnoreSaveResult.INSTANCE;
                    // 在子线程中更新数据库记录
                    RoomParentManger manger=RoomParentManger.Companion.getInstance(adapter.context);
                    // The database write runs on a new thread to keep it off the main thread, and
                    // notifyItemChanged(position) is called without waiting for it.
                    new Thread(new RoomTask(manger,item,callBack,1)).start();
                    adapter.notifyItemChanged(position);
                }
                break;
            default:
                PhotoFolderAdapter folderAdapter=(PhotoFolderAdapter) owner;
                PhotoFolderBean itemData=(PhotoFolderBean) data;
                // Example: with selectedPosition 3, tapping row 3 toggles it and sets
                // selectedPosition to -1. Tapping row 5 instead clears row 3's flag, sets
                // selectedPosition to 5 and toggles row 5.
                if (folderAdapter.selectedPosition == position) {
                    // 如果点击的是当前已选中的项，则取消选中
                    itemData.setSelect(!itemData.isSelect()); // 切换选中状态
                    folderAdapter.selectedPosition = -1; // 取消选中
                } else {
                    // 如果点击的是其他项，则取消之前选中的项，并选中当前项
                    if (folderAdapter.selectedPosition != -1) {
                        ((PhotoFolderBean) folderAdapter.items.get(folderAdapter.selectedPosition)).setSelect(false);
                    }
                    folderAdapter.selectedPosition = position;
                    itemData.setSelect(!itemData.isSelect()); // 切换选中状态
                }
                // Set on every tap, whichever branch ran.
                folderAdapter.selectionDirty = true;
                // 触发回调
                Boolean isSelect = itemData.isSelect();
                String folderPath = itemData.getFolderPath();
                // The callback gets the state after the toggle and the folder path, before the
                // list is redrawn.
                folderAdapter.onFolderClickListener.invoke(isSelect,folderPath);
                folderAdapter.notifyDataSetChanged();

                break;

        }
    }
}
