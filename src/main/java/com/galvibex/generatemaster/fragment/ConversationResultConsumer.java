/*
 * Acts as an RxJava consumer for an AiDialogueFragment conversation request, with mode choosing
 * its role. Mode 0 handles success by loading the returned lines into the dialogue adapter. Any
 * other mode treats the value as a Throwable: mode 1 only hides loading, while other modes post
 * FragmentTask mode 4, which hides loading and shows a toast.
 */
package com.galvibex.generatemaster.fragment;

import com.galvibex.generatemaster.adapter.DialogueAiAdapter;
import com.galvibex.generatemaster.bean.AiConversationResultBean;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class ConversationResultConsumer implements Consumer {
    public final int mode;
    public final AiDialogueFragment fragment;

    public ConversationResultConsumer(AiDialogueFragment var1, int mode) {
        this.mode = mode;
        this.fragment = var1;
    }

    public final void handleError(Throwable e) {
        AiDialogueFragment fragment = this.fragment;
        switch(this.mode) {
            case 1:
                fragment.hideLoading();
                return;
            default:
                // Posting through the fragment's handler runs the toast on that handler's thread,
                // not on the thread that delivered the error.
                fragment.handler.post(new FragmentTask(fragment, 4));
                return;
        }
    }

    @Override
    public final void accept(Object value) {
        switch(this.mode) {
            case 0: {
                AiConversationResultBean bean = (AiConversationResultBean) value;
                AiDialogueFragment fragment = this.fragment;
                fragment.hideLoading();
                DialogueAiAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    List<String> conversation = bean.getAi_conversation();
                    ArrayList items = adapter.getInnerItems();
                    // The old items are cleared before the new lines are added, so the adapter
                    // holds only the latest conversation. A null list from the bean makes addAll
                    // throw.
                    items.clear();
                    items.addAll(conversation);
                    if (adapter.getItemViewType(0) == 1) {
                        adapter.notifyItemChanged(0);
                    }
                }
                return;
            }
            case 1:
                handleError((Throwable) value);
                return;
            default:
                handleError((Throwable) value);
                return;
        }
    }
}
