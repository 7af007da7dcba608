/*
 * View holder for one tip row: it gives the inflated root to RecyclerView and keeps the binding,
 * so onBindViewHolder can reach the text view.
 */
package com.galvibex.generatemaster.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.galvibex.generatemaster.databinding.AdapterDialogueItemTextBinding;

public final class DialogueTextHolder extends RecyclerView.ViewHolder {

    public final AdapterDialogueItemTextBinding binding;

    public DialogueTextHolder(AdapterDialogueItemTextBinding adapterDialogueItemTextBinding) {
        super(adapterDialogueItemTextBinding.getRoot());
        this.binding = adapterDialogueItemTextBinding;
    }
}
