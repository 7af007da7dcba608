/*
 * Lists photo folders, loading each cell's image with Coil from the folder's path and showing a
 * selection icon and an overlay. bindItem reads each folder's select flag for its own cell. When
 * selectionDirty is set, bindItem rescans all items to recompute allSelected, which picks the
 * overlay shade for cells bound afterwards. Clicks go to a FolderClickListener built with the
 * adapter, the position and the item.
 */
package com.galvibex.generatemaster.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import coil.size.ViewSizeResolver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import coil.Coil;
import coil.ImageLoader;
import coil.request.CachePolicy;
import coil.util.CoilUtils;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.bean.PhotoFolderBean;
import com.galvibex.generatemaster.databinding.ViewPhotoListItemBinding;
import com.galvibex.generatemaster.root.BaseRecyclerAdapter;
import com.galvibex.generatemaster.root.ItemViewHolder;

import java.io.File;
import java.util.ArrayList;

public final class PhotoFolderAdapter extends BaseRecyclerAdapter
{
    public final kotlin.jvm.functions.Function2 onFolderClickListener;
    /**
     * Starts at -1.
     */
    public int selectedPosition;
    /**
     * True when at least one folder is selected, not necessarily all of them; it is recomputed
     * only while selectionDirty is set.
     */
    public boolean allSelected;
    /**
     * When set, the first bindItem that sees it clears it, so the full scan runs once per setting
     * rather than once per cell.
     */
    public boolean selectionDirty;

    public PhotoFolderAdapter(Context context, kotlin.jvm.functions.Function2 onFolderClickListener)
    {
        super(context);
        this.onFolderClickListener = onFolderClickListener;
        this.selectedPosition = -1;
    }

    // Cancels the pending image request of this holder.
    @Override
    public void onViewRecycled(ViewHolder holder)
    {
        // Every cell uses ViewPhotoListItemBinding, so the cast holds for any holder this adapter
        // created.
        ViewPhotoListItemBinding binding = (ViewPhotoListItemBinding) ((ItemViewHolder) holder).binding;
        ImageFilterView imageView = binding.photoListItemImage;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "idPhotoListItemImage");
        CoilUtils.clear(imageView);
    }

    @Override
    public void bindItem(ItemViewHolder holder, Object item, int position)
    {
        PhotoFolderBean itemData = (PhotoFolderBean) item;
        ViewPhotoListItemBinding binding = (ViewPhotoListItemBinding) holder.binding;

        ImageFilterView imageView = binding.photoListItemImage;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "idPhotoListItemImage");
        // The folder path is loaded as a File, with the color_3E3E3E_80 resource as placeholder
        // while the request runs.
        File file = new File(itemData.getFolderPath());
        Context context = imageView.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "fun ImageView.load(\n    …le, imageLoader, builder)");
        ImageLoader imageLoader = Coil.imageLoader(context);
        Context context2 = imageView.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "context");
        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(context2);
        requestBuilder.data(file);
        requestBuilder.target(imageView);
        requestBuilder.placeholder(R.color.color_3E3E3E_80);
        requestBuilder.crossfade(300);
        CachePolicy policy = CachePolicy.ENABLED;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(policy, "policy");
        requestBuilder.memoryCachePolicy(policy);
        requestBuilder.diskCachePolicy(policy);
        requestBuilder.size(ViewSizeResolver.create(binding.photoListItemImage));
        imageLoader.enqueue(requestBuilder.build());
        int selectIcon = itemData.isSelect() ? R.drawable.me_sel_s : R.drawable.me_sel_n_new;
        binding.photoListItemSel.setImageResource(selectIcon);
        // A selected folder hides the overlay (GONE), while unselected folders show it (VISIBLE).
        binding.photoListItemTop.setVisibility(itemData.isSelect() ? 8 : 0);

        // Example: three folders with one selected give a list of size 1, so allSelected becomes
        // true; with none selected it becomes false. Cells bound before the rescan keep their old
        // shade until they are rebound.
        if (this.selectionDirty)
        {
            this.selectionDirty = false;
            ArrayList arrayList = new ArrayList();
            for (Object obj : this.items)
            {
                if (((PhotoFolderBean) obj).isSelect())
                {
                    arrayList.add(obj);
                }
            }
            java.util.List selectedFolders = kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) arrayList);
            selectedFolders.size();
            this.allSelected = selectedFolders.size() != 0;
        }
        // black_70 is used while any folder is selected, and black_50 otherwise.
        binding.photoListItemTop.setBackgroundResource(allSelected ? R.color.black_70 : R.color.black_50);
        binding.root.setOnClickListener(new FolderClickListener(this, position, itemData));
    }

    @Override
    public androidx.viewbinding.ViewBinding createBinding(RecyclerView parent, int viewType)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        ViewPhotoListItemBinding inflate = ViewPhotoListItemBinding.inflate(LayoutInflater.from(this.context));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }
}
