/*
 * Recycler adapter for a row of category tabs, each labelled with its category name. The tab at
 * selectedPosition gets the highlighted background, its own text color and bold type, and every
 * other tab gets the plain look. Taps on the label are registered through the base class's
 * bindClickListener. selectedPosition starts at 0, so the first tab is highlighted at first.
 */
package com.galvibex.generatemaster.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.bean.SoulDataBean;
import com.galvibex.generatemaster.databinding.AdapterSoulTabItemBinding;
import com.galvibex.generatemaster.root.BaseRecyclerAdapter;
import com.galvibex.generatemaster.root.ItemViewHolder;

//tab列表适配
public final class SoulTabAdapter extends BaseRecyclerAdapter {
    /**
     * Read only while binding, so a change shows only after the affected rows are rebound.
     */
    public int selectedPosition = 0;

    public SoulTabAdapter(android.content.Context context) {
        super(context);
    }

    @Override
    public void bindItem(ItemViewHolder holder, Object item, int position) {
        AdapterSoulTabItemBinding binding = (AdapterSoulTabItemBinding) holder.binding;
        SoulDataBean itemData = (SoulDataBean) item;
        binding.tabName.setText(itemData.getCategory_name());

        // 根据是否被选中来改变背景和字体颜色
        if (selectedPosition == position) {
            binding.tabName.setBackgroundResource(R.drawable.bg_round20_29e0c2); // 设置选中状态的背景
            binding.tabName.setTextColor(ContextCompat.getColor(context, R.color.color_121315)); // 设置选中状态的字体颜色
            binding.tabName.setTypeface(null, Typeface.BOLD); // 设置字体加粗
        } else {
            binding.tabName.setBackgroundResource(R.drawable.bg_round20_343536); // 设置未选中状态的背景
            binding.tabName.setTextColor(ContextCompat.getColor(context, R.color.color_C8C8C8)); // 设置字体颜色为灰色
            binding.tabName.setTypeface(null, Typeface.NORMAL); // 设置字体不加粗
        }

        // Passes the label view, bean and position to the base class, which handles taps for this
        // row.
        bindClickListener(holder, binding.tabName, itemData, position);
    }

    @NonNull
    @Override
    public AdapterSoulTabItemBinding createBinding(@NonNull RecyclerView parent, int viewType) {
        return AdapterSoulTabItemBinding.inflate(LayoutInflater.from(context), parent, false);
    }
}
