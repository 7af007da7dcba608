/*
 * Binds companion entries into rows showing a name, three tag labels, a circle-cropped icon loaded
 * with Coil from the entry's URL, and a description. Each row's click goes to a
 * PromptClickListener built with the adapter, kind 1 and the entry.
 */
package com.galvibex.generatemaster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;

import com.galvibex.generatemaster.bean.SoulDataBean;
import com.galvibex.generatemaster.databinding.AdapterSoulCompanionBinding;
import com.galvibex.generatemaster.root.BaseRecyclerAdapter;
import com.galvibex.generatemaster.root.ItemViewHolder;

public final class SoulCompanionAdapter extends BaseRecyclerAdapter
{

    /**
     * Callback fixed at construction; the adapter passes itself to each row's PromptClickListener.
     */
    public final kotlin.jvm.functions.Function1 onItemClickListener;

    public SoulCompanionAdapter(Context context, kotlin.jvm.functions.Function1 onItemClickListener)
    {
        super(context);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void bindItem(ItemViewHolder holder, Object item, int position)
    {
        SoulDataBean.ContentBean itemData = (SoulDataBean.ContentBean) item;
        // Throws if the item is null, and items must be SoulDataBean.ContentBean or the cast above
        // throws.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemData, "itemData");
        AdapterSoulCompanionBinding binding = (AdapterSoulCompanionBinding) holder.binding;
        binding.title.setText(itemData.getName());
        // Requires at least three tags, because fixed indexes 0, 1 and 2 fill the three labels;
        // any further tags are not shown.
        binding.tips1.setText(itemData.getTags().get(0));
        binding.tips2.setText(itemData.getTags().get(1));
        binding.tips3.setText(itemData.getTags().get(2));
        
        ImageView imageView = binding.icon;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "idSoulItemIcon");
        String url = itemData.getUrl();
        Context context = imageView.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "fun ImageView.load(\n    …ri, imageLoader, builder)");
        ImageLoader imageLoader = Coil.imageLoader(context);
        Context context2 = imageView.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "context");
        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(context2);
        requestBuilder.data(url);
        requestBuilder.target(imageView);
        // Default-length crossfade, and CircleCropTransformation crops the image to a circle. No
        // cache policy or size is set, so Coil's defaults apply.
        requestBuilder.crossfade(true);
        requestBuilder.transformations(new coil.transform.CircleCropTransformation());
        imageLoader.enqueue(requestBuilder.build());
        
        binding.desc.setText(itemData.getDescription());
        // Every row passes kind 1 together with its entry.
        binding.rootView.setOnClickListener(new PromptClickListener(this, 1, itemData));
    }


    @Override
    public androidx.viewbinding.ViewBinding createBinding(RecyclerView parent, int viewType)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // Uses the parent only for layout params and is not attached, since RecyclerView adds the
        // view itself.
        AdapterSoulCompanionBinding inflate = AdapterSoulCompanionBinding.inflate(LayoutInflater.from(this.context), parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }
}
