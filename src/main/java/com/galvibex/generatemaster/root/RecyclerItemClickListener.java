/*
 * Click listener for a view inside a row, created by BaseRecyclerAdapter.bindClickListener. It
 * keeps the holder, view, item and position from bind time. On click it passes them to whichever
 * OnItemClickCallback the adapter holds at that moment.
 */
package com.galvibex.generatemaster.root;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerItemClickListener implements View.OnClickListener {

    public final BaseRecyclerAdapter adapter;
    public final ItemViewHolder holder;
    public final View view;
    public final Object data;
    public final int position;

    public RecyclerItemClickListener(int i, View view, BaseRecyclerAdapter baseRecyclerAdapter, ItemViewHolder itemViewHolder, Object obj) {
        this.adapter = baseRecyclerAdapter;
        this.holder = itemViewHolder;
        this.view = view;
        this.data = obj;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        BaseRecyclerAdapter baseRecyclerAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(baseRecyclerAdapter, "this$0");
        ItemViewHolder itemViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(itemViewHolder, "$holder");
        View view2 = this.view;
        Intrinsics.checkNotNullParameter(view2, "$view");
        // Looked up on each click rather than stored, so a listener set after binding still
        // receives events; a null one makes the click a no-op.
        OnItemClickCallback onItemClickCallback = baseRecyclerAdapter.listener;
        if (onItemClickCallback != null) {
            onItemClickCallback.onItemClick(itemViewHolder, view2, this.data, this.position);
        }
    }
}
