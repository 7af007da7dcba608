/*
 * Watches global layout passes to detect the soft keyboard by comparing the window's visible frame
 * with the root view's height. In mode 0 it sizes the fragment's keyboardSpace to the keyboard
 * height and keeps the fragment's keyboardShown flag. On the first pass where the keyboard
 * appears, it also posts a KeyboardOffsetTask to the dialogue list. Other modes report every pass
 * to the callback, either as shown with a height or as hidden with zero.
 */
package com.galvibex.generatemaster.fragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.databinding.FragAiDialogueBinding;

import kotlin.jvm.functions.Function2;
import task.KeyboardOffsetTask;

/**
 * The mode decides how target and extra are cast: 0 expects an AiDialogueFragment and the spacer's
 * LayoutParams, any other value a View and an Function2.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final Object target;
    public final Object extra;

    public KeyboardLayoutListener(Object target, int mode, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onGlobalLayout() {
        switch(this.mode) {
            case 0: {
                AiDialogueFragment fragment = (AiDialogueFragment) this.target;
                ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) this.extra;
                // The pass is skipped unless the fragment is added and not detached; this check
                // runs before anything is read through its binding.
                if (fragment.isAdded() && !fragment.isDetached()) {
                    Rect rect = new Rect();
                    ((FragAiDialogueBinding) fragment.getBinding()).root.getWindowVisibleDisplayFrame(rect);
                    int usableHeight = ((FragAiDialogueBinding) fragment.getBinding()).root.getRootView().getHeight()
                            - fragment.getResources().getDimensionPixelSize(R.dimen.dp_60);
                    // Example: a root height of 2400 px with dp_60 as 180 px gives usableHeight
                    // 2220. A visible frame ending at 1400 then gives keyboardHeight 820, above
                    // the 333 threshold. With no keyboard, bottom can exceed usableHeight, and the
                    // negative result takes the hidden branch.
                    int keyboardHeight = usableHeight - rect.bottom;
                    // The keyboard counts as shown once it covers more than 15% of the height.
                    // The space is laid out again only when its height changes: setLayoutParams
                    // requests a layout, which would call this listener again, frame after frame.
                    if (keyboardHeight > usableHeight * 0.15) {
                        if (params.height != keyboardHeight) {
                        params.height = keyboardHeight;
                        ((FragAiDialogueBinding) fragment.getBinding()).keyboardSpace.setLayoutParams(params);
                        }
                        // keyboardShown is still false only on the first shown pass, so the offset
                        // task is posted once per appearance, 100 ms later.
                        if (!fragment.keyboardShown) {
                            ((FragAiDialogueBinding) fragment.getBinding()).dialogueRecycler.postDelayed(
                                    new KeyboardOffsetTask(fragment, keyboardHeight, 3), 100L);
                        }
                        fragment.keyboardShown = true;
                    } else if (params.height != 0) {
                        params.height = 0;
                        ((FragAiDialogueBinding) fragment.getBinding()).keyboardSpace.setLayoutParams(params);
                        fragment.keyboardShown = false;
                    }
                }
                return;
            }
            default: {
                View rootView = (View) this.target;
                Function2 onKeyboardEvent = (Function2) this.extra;
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int height = rootView.getRootView().getHeight();
                int keyboardHeight = height - rect.bottom;
                // Unlike mode 0, this mode deducts no dp_60 and does no change check, so the
                // callback fires on every layout pass.
                if (keyboardHeight > height * 0.15) {
                    onKeyboardEvent.invoke(Boolean.TRUE, keyboardHeight);
                } else {
                    onKeyboardEvent.invoke(Boolean.FALSE, 0);
                }
                return;
            }
        }
    }
}
