package com.galvibex.generatemaster.root;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k0_2;
import androidx.recyclerview.widget.k1_2;

import androidx.viewbinding.ViewBinding;

import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean;

import java.util.ArrayList;
import java.util.List;

import checks.Checks;

public abstract class BaseRecyclerAdapter extends k0_2 {
    public final Context context;

    public final ArrayList items;
    public OnItemClickCallback listener;

    public BaseRecyclerAdapter(Context context) {
        Checks.checkNotNullParameter(context, "context");
        this.context = context;
        this.items = new ArrayList<>();
    }


    public static void addItem(BaseRecyclerAdapter baseRecyclerAdapter, Object obj) {
        baseRecyclerAdapter.items.add(obj);
        baseRecyclerAdapter.a.d(0, 1);
        baseRecyclerAdapter.d();
    }

    public static void setItems(BaseRecyclerAdapter baseRecyclerAdapter, List list) {
        Checks.checkNotNullParameter(list, "list");
        baseRecyclerAdapter.updateItems(list.size(), list, true);
    }

    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final void g(k1_2 viewHolder, final int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        final Object obj = items.get(position);
        itemViewHolder.a.setOnClickListener(new HolderClickListener(this, itemViewHolder, obj, position));
        bindItem(itemViewHolder, obj, position);
    }

    @Override
    public ItemViewHolder h(RecyclerView recyclerView, int i) {
        Checks.checkNotNullParameter(recyclerView, "parent");
        return new ItemViewHolder(createBinding(recyclerView, i));
    }

    public final void updateItems(int i, List list, boolean replace) {
        Checks.checkNotNullParameter(list, "list");
        if (replace) {
            items.clear();
            items.addAll(list);
            d();
            return;
        }
        int size = items.size();
        items.addAll(list);
        a.d(size, i);
    }

    public final void bindClickListener(ItemViewHolder itemViewHolder, View view, Object obj, int i) {
        view.setOnClickListener(new RecyclerItemClickListener(i, view, this, itemViewHolder, obj));
    }

    public final void updateItem(int i, AiDrawingItemBean aiDrawingItemBean) {
        items.set(i, aiDrawingItemBean);
        e(i);
    }

    public abstract void bindItem(ItemViewHolder itemViewHolder, Object obj, int i);

    public abstract ViewBinding createBinding(RecyclerView recyclerView, int i);
}
