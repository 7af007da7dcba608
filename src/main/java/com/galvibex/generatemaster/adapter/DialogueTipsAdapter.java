/*
 * Shows a list of tip strings, one text row each, built from AdapterDialogueItemTextBinding and
 * wrapped in DialogueTextHolder. Each bind gives the row a PositionClickListener in mode 3 that
 * carries this adapter and the row's position.
 */
package com.galvibex.generatemaster.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import click.PositionClickListener;

import com.galvibex.generatemaster.databinding.AdapterDialogueItemTextBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DialogueTipsAdapter extends Adapter {

    public final Context context;

    /**
     * This is the caller's list itself, not a copy, so changes to it only appear after the usual
     * adapter notify calls.
     */
    public final List<String> tips;
    public AdapterRef adapterRef;

    public DialogueTipsAdapter(Context context, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "tipsList");
        this.context = context;
        this.tips = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.tips.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int i) {
        DialogueTextHolder dialogueTextHolder = (DialogueTextHolder) holder;
        AdapterDialogueItemTextBinding adapterDialogueItemTextBinding = dialogueTextHolder.binding;
        adapterDialogueItemTextBinding.tvHeaderExample.setText(this.tips.get(i));
        // A new listener is made on every bind, so a recycled holder always reports the position
        // it currently shows.
        PositionClickListener clickListener = new PositionClickListener(this, i, 3);
        dialogueTextHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public final ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        AdapterDialogueItemTextBinding view = AdapterDialogueItemTextBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new DialogueTextHolder(view);
    }
}
