/*
 * One adapter class serves four kinds of list, chosen once by the constructor's viewType: scale
 * options (0), prompt examples with cover images (1), prompt images (2) and keyword suggestions
 * (any other value). createBinding and bindItem switch on that same field, so all rows of one
 * instance share one layout and bean type. Scale rows send taps to a PositionClickListener tagged
 * 1. The other kinds route taps through PromptClickListener to the constructor's onItemClick.
 */
package com.galvibex.generatemaster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.bean.AiDrawingScaleBean;
import com.galvibex.generatemaster.bean.PromptImageBean;
import com.galvibex.generatemaster.bean.PromptTextBean;
import com.galvibex.generatemaster.bean.TextToImageExampleItemBean;
import com.galvibex.generatemaster.databinding.AdapterAiDrawingTipsBinding;
import com.galvibex.generatemaster.databinding.AdapterVideoHotItemBinding;
import com.galvibex.generatemaster.databinding.AdapterVideoTipsItemBinding;
import com.galvibex.generatemaster.databinding.ViewAiDrawingScaleModelBinding;
import com.galvibex.generatemaster.root.BaseRecyclerAdapter;
import com.galvibex.generatemaster.root.ItemViewHolder;
import click.PositionClickListener;
import org.jetbrains.annotations.NotNull;

/**
 * @describe 多种类型的item
 */
public final class MultiTypeTipsAdapter extends BaseRecyclerAdapter {

    /**
     * Fixed for the adapter's lifetime; createBinding ignores the viewType that RecyclerView
     * passes and uses this instead.
     */
    public final int viewType;
    /**
     * Raw Function1 that PromptClickListener calls with the tapped bean, or with a String for
     * keyword suggestions.
     */
    public final kotlin.jvm.functions.Function1 onItemClick;

    public MultiTypeTipsAdapter(int viewType, @NotNull Context context, kotlin.jvm.functions.Function1 onItemClick) {
        super(context);
        this.viewType=viewType;
        this.onItemClick=onItemClick;
    }

    @Override
    public ViewBinding createBinding(@NotNull RecyclerView parent, int viewType) {
        ViewBinding viewBinding;
        // Must stay in step with the switch in bindItem, since bindItem casts the binding and bean
        // by the same value and a mismatch throws ClassCastException.
        switch (this.viewType){
            case 0:
                //尺寸
                viewBinding=ViewAiDrawingScaleModelBinding.inflate(LayoutInflater.from(this.context),parent,false);
                break;
            case 1:
                //提示词
                viewBinding=AdapterAiDrawingTipsBinding.inflate(LayoutInflater.from(this.context),parent,false);
                break;
            case 2:
                //提示词图片显示
                viewBinding=AdapterVideoHotItemBinding.inflate(LayoutInflater.from(this.context),parent,false);
                break;
            default:
                //视频设置建议适配
                viewBinding=AdapterVideoTipsItemBinding.inflate(LayoutInflater.from(this.context),parent,false);
                break;
        }
        return viewBinding;
    }

    @Override
    public void bindItem(ItemViewHolder holder, Object itemData, int position) {
        ViewBinding viewBinding=holder.binding;

        switch (this.viewType){
            case 0:
                AiDrawingScaleBean dataList = (AiDrawingScaleBean) itemData;
                ViewAiDrawingScaleModelBinding modelBinding = (ViewAiDrawingScaleModelBinding) viewBinding;
                // 显示图标和文字的Layout
                modelBinding.scaleItemView.setVisibility(View.VISIBLE);
                modelBinding.modelItemView.setVisibility(View.GONE);

                modelBinding.scaleItemText.setText(dataList.getTitle());
                // The selected look comes from the bean's own flag, so whoever changes it must
                // notify the adapter. Selected rows show the background, the selected icon and one
                // text color. Other rows hide the background and show the default icon and the
                // other color.
                if (dataList.isSelect()) {
                    modelBinding.scaleModelItemBg.setVisibility(View.VISIBLE);
                    modelBinding.scaleItemImage.setImageResource(dataList.getResImageIdSel());
                    modelBinding.scaleItemText.setTextColor(ContextCompat.getColor(context, R.color.color_F6F6F6));
                } else {
                    modelBinding.scaleModelItemBg.setVisibility(View.GONE);
                    modelBinding.scaleItemImage.setImageResource(dataList.getResImageIdDef());
                    modelBinding.scaleItemText.setTextColor(ContextCompat.getColor(context, R.color.color_5B5B5D));
                }
                // Scale rows report their position rather than their bean, with tag 1 for
                // PositionClickListener.
                modelBinding.rootView.setOnClickListener(new PositionClickListener(this, position, 1));
                break;
            case 1:
                TextToImageExampleItemBean tips = (TextToImageExampleItemBean) itemData;
                AdapterAiDrawingTipsBinding tipsBinding = (AdapterAiDrawingTipsBinding) viewBinding;
                // 加载封面图，带占位图和渐显效果
                ImageFilterView tipsImage = tipsBinding.tipsImage;
                Context tipsContext = tipsImage.getContext();
                // The request goes to Coil's shared loader for this context and runs
                // asynchronously. Targeting the ImageView directly lets the loader set the image
                // on the view when it arrives.
                coil.ImageLoader tipsLoader = coil.Coil.imageLoader(tipsContext);
                coil.request.ImageRequest.Builder tipsRequest = new coil.request.ImageRequest.Builder(tipsImage.getContext());
                tipsRequest.data(tips.getCover());
                tipsRequest.target(tipsImage);
                tipsRequest.placeholder(R.drawable.image_loading);
                tipsRequest.crossfade(true);
                // crossfade(300) turns crossfading on with a 300 ms duration, overriding the
                // setting from the line above.
                tipsRequest.crossfade(300);
                tipsLoader.enqueue(tipsRequest.build());
                tipsBinding.tipsText.setText(tips.getType());
                // Type 0 makes PromptClickListener pass the whole example bean to onItemClick.
                tipsBinding.rootView.setOnClickListener(new PromptClickListener(this, 0,tips));

                break;
            case 2:
                PromptImageBean promptImage = (PromptImageBean) itemData;
                AdapterVideoHotItemBinding promptImageBinding = (AdapterVideoHotItemBinding) viewBinding;
                // 加载提示词图片
                ImageView hotImage = promptImageBinding.image;
                Context hotContext = hotImage.getContext();
                coil.ImageLoader hotLoader = coil.Coil.imageLoader(hotContext);
                coil.request.ImageRequest.Builder hotRequest = new coil.request.ImageRequest.Builder(hotImage.getContext());
                hotRequest.data(promptImage.getPhoto_url());
                hotRequest.target(hotImage);
                hotLoader.enqueue(hotRequest.build());
                promptImageBinding.text.setText(promptImage.getPrompt());
                // Type 2 passes the PromptImageBean itself to onItemClick.
                promptImageBinding.rootView.setOnClickListener(new PromptClickListener(this, 2,promptImage));
                break;
            default:
                PromptTextBean promptText = (PromptTextBean) itemData;
                AdapterVideoTipsItemBinding promptTextBinding = (AdapterVideoTipsItemBinding) viewBinding;
                promptTextBinding.videoTipsText.setText(promptText.getKey_word());
                // Type 3 sends only getText_detail() to onItemClick, even though the row shows
                // getKey_word().
                promptTextBinding.rootView.setOnClickListener(new PromptClickListener(this, 3,promptText));
                break;
        }
    }
}
