/*
 * Click handler for an AI drawing chat item that passes the item and its position to the adapter's
 * onDelete callback, with a flag that is true only when mode is 0.
 */
package com.galvibex.generatemaster.adapter;

import android.view.View;

import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean;

//AI绘图 聊天 会用到它
public final class AiDrawingItemCheckListener implements View.OnClickListener {
    public final int mode;
    public final AiDrawingChatAdapter adapter;
    public final AiDrawingItemBean itemData;
    public final int position;

    public AiDrawingItemCheckListener(AiDrawingChatAdapter adapter, AiDrawingItemBean itemData, int position, int mode) {
        this.mode=mode;
        this.position=position;
        this.adapter=adapter;
        this.itemData=itemData;
    }

    @Override
    public void onClick(View v) {

        // Any mode other than 0, negatives included, takes the false branch.
        switch (mode){
            case 0:
                adapter.onDelete.invoke(true,itemData, position);
                break;
            default:
                adapter.onDelete.invoke(false,itemData, position);
                break;
        }
    }
}
