/*
 * Generic RecyclerView adapter base that keeps its own item list and leaves view creation and
 * binding to subclasses. onCreateViewHolder wraps the subclass's ViewBinding in an ItemViewHolder.
 * onBindViewHolder attaches a HolderClickListener to the whole row and then calls bindItem.
 * Subclasses route clicks on inner views through bindClickListener, which reaches the listener
 * field. Every mutator changes items first and then sends a RecyclerView change notification.
 */
package com.galvibex.generatemaster.root;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import androidx.viewbinding.ViewBinding;

import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseRecyclerAdapter<T> extends Adapter {
    public final Context context;

    public final ArrayList<T> items;
    /**
     * Read at click time by RecyclerItemClickListener, so it may be set or replaced after rows are
     * bound; while it is null, inner-view clicks do nothing.
     */
    public OnItemClickCallback listener;

    public BaseRecyclerAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.items = new ArrayList<>();
    }


    public final ArrayList<T> getItems() {
        return items;
    }

    public final void setItems(List<? extends T> list) {
        setItems(this, list);
    }

    public final void addItem(T item) {
        addItem(this, item);
    }

    /**
     * Appends obj to the end of items and then refreshes every visible row.
     */
    public static void addItem(BaseRecyclerAdapter baseRecyclerAdapter, Object obj) {
        baseRecyclerAdapter.items.add(obj);
        baseRecyclerAdapter.notifyItemRangeInserted(0, 1);
        baseRecyclerAdapter.notifyDataSetChanged();
    }

    public static void setItems(BaseRecyclerAdapter baseRecyclerAdapter, List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        baseRecyclerAdapter.updateItems(list.size(), list, true);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        final Object obj = items.get(position);
        itemViewHolder.itemView.setOnClickListener(new HolderClickListener(this, itemViewHolder, obj, position));
        bindItem(itemViewHolder, obj, position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        return new ItemViewHolder(createBinding((RecyclerView) recyclerView, i));
    }

    /**
     * With replace, the list becomes exactly list and every row is redrawn. Otherwise list is
     * appended and only the new range is announced, starting at the old size with count i.
     * Example: with 3 items, appending 2 with i = 2 gives notifyItemRangeInserted(3, 2). i has to
     * equal list.size() for the notification to match the data, and setItems passes it that way.
     */
    public final void updateItems(int i, List list, boolean replace) {
        Intrinsics.checkNotNullParameter(list, "list");
        if (replace) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
            return;
        }
        int size = items.size();
        items.addAll(list);
        notifyItemRangeInserted(size, i);
    }

    /**
     * Position i is fixed when the row is bound, so a row that moves keeps reporting its old index
     * until it is bound again.
     */
    public final void bindClickListener(ItemViewHolder itemViewHolder, View view, Object obj, int i) {
        view.setOnClickListener(new RecyclerItemClickListener(i, view, this, itemViewHolder, obj));
    }

    /**
     * Unchecked cast: the bean replaces the element at i, so i must lie within 0..size-1 or
     * ArrayList throws.
     */
    public final void updateItem(int i, AiDrawingItemBean aiDrawingItemBean) {
        items.set(i, (T) aiDrawingItemBean);
        notifyItemChanged(i);
    }

    /**
     * Called after the row click listener is set; subclasses fill the binding's views from obj
     * here.
     */
    public abstract void bindItem(ItemViewHolder itemViewHolder, Object obj, int i);

    /**
     * i is the view type passed by RecyclerView; the returned binding's root becomes the row view.
     */
    public abstract ViewBinding createBinding(RecyclerView recyclerView, int i);
}
