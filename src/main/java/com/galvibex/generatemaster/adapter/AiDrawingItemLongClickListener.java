/*
 * Long-press handler that passes the pressed view and the item to the adapter's onActionClick,
 * unless the adapter is in select mode.
 */
package com.galvibex.generatemaster.adapter;

import android.view.View;

import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean;

//AI绘图 聊天 会用到它
public final class AiDrawingItemLongClickListener implements View.OnLongClickListener {
    public final AiDrawingChatAdapter adapter;
    public final AiDrawingItemBean itemData;

    public AiDrawingItemLongClickListener(AiDrawingChatAdapter adapter, AiDrawingItemBean itemData) {
        this.adapter=adapter;
        this.itemData=itemData;
    }


    @Override
    public boolean onLongClick(View v) {

        if(!adapter.isSelectMode){
            adapter.onActionClick.invoke(v,itemData);
        }
        // Returning true consumes the long press even in select mode, so no click follows it.
        return true;
    }
}
