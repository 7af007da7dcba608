/*
 * Applies one streamed AI reply event to the chat row being answered, either in the dialogue list
 * (type 0) or in the soul companion list (any other type). On the success code it shows the stop
 * button while the scroll-down arrow is hidden, hides the loading animation and appends the chunk
 * to the typewriter view, flagging the last chunk as finished. On any other code it stops printing
 * and stores the text shown so far, or a failure text, as the answer. It then saves the item
 * through Room on a new thread and refreshes the last row. The adapter, holder and binding must
 * match the type or the casts fail.
 */
package com.galvibex.generatemaster.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

import com.galvibex.generatemaster.activity.SoulCompanionInfoHolder;
import com.galvibex.generatemaster.bean.AiDoubaoApiStreamResult;
import com.galvibex.generatemaster.bean.HttpResponseState;
import com.galvibex.generatemaster.databinding.ActSoulCompanionInfoBinding;
import com.galvibex.generatemaster.databinding.AdapterDialogueAiBinding;
import com.galvibex.generatemaster.databinding.AdapterSoulCompanionInfoAiLoadingBinding;
import com.galvibex.generatemaster.databinding.FragAiDialogueBinding;
import com.galvibex.generatemaster.fragment.FragmentHolder;
import com.galvibex.generatemaster.manager.AiChatHelper;
import com.galvibex.generatemaster.manager.room.RoomParentManger;
import com.galvibex.generatemaster.manager.room.RoomTask;
import com.galvibex.generatemaster.root.BaseRecyclerAdapter;
import com.galvibex.generatemaster.root.ItemViewHolder;
import com.galvibex.generatemaster.root.RootActivity;
import com.galvibex.generatemaster.root.RootFragment;
import com.galvibex.generatemaster.view.TypeWriterTextView;

import com.galvibex.generatemaster.bean.dao.AiChatItemBean;
import kotlin.jvm.internal.Intrinsics;

/**
 * ai 打字机效果
 */
public final class AiReplyRunnable implements Runnable {

    /**
     * 0 selects the DialogueAiAdapter path; any other value selects the SoulCompanionInfoAdapter
     * path.
     */
    public final int type;
    /**
     * Compared with HttpResponseState.Success.code; every other value takes the failure branch.
     */
    public final int stateCode;
    public final BaseRecyclerAdapter adapter;
    public final ItemViewHolder holder;
    /**
     * One parsed stream chunk; when it is null, text holds the whole reply and is treated as
     * final.
     */
    public final AiDoubaoApiStreamResult.ChoicesBean choicesBean;
    /**
     * The complete reply text, read only when choicesBean is null; it must then be non-null or
     * checkNotNull throws.
     */
    public final String text;
    public final ViewBinding binding;
    public final AiChatItemBean itemData;

    public AiReplyRunnable(int stateCode, BaseRecyclerAdapter adapter, ItemViewHolder holder,
            AiDoubaoApiStreamResult.ChoicesBean choicesBean, String text, ViewBinding binding,
            AiChatItemBean itemData, int type) {
        this.type = type;
        this.stateCode = stateCode;
        this.adapter = adapter;
        this.holder = holder;
        this.choicesBean = choicesBean;
        this.text = text;
        this.binding = binding;
        this.itemData = itemData;
    }

    @Override
    public final void run() {
        int type = this.type;
        String str = this.text;
        AiDoubaoApiStreamResult.ChoicesBean choicesBean = this.choicesBean;
        int code = this.stateCode;
        AiChatItemBean itemData = this.itemData;
        ItemViewHolder itemViewHolder = this.holder;
        ViewBinding layoutBinding = this.binding;
        BaseRecyclerAdapter baseRecyclerAdapter = this.adapter;
        switch (type) {
            case 0: {
                DialogueAiAdapter dialogueAdapter = (DialogueAiAdapter) baseRecyclerAdapter;
                AdapterDialogueAiBinding binding2 = (AdapterDialogueAiBinding) layoutBinding;
                Intrinsics.checkNotNullParameter(dialogueAdapter, "this$0");
                Intrinsics.checkNotNullParameter(itemViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(binding2, "$binding");
                Intrinsics.checkNotNullParameter(itemData, "$itemData");
                int successCode = HttpResponseState.Success.code;
                TypeWriterTextView contentText = binding2.answerText;
                if (code == successCode) {
                    FragmentHolder onAiChatListener = dialogueAdapter.getReplyFragment();
                    // The reply fragment must be set on the adapter before replies arrive; if it
                    // is null, this throws UninitializedPropertyAccessException instead of
                    // updating the view.
                    if (onAiChatListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onAiChatListener");
                        throw null;
                    }
                    RootFragment rootFragment = onAiChatListener.fragment;
                    // The value 8 is View.GONE and 0 is View.VISIBLE, so the stop button is shown
                    // only while the scroll-down arrow is hidden.
                    if (((FragAiDialogueBinding) rootFragment.getBinding()).scrollDownImg.getVisibility() == 8) {
                        ((FragAiDialogueBinding) rootFragment.getBinding()).stopAiText.setVisibility(0);
                    }
                    ((AdapterDialogueAiBinding) itemViewHolder.binding).lottieLoad.setVisibility(8);
                    // The loading animation is hidden on every chunk, so the row shows text from
                    // the first chunk onward.
                    boolean finished;
                    String content;
                    if (choicesBean == null) {
                        Intrinsics.checkNotNull(str);
                        content = str;
                        finished = true;
                    } else {
                        // A chunk ends the reply when finish_reason is stop, content_filter or
                        // length. For example, reason "stop" gives finished = true and any other
                        // value gives false.
                        finished = choicesBean.getFinish_reason().equals("stop") || choicesBean.getFinish_reason().equals("content_filter") || choicesBean.getFinish_reason().equals("length");
                        content = choicesBean.getDelta().getContent();
                        Intrinsics.checkNotNullExpressionValue(content, "getContent(...)");
                    }
                    // ItemClickHandler gets mode 0 here, the dialogue variant; the soul path below
                    // passes mode 1 with its own adapter and binding.
                    contentText.appendText(content, finished, new ItemClickHandler(dialogueAdapter, itemData, binding2, 0));
                    return;
                }
                // On the failure path the adapter's waitingForReply flag is cleared first, before
                // the answer is stored.
                dialogueAdapter.waitingForReply = false;
                // The manual stop flag is set only when the view reports it is still printing.
                if (contentText.getTextPrintState()) {
                    contentText.setManualStop(Boolean.TRUE);
                }
                String content;
                // Whatever partial text is already shown is kept as the answer. If nothing was
                // printed, for example after an error before the first chunk, the fixed failure
                // text is stored instead.
                if (TextUtils.isEmpty(contentText.getText().toString())) {
                    content = "AI加载失败";
                } else {
                    content = contentText.getText().toString();
                }
                itemData.setAnswer(content);
                // The saved type records whether AiChatHelper.stopped was set when the reply
                // ended: 2004 if so, else 2003.
                itemData.type = AiChatHelper.stopped ? 2004 : 2003;
                IgnoreSaveResult ignoreResult = IgnoreSaveResult.INSTANCE;
                Context context = dialogueAdapter.context;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(ignoreResult, "callBack");
                RoomParentManger roomBase = RoomParentManger.Companion.getInstance(context);
                // The Room save runs on a new thread with IgnoreSaveResult.INSTANCE as its
                // callback, so this runnable does not block on the database.
                new Thread(new RoomTask(roomBase, itemData, ignoreResult, 1)).start();
                // Only the last row is refreshed, so the reply being answered is expected to be
                // the final entry in items.
                dialogueAdapter.notifyItemChanged(dialogueAdapter.items.size() - 1);
                return;
            }
            // Same flow for the soul companion list, with three differences: a null activity
            // holder skips the stop-button step instead of throwing, the view hidden is
            // loadingAnimation, and ItemClickHandler gets mode 1.
            default: {
                SoulCompanionInfoAdapter soulAdapter = (SoulCompanionInfoAdapter) baseRecyclerAdapter;
                AdapterSoulCompanionInfoAiLoadingBinding binding22 = (AdapterSoulCompanionInfoAiLoadingBinding) layoutBinding;
                Intrinsics.checkNotNullParameter(soulAdapter, "this$0");
                Intrinsics.checkNotNullParameter(itemViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(binding22, "$binding");
                Intrinsics.checkNotNullParameter(itemData, "$itemData");
                int successCode = HttpResponseState.Success.code;
                TypeWriterTextView contentText = binding22.answerText;
                if (code == successCode) {
                    // A missing holder is tolerated here; the stop button is simply left as it is.
                    SoulCompanionInfoHolder soulCompanionInfoHolder = soulAdapter.activity;
                    if (soulCompanionInfoHolder != null) {
                        RootActivity rootActivity = soulCompanionInfoHolder.activity;
                        if (((ActSoulCompanionInfoBinding) rootActivity.getBinding()).scrollDownImage.getVisibility() == 8) {
                            ((ActSoulCompanionInfoBinding) rootActivity.getBinding()).stopAiText.setVisibility(0);
                        }
                    }
                    ((AdapterSoulCompanionInfoAiLoadingBinding) itemViewHolder.binding).loadingAnimation.setVisibility(8);
                    boolean finished;
                    String content;
                    if (choicesBean == null) {
                        Intrinsics.checkNotNull(str);
                        content = str;
                        finished = true;
                    } else {
                        finished = choicesBean.getFinish_reason().equals("stop") || choicesBean.getFinish_reason().equals("content_filter") || choicesBean.getFinish_reason().equals("length");
                        content = choicesBean.getDelta().getContent();
                        Intrinsics.checkNotNullExpressionValue(content, "getContent(...)");
                    }
                    contentText.appendText(content, finished, new ItemClickHandler(soulAdapter, itemData, binding22, 1));
                    return;
                }
                soulAdapter.waitingForReply = false;
                if (contentText.getTextPrintState()) {
                    contentText.setManualStop(Boolean.TRUE);
                }
                // Partial text is kept, or the failure text is used when nothing was printed,
                // exactly as in the dialogue path.
                itemData.setAnswer(TextUtils.isEmpty(contentText.getText().toString()) ? "AI加载失败" : contentText.getText().toString());
                itemData.type = AiChatHelper.stopped ? 2004 : 2003;
                IgnoreSaveResult ignoreResult = IgnoreSaveResult.INSTANCE;
                Context context2 = soulAdapter.context;
                Intrinsics.checkNotNullParameter(context2, "context");
                Intrinsics.checkNotNullParameter(ignoreResult, "callBack");
                RoomParentManger roomBase2 = RoomParentManger.Companion.getInstance(context2);
                // The item is saved on a new thread, so Room work stays off the calling thread.
                new Thread(new RoomTask(roomBase2, itemData, ignoreResult, 1)).start();
                // As above, the reply is assumed to be the last item in the list.
                soulAdapter.notifyItemChanged(soulAdapter.items.size() - 1);
                return;
            }
        }
    }
}
