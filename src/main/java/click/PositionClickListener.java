package click;

import android.view.View;

import com.galvibex.generatemaster.adapter.BuyPointsAdapter;
import com.galvibex.generatemaster.adapter.DialogueTipsAdapter;
import com.galvibex.generatemaster.adapter.FeedbackAdapter;
import com.galvibex.generatemaster.adapter.MultiTypeTipsAdapter;
import com.galvibex.generatemaster.bean.FeedbackItemBean;
import com.galvibex.generatemaster.databinding.FragAiDialogueBinding;
import com.galvibex.generatemaster.fragment.AiDialogueFragment;

/**
 * Row click of several list adapters, built with the adapter, the row position fixed at bind time
 * and which: 1 reports the position to a MultiTypeTipsAdapter's onItemClick (the edit panel marks
 * that scale), 2 selects a BuyPointsAdapter row, 3 puts a DialogueTipsAdapter tip in the chat
 * input and sends it, any other value flips a FeedbackAdapter reason and reports it to listener2.
 * The adapter must be of the type its value expects.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int position;
    public final int which;

    public PositionClickListener(Object adapter, int position, int which) {
        this.adapter = adapter;
        this.position = position;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        switch (which) {
            case 1: {
                MultiTypeTipsAdapter tipsAdapter = (MultiTypeTipsAdapter) adapter;
                tipsAdapter.onItemClick.invoke(position);
                return;
            }
            case 2: {
                BuyPointsAdapter pointsAdapter = (BuyPointsAdapter) adapter;
                pointsAdapter.selectedPosition = position;
                pointsAdapter.notifyDataSetChanged();
                return;
            }
            case 3: {
                DialogueTipsAdapter dialogueTipsAdapter = (DialogueTipsAdapter) adapter;
                // Without the chat adapter reference the tip has nowhere to go.
                if (dialogueTipsAdapter.adapterRef == null || dialogueTipsAdapter.adapterRef.adapter.getChatFragment() == null) {
                    return;
                }
                AiDialogueFragment fragment = dialogueTipsAdapter.adapterRef.adapter.getChatFragment().fragment;
                FragAiDialogueBinding binding = (FragAiDialogueBinding) fragment.getBinding();
                // Sent through the send button, so the same login, trial and sensitivity checks
                // apply as for typed text.
                binding.inputContent.setText(dialogueTipsAdapter.tips.get(position));
                binding.sendImg.performClick();
                return;
            }
            default: {
                FeedbackAdapter feedbackAdapter = (FeedbackAdapter) adapter;
                FeedbackItemBean item = (FeedbackItemBean) feedbackAdapter.items.get(position);
                item.setSelect(!item.getSelect());
                feedbackAdapter.selectedIndex = position;
                feedbackAdapter.notifyItemChanged(position);
                feedbackAdapter.listener2.invoke(item);
                return;
            }
        }
    }
}
