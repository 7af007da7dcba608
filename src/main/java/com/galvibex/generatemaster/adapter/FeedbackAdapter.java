/*
 * Lists feedback options as bordered rows whose look follows each option's select flag: 29E0C2
 * text and border when selected, A9A8AB text with a 2d2c31 border otherwise. Each row gets a
 * PositionClickListener in mode 4 carrying this adapter and the row's position, so selection
 * changes are handled outside bindItem and shown on the next bind.
 */
package com.galvibex.generatemaster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function1;
import click.PositionClickListener;
import androidx.core.content.ContextCompat;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.bean.FeedbackItemBean;
import com.galvibex.generatemaster.databinding.AdapterFeedbackBinding;
import com.galvibex.generatemaster.root.BaseRecyclerAdapter;
import com.galvibex.generatemaster.root.ItemViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackAdapter extends BaseRecyclerAdapter {

    /**
     * One-argument callback supplied by the owner at construction.
     */
    public final Function1 listener2;
    /**
     * Starts at -1, which matches no row index; bindItem reads each item's own select flag rather
     * than this field.
     */
    public int selectedIndex; // 记录当前选中的选项索引

    public FeedbackAdapter(Context context, Function1 listener2) {
        super(context);
        this.listener2 = listener2;
        selectedIndex = -1;
    }

    @Override
    public final ViewBinding createBinding(RecyclerView parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AdapterFeedbackBinding binding = AdapterFeedbackBinding.inflate(LayoutInflater.from(context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public final void bindItem(ItemViewHolder holder, Object item, int position) {
        // The item must be a FeedbackItemBean or the cast throws ClassCastException.
        FeedbackItemBean itemData = ((FeedbackItemBean) item);
        Intrinsics.checkNotNullParameter(itemData, "itemData");

        AdapterFeedbackBinding binding = (AdapterFeedbackBinding) holder.binding;
        binding.idFeedbackItemTitle.setText(itemData.getTitle());
        boolean select = itemData.getSelect();
        TextView titleText = binding.idFeedbackItemTitle;
        View contentLayout = binding.root;
        Context context = this.context;
        // Both branches set both the text colour and the background, so a recycled row never keeps
        // the previous option's look.
        if(select){
            titleText.setTextColor(ContextCompat.getColor(context, R.color.color_29E0C2));
            contentLayout.setBackgroundResource(R.drawable.bg_round12_line_29e0c2);
        }else {
            contentLayout.setBackgroundResource(R.drawable.bg_round12_line_2d2c31);
            titleText.setTextColor(ContextCompat.getColor(context, R.color.color_A9A8AB));
        }
        //点击事件
        contentLayout.setOnClickListener(new PositionClickListener(this, position, 4));
    }
}
