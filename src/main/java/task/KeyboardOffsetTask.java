package task;

import com.galvibex.generatemaster.databinding.FragAiDialogueBinding;
import com.galvibex.generatemaster.fragment.AiDialogueFragment;

/**
 * Posted 100 ms after the keyboard opens on the chat page: scrolls the conversation up by the
 * keyboard's height so the latest messages stay above it. kind is the number the caller passes
 * (3); it does not change the work.
 */
public final class KeyboardOffsetTask implements Runnable {
    public final AiDialogueFragment fragment;
    public final int offset;
    public final int kind;

    public KeyboardOffsetTask(AiDialogueFragment fragment, int offset, int kind) {
        this.fragment = fragment;
        this.offset = offset;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The fragment may have been removed during the delay.
        if (!fragment.isAdded()) {
            return;
        }
        ((FragAiDialogueBinding) fragment.getBinding()).dialogueRecycler.scrollBy(0, offset);
    }
}
