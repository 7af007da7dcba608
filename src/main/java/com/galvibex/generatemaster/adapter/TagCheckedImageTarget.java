/*
 * Coil target that places a loaded image into a works row only if the row's image view tag still
 * names the image that was requested. Type 0 compares the tag with a TucsonVideoDaoBean's
 * cacheImagePath, and any other type with a TucsonVideoItemBean's image URL; both expect an
 * AdapterMyWorksBinding.
 */
package com.galvibex.generatemaster.adapter;

import android.graphics.drawable.Drawable;

import androidx.viewbinding.ViewBinding;

import com.galvibex.generatemaster.bean.TucsonVideoItemBean;
import com.galvibex.generatemaster.databinding.AdapterMyWorksBinding;

import com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean;
import coil.target.Target;
import kotlin.jvm.internal.Intrinsics;

/**
 * 封装对 标签选中的生成内容 图片的 加载
 */
public final class TagCheckedImageTarget implements Target {

    /**
     * Chooses which bean class the item is cast to in onSuccess.
     */
    public final int type;
    public final ViewBinding binding;
    public final Object item;

    public TagCheckedImageTarget(ViewBinding binding, Object item, int type) {
        this.type = type;
        this.binding = binding;
        this.item = item;
    }

    @Override
    public final void onSuccess(Drawable result) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(result, "result");
                AdapterMyWorksBinding adapterMyWorksBinding = (AdapterMyWorksBinding) this.binding;
                // If the view's tag no longer equals this item's path, for example because the row
                // was reused for another item before loading finished, the result is dropped and
                // the row keeps its current image.
                if (Intrinsics.areEqual(adapterMyWorksBinding.image.getTag(), ((TucsonVideoDaoBean) this.item).cacheImagePath)) {
                    adapterMyWorksBinding.image.setImageDrawable(result);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(result, "result");
                AdapterMyWorksBinding adapterMyWorksBinding2 = (AdapterMyWorksBinding) this.binding;
                // The same tag check, but keyed on the item's image URL.
                if (Intrinsics.areEqual(adapterMyWorksBinding2.image.getTag(), ((TucsonVideoItemBean) this.item).getImageUrl())) {
                    adapterMyWorksBinding2.image.setImageDrawable(result);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStart(Drawable drawable) {
    }

    @Override
    public final void onError(Drawable drawable) {
    }
}
