/*
 * Receives streamed chat chunks through onChunk and posts each one, wrapped in an AiReplyRunnable,
 * to the adapter's mainHandler, so view work runs on that handler's thread. The mode fixed at
 * construction decides which adapter and binding types the stored fields are cast to. It also
 * decides whether the runnable gets 0 or 1.
 */
package com.galvibex.generatemaster.adapter;

import com.galvibex.generatemaster.bean.AiDoubaoApiStreamResult;
import com.galvibex.generatemaster.databinding.AdapterDialogueAiBinding;
import com.galvibex.generatemaster.databinding.AdapterSoulCompanionInfoAiLoadingBinding;
import com.galvibex.generatemaster.manager.ChatListener;
import com.galvibex.generatemaster.root.BaseRecyclerAdapter;
import com.galvibex.generatemaster.root.ItemViewHolder;
import androidx.viewbinding.ViewBinding;
import com.galvibex.generatemaster.bean.dao.AiChatItemBean;

public final class AiStreamCallback implements ChatListener {
    public final int mode;
    public final BaseRecyclerAdapter adapter;
    public final ItemViewHolder holder;
    public final ViewBinding binding;
    public final AiChatItemBean itemData;

    public AiStreamCallback(BaseRecyclerAdapter adapter, ItemViewHolder holder, ViewBinding binding, AiChatItemBean itemData, int mode) {
        this.mode =mode;
        this.adapter=adapter;
        this.holder=holder;
        this.binding=binding;
        this.itemData=itemData;
    }

    public void onChunk(int messageId,AiDoubaoApiStreamResult.ChoicesBean choice,String result) {

        // Mode 0 expects a DialogueAiAdapter with an AdapterDialogueAiBinding. Any other mode
        // expects a SoulCompanionInfoAdapter with an AdapterSoulCompanionInfoAiLoadingBinding. A
        // mismatched pair throws ClassCastException when the first chunk arrives.
        switch (mode){
            case 0:
                DialogueAiAdapter dialogueAiAdapter=(DialogueAiAdapter)adapter;
                AdapterDialogueAiBinding binding1 = (AdapterDialogueAiBinding)binding;
                // A new runnable is built for each chunk, carrying that chunk's message id, choice
                // and result, so each post applies exactly one chunk.
                dialogueAiAdapter.mainHandler.post(new AiReplyRunnable(messageId,dialogueAiAdapter,holder,choice,result,binding1,itemData,0));
                break;
            default:
                SoulCompanionInfoAdapter aiInfoAdapter=(SoulCompanionInfoAdapter)adapter;
                AdapterSoulCompanionInfoAiLoadingBinding binding2 = (AdapterSoulCompanionInfoAiLoadingBinding)binding;
                aiInfoAdapter.mainHandler.post(new AiReplyRunnable(messageId,aiInfoAdapter,holder,choice,result,binding2,itemData,1));
                break;


        }
    }


}
