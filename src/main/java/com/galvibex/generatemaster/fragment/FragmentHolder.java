/*
 * Holds one AiDialogueFragment reference, fixed at construction, with no behaviour of its own.
 */
package com.galvibex.generatemaster.fragment;

public final class FragmentHolder {
    public final AiDialogueFragment fragment;

    public FragmentHolder(AiDialogueFragment var1) {
        this.fragment = var1;
    }
}
