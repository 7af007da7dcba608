/*
 * Click handler for an AI drawing chat item whose behavior follows the adapter's isSelectMode
 * flag. That flag is read at tap time, while the item and position are fixed when the listener is
 * built.
 */
package com.galvibex.generatemaster.adapter;

import android.view.View;

import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean;

//AI绘图 聊天 会用到它
public final class AiDrawingItemClickListener implements View.OnClickListener {
    public final int position;
    public final AiDrawingChatAdapter adapter;
    public final AiDrawingItemBean itemData;

    public AiDrawingItemClickListener(AiDrawingChatAdapter adapter, AiDrawingItemBean itemData, int position) {
        this.position=position;
        this.adapter=adapter;
        this.itemData=itemData;
    }

    @Override
    public void onClick(View v) {
        // In select mode a tap flips the item's selection, calls notifyDataSetChanged and then
        // onLongClick. Outside select mode, position 1 ignores taps and other positions pass the
        // item to onItemClick.
        switch (position){
            case 0:
                // Selection is stored on the bean itself, so notifyDataSetChanged is needed to
                // rebind every row and show the new state before onLongClick is invoked with no
                // arguments.
                if(adapter.isSelectMode){
                    itemData.setSelect(!itemData.isSelect());
                    adapter.notifyDataSetChanged();
                    adapter.onLongClick.invoke();
                }else {
                    adapter.onItemClick.invoke(itemData);
                }
                break;
            // Unlike the other positions, position 1 has no branch for when select mode is off.
            case 1:
                if(adapter.isSelectMode){
                    itemData.setSelect(!itemData.isSelect());
                    adapter.notifyDataSetChanged();
                    adapter.onLongClick.invoke();
                }
                break;
            // Case 0 and this default branch run identical code; only position 1 behaves
            // differently.
            default:
                if(adapter.isSelectMode){
                    itemData.setSelect(!itemData.isSelect());
                    adapter.notifyDataSetChanged();
                    adapter.onLongClick.invoke();
                }else {
                    adapter.onItemClick.invoke(itemData);
                }
                break;

        }
    }
}
