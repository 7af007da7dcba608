package com.galvibex.generatemaster.root;

import android.util.SparseArray;

import androidx.recyclerview.widget.k1_2;

import binding.ItemBinding;

import intrinsics.Checks;

public class ItemViewHolder extends k1_2 {
    public final ItemBinding binding;

    public ItemViewHolder(ItemBinding binding) {
        super(binding.getRoot());
        Checks.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        new SparseArray<>();
    }
}
