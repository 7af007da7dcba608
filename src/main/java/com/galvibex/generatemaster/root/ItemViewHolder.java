package com.galvibex.generatemaster.root;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import androidx.viewbinding.ViewBinding;

import checks.Checks;

public class ItemViewHolder extends ViewHolder {
    public final ViewBinding binding;

    public ItemViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        Checks.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        new SparseArray<>();
    }
}
