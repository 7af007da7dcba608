/*
 * Recycler adapter that lists purchasable credit products, drawing a stroked background on the row
 * at selectedPosition and a plain one on all others. Taps on a row go to a PositionClickListener
 * tagged 2. selectedPosition starts at 0, so the first row looks selected before any tap.
 */
package com.galvibex.generatemaster.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.bean.ProductListBean;
import com.galvibex.generatemaster.databinding.AdapterBuyPointsItemBinding;
import com.galvibex.generatemaster.root.BaseRecyclerAdapter;
import com.galvibex.generatemaster.root.ItemViewHolder;
import click.PositionClickListener;

public final class BuyPointsAdapter extends BaseRecyclerAdapter {
    /**
     * Compared only with the bind position, so a value of -1 or one past the end leaves no row
     * highlighted.
     */
    public int selectedPosition = 0; // 默认选中第一个item

    public BuyPointsAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public void bindItem(ItemViewHolder holder, Object item, int position) {
        AdapterBuyPointsItemBinding binding = (AdapterBuyPointsItemBinding) holder.binding;
        ProductListBean.ProductsCreditsBean itemData = (ProductListBean.ProductsCreditsBean) item;

        // Both branches set a background so a recycled view never keeps the highlight of the row
        // it showed before.
        if (selectedPosition == position) {
            binding.itemBackground.setBackgroundResource(R.drawable.bg_round16_stroke_1_41c6b0_solid_292a3c);
        } else {
            binding.itemBackground.setBackgroundResource(R.drawable.bg_round16_solid_292a3c);
        }
        binding.pointsNumberText.setText(itemData.getProduct_des().toString());
        String price = String.valueOf(itemData.getNow_cost());
        binding.pointsPriceText.setText(price);
        // A new listener is created on every bind so it carries this row's current position.
        binding.itemBackground.setOnClickListener(new PositionClickListener(this, position, 2));


    }

    @NonNull
    @Override
    public AdapterBuyPointsItemBinding createBinding(@NonNull RecyclerView parent, int viewType) {
        return AdapterBuyPointsItemBinding.inflate(LayoutInflater.from(context), parent, false);
    }
}
