/*
 * Click listener that BaseRecyclerAdapter sets on every bound row view. It holds the adapter, the
 * holder and the row's item, and its onClick only runs Kotlin non-null checks on the adapter and
 * the holder.
 */
package com.galvibex.generatemaster.root;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HolderClickListener implements View.OnClickListener {

    public final BaseRecyclerAdapter adapter;
    public final ItemViewHolder holder;
    public final Object data;

    public HolderClickListener(BaseRecyclerAdapter baseRecyclerAdapter, ItemViewHolder itemViewHolder, Object obj, int i) {
        this.adapter = baseRecyclerAdapter;
        this.holder = itemViewHolder;
        this.data = obj;
    }

    @Override
    public final void onClick(View view) {
        BaseRecyclerAdapter baseRecyclerAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(baseRecyclerAdapter, "this$0");
        ItemViewHolder itemViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(itemViewHolder, "$holder");
    }
}
