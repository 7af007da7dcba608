/*
 * Holds either the top-row binding or the regular row binding of the AI drawing chat list. Both
 * constructors only pass the binding to ItemViewHolder, so users must cast it to the right type.
 */
package com.galvibex.generatemaster.adapter;

import androidx.annotation.NonNull;

import com.galvibex.generatemaster.databinding.AdapterAiDrawingChatBinding;
import com.galvibex.generatemaster.databinding.AdapterAiDrawingChatTopBinding;
import com.galvibex.generatemaster.root.ItemViewHolder;

/**
 * ai绘画聊天列表的ViewHolder
 * */
public final class DrawingChatViewHolder extends ItemViewHolder {
    //顶部item
    public DrawingChatViewHolder(@NonNull AdapterAiDrawingChatTopBinding binding) {
        super(binding);
    }

    public DrawingChatViewHolder(AdapterAiDrawingChatBinding binding) {
        super(binding);
    }
}
