/*
 * Row holder that keeps the ViewBinding so adapter subclasses can reach the row's views; the
 * binding's root view becomes itemView.
 */
package com.galvibex.generatemaster.root;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public class ItemViewHolder extends ViewHolder {
    public final ViewBinding binding;

    public ItemViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        new SparseArray<>();
    }
}
