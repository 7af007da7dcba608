/*
 * Shows a user's generated works in a RecyclerView using two layouts: items of type 3 get a
 * thumbnail layout, and every other type gets a status layout. getItemViewType maps the item type
 * to a view type, createBinding inflates the matching binding, and bindItem fills it. Thumbnails
 * are loaded through Coil, while status rows show a waiting, loading, violation or failure panel.
 * One rotateAnimator is shared by the whole adapter, so starting a spin for one row cancels the
 * spin of any row bound before it, and detaching from the RecyclerView stops it.
 */
package com.galvibex.generatemaster.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.galvibex.generatemaster.view.PercentFinishUpdateListener;
import com.galvibex.generatemaster.view.PercentProgressUpdateListener;
import coil.size.ViewSizeResolver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import coil.Coil;
import coil.ImageLoader;
import coil.request.CachePolicy;
import coil.util.CoilUtils;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.bean.TucsonVideoItemBean;
import com.galvibex.generatemaster.databinding.AdapterMyWorksBinding;
import com.galvibex.generatemaster.databinding.AdapterMyWorksFailBinding;
import com.galvibex.generatemaster.root.BaseRecyclerAdapter;
import com.galvibex.generatemaster.root.ItemViewHolder;
import com.galvibex.generatemaster.view.NumberTextView;

import com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean;

import java.io.File;
import java.util.Arrays;

/**
 * Items must be TucsonVideoDaoBean, because getItemViewType and bindItem cast them without
 * checking, so any other item class throws ClassCastException.
 */
public final class MyWorksAdapter extends BaseRecyclerAdapter
{

    /**
     * Callbacks are fixed at construction and exposed as public fields; the adapter passes itself
     * to the listener objects it creates in bindItem.
     */
    public final kotlin.jvm.functions.Function1 onItemClickListener;
    public final kotlin.jvm.functions.Function0 onActionListener;
    /**
     * When true, thumbnail, violation and failure rows show their selection icon, picked from the
     * item's selected flag. Changing it affects only rows bound afterwards, so rows already on
     * screen must be rebound to reflect it.
     */
    public boolean selectMode;
    /**
     * One animator for the whole adapter, not one per row, because startRotateAnimation replaces
     * it. Only the most recently bound waiting or loading icon keeps spinning; the field is null
     * before the first spin and after detach.
     */
    public ObjectAnimator rotateAnimator;

    public MyWorksAdapter(Context context, kotlin.jvm.functions.Function1 onItemClickListener, kotlin.jvm.functions.Function0 onActionListener)
    {
        super(context);
        this.onItemClickListener = onItemClickListener;
        this.onActionListener = onActionListener;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Type 3 maps to view type 1 (thumbnail layout); types 1, 2, 4, 5 and any other value map
        // to 2 (status layout), and createBinding relies on the same 1/2 split.
        TucsonVideoDaoBean item = (TucsonVideoDaoBean) (items.get(position));
        return item.type == 3 ? 1 : 2;
    }

    // Stops the shared rotation animation.
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        if (rotateAnimator != null)
        {
            // Clearing the reference after cancel lets a later startRotateAnimation build a fresh
            // animator and drops the hold on the last rotated view.
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }

    // Cancels the pending image request of this holder.
    @Override
    public void onViewRecycled(ViewHolder holder)
    {
        androidx.viewbinding.ViewBinding binding = ((ItemViewHolder) holder).binding;
        // Only thumbnail rows start a Coil request in bindItem, so status rows have nothing to
        // cancel here.
        if (binding instanceof AdapterMyWorksBinding)
        {
            ImageView imageView = ((AdapterMyWorksBinding) binding).image;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "idMyWorksImage");
            CoilUtils.clear(imageView);
        }
    }

    @Override
    public void bindItem(ItemViewHolder itemViewHolder, Object o, int i)
    {
        TucsonVideoDaoBean itemData = (TucsonVideoDaoBean) o;
        // Throws if the item is null, before any view is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemData, "itemData");
        androidx.viewbinding.ViewBinding binding = itemViewHolder.binding;
        if (binding instanceof AdapterMyWorksBinding adapterMyWorksBinding)
        {
            ImageView imageView = adapterMyWorksBinding.image;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "idMyWorksImage");
            // Cancels any request still running for the row's previous item before a new one
            // starts, so a slow earlier load cannot finish into the reused view.
            CoilUtils.clear(imageView);
            // A local cached image file takes priority; if it is missing, the videoItem's remote
            // image URL is used instead, and if videoItem is null, no image request is made at
            // all.
            if (new File(itemData.cacheImagePath).exists())
            {
                // The tag is set to the exact path being loaded before the request is enqueued, so
                // when the result arrives the tag still names this item unless the row has been
                // rebound meanwhile.
                adapterMyWorksBinding.image.setTag(itemData.cacheImagePath);
                ImageView imageView2 = adapterMyWorksBinding.image;
                TagCheckedImageTarget tagCheckedImageTarget = new TagCheckedImageTarget(binding, itemData, 0);
                File file = new File(itemData.cacheImagePath);
                Context context = imageView2.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "fun ImageView.load(\n    …le, imageLoader, builder)");
                ImageLoader imageLoader = Coil.imageLoader(context);
                Context context2 = imageView2.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "context");
                coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(context2);
                requestBuilder.data(file);
                requestBuilder.target(imageView2);
                // Coil's request builder holds a single target, so this call replaces the
                // ImageView target set just above, and the result is delivered to the
                // TagCheckedImageTarget.
                requestBuilder.target(tagCheckedImageTarget);
                // 300 ms crossfade, with memory and disk caches enabled; the size comes from the
                // view's measured dimensions rather than the file's full resolution.
                requestBuilder.crossfade(300);
                CachePolicy policy = CachePolicy.ENABLED;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(policy, "policy");
                requestBuilder.memoryCachePolicy(policy);
                requestBuilder.diskCachePolicy(policy);
                requestBuilder.size(ViewSizeResolver.create(imageView2));
                imageLoader.enqueue(requestBuilder.build());
            }
            else
            {
                TucsonVideoItemBean tucsonVideoItemBean = itemData.videoItem;
                if (tucsonVideoItemBean != null)
                {
                    // Same request shape as the file branch, but tagged and loaded by the
                    // videoItem's image URL, and the TagCheckedImageTarget gets 1 instead of 0 as
                    // its last argument.
                    adapterMyWorksBinding.image.setTag(tucsonVideoItemBean.getImageUrl());
                    ImageView imageView3 = adapterMyWorksBinding.image;
                    TagCheckedImageTarget tagCheckedImageTarget2 = new TagCheckedImageTarget(binding, tucsonVideoItemBean, 1);
                    String imageUrl = tucsonVideoItemBean.getImageUrl();
                    Context context3 = imageView3.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context3, "fun ImageView.load(\n    …ri, imageLoader, builder)");
                    ImageLoader imageLoader2 = Coil.imageLoader(context3);
                    Context context4 = imageView3.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context4, "context");
                    coil.request.ImageRequest.Builder requestBuilder2 = new coil.request.ImageRequest.Builder(context4);
                    requestBuilder2.data(imageUrl);
                    requestBuilder2.target(imageView3);
                    requestBuilder2.target(tagCheckedImageTarget2);
                    requestBuilder2.crossfade(300);
                    CachePolicy policy2 = CachePolicy.ENABLED;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(policy2, "policy");
                    requestBuilder2.memoryCachePolicy(policy2);
                    requestBuilder2.diskCachePolicy(policy2);
                    requestBuilder2.size(ViewSizeResolver.create(imageView3));
                    imageLoader2.enqueue(requestBuilder2.build());
                }
            }
            // Thumbnail rows use listener kind 0, violation rows use 1 and failure rows use 2,
            // each carrying the item and binding.
            ActionClickListener actionClickListener = new ActionClickListener(this, 0, itemData, binding);
            adapterMyWorksBinding.getRoot().setOnClickListener(actionClickListener);
            // Visibility 0 is View.VISIBLE and 8 is View.GONE; the icon shows me_sel_s for a
            // selected item and me_sel_n otherwise.
            if (selectMode)
            {
                adapterMyWorksBinding.selectIcon.setVisibility(0);
                adapterMyWorksBinding.selectIcon.setImageResource(itemData.selected ? R.drawable.me_sel_s : R.drawable.me_sel_n);
            }
            else
            {
                adapterMyWorksBinding.selectIcon.setVisibility(8);
            }
        }
        else if (binding instanceof AdapterMyWorksFailBinding)
        {
            // Each handled type makes exactly one of the four panels visible: 1 waiting, 2
            // loading, 4 violation, 5 failure. Type 3 items never reach this layout, because
            // getItemViewType sends them to the thumbnail layout.
            switch (itemData.type)
            {
                case 1:
                    AdapterMyWorksFailBinding adapterMyWorksFailBinding = (AdapterMyWorksFailBinding) binding;
                    adapterMyWorksFailBinding.waitingView.setVisibility(0);
                    adapterMyWorksFailBinding.loadingView.setVisibility(8);
                    adapterMyWorksFailBinding.failView.setVisibility(8);
                    adapterMyWorksFailBinding.violationView.setVisibility(8);
                    ImageView imageView4 = adapterMyWorksFailBinding.idMyWorksWaitingImage;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView4, "idMyWorksWaitingImage");
                    // Starting this spin cancels any other row's spin, because the animator is
                    // shared.
                    startRotateAnimation(imageView4);
                    TucsonVideoItemBean tucsonVideoItemBean2 = itemData.videoItem;
                    // When videoItem is null, the waiting text is left as it was.
                    if (tucsonVideoItemBean2 != null)
                    {
                        int etaMinutes = tucsonVideoItemBean2.getEtaMinutes();
                        // A negative estimate is shown as 1 minute, so -3 becomes 1, while 0 is
                        // shown as 0.
                        if (etaMinutes < 0)
                        {
                            etaMinutes = 1;
                        }
                        // The minutes value fills the %s slot of the two-line waiting text;
                        // Arrays.copyOf only copies the one-element argument array.
                        String format = String.format("排队中\n预计等待%s分钟", Arrays.copyOf(new Object[]{String.valueOf(etaMinutes)}, 1));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                        adapterMyWorksFailBinding.idMyWorksWaitingText.setText(format);
                        break;
                    }
                    break;
                case 2:
                    AdapterMyWorksFailBinding adapterMyWorksFailBinding2 = (AdapterMyWorksFailBinding) binding;
                    adapterMyWorksFailBinding2.waitingView.setVisibility(8);
                    adapterMyWorksFailBinding2.loadingView.setVisibility(0);
                    adapterMyWorksFailBinding2.failView.setVisibility(8);
                    adapterMyWorksFailBinding2.violationView.setVisibility(8);
                    ImageView imageView5 = adapterMyWorksFailBinding2.idMyWorksLoadingBg;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView5, "idMyWorksLoadingBg");
                    startRotateAnimation(imageView5);
                    // A finished item runs an 800 ms count from the view's current percent up to
                    // 100. MarkTaskFinishedAction is handed to PercentFinishUpdateListener, which
                    // is called on every animation frame.
                    if (itemData.getFinished())
                    {
                        MarkTaskFinishedAction markFinished = new MarkTaskFinishedAction(itemData, this);
                        NumberTextView numberTextView = adapterMyWorksFailBinding2.loadingPercent;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(numberTextView);
                        // Any count already running on this view is cancelled first so two
                        // animators never write the percent at once; for example, a row rebound at
                        // 62% counts from 62 to 100.
                        if (numberTextView.animator != null)
                        {
                            ValueAnimator valueAnimator = numberTextView.animator;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(valueAnimator);
                            valueAnimator.cancel();
                            numberTextView.animator = null;
                        }
                        int currentPercent = numberTextView.getPercent();
                        numberTextView.animator = ValueAnimator.ofInt(currentPercent, 100);
                        ValueAnimator valueAnimator2 = numberTextView.animator;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(valueAnimator2);
                        valueAnimator2.setDuration(800L);
                        ValueAnimator valueAnimator3 = numberTextView.animator;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(valueAnimator3);
                        valueAnimator3.addUpdateListener(new PercentFinishUpdateListener(numberTextView, markFinished));
                        ValueAnimator valueAnimator4 = numberTextView.animator;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(valueAnimator4);
                        valueAnimator4.start();
                        break;
                    }
                    else
                    {
                        long currentTimeMillis = System.currentTimeMillis();
                        System.currentTimeMillis();
                        System.currentTimeMillis();
                        System.currentTimeMillis();
                        // Compares total duration with elapsed time, which is the same as asking
                        // whether endTime is still in the future.
                        if (itemData.endTime - itemData.startTime > currentTimeMillis - itemData.startTime)
                        {
                            // Example: startTime 0, endTime 100000, now 40000 gives 60000 ms
                            // remaining and 40% progress, so the text climbs linearly from 40 to
                            // 99 over 60 seconds. Because progress is recomputed from the clock on
                            // each bind, rebinding does not restart it from zero.
                            long remainingMillis = itemData.endTime - itemData.startTime - (System.currentTimeMillis() - itemData.startTime);
                            float progressPercent = ((((float) (System.currentTimeMillis() - itemData.startTime)) / (((float) (itemData.endTime - itemData.startTime)))) * 100.0f);
                            NumberTextView numberTextView3 = adapterMyWorksFailBinding2.loadingPercent;
                            if (numberTextView3.animator != null)
                            {
                                ValueAnimator runningAnimator = numberTextView3.animator;
                                runningAnimator.cancel();
                                numberTextView3.animator = null;
                            }
                            // The target is 99, not 100, so reaching 100 happens only through the
                            // finished branch above.
                            numberTextView3.animator = ValueAnimator.ofFloat(progressPercent, 99.0f);
                            ValueAnimator progressAnimator = numberTextView3.animator;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(progressAnimator);
                            progressAnimator.setInterpolator(new LinearInterpolator());
                            progressAnimator.setDuration(remainingMillis);
                            progressAnimator.addUpdateListener(new PercentProgressUpdateListener(numberTextView3));
                            progressAnimator.start();
                            break;
                        }
                        else
                        {
                            // Once endTime has passed, the percent is pinned at 99 with no
                            // animation. When endTime equals startTime this branch is also taken,
                            // so the progress formula never divides by zero.
                            NumberTextView numberTextView2 = adapterMyWorksFailBinding2.loadingPercent;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(numberTextView2);
                            numberTextView2.setPercent(99);
                            kotlin.jvm.internal.Intrinsics.areEqual(numberTextView2.getText(), "99%");
                            break;
                        }
                    }
                case 3:
                    break;
                case 4:
                    // Violation rows show violationView, use listener kind 1 and follow the same
                    // selection icon rules as thumbnail rows.
                    AdapterMyWorksFailBinding adapterMyWorksFailBinding3 = (AdapterMyWorksFailBinding) binding;
                    adapterMyWorksFailBinding3.waitingView.setVisibility(8);
                    adapterMyWorksFailBinding3.loadingView.setVisibility(8);
                    adapterMyWorksFailBinding3.failView.setVisibility(8);
                    adapterMyWorksFailBinding3.violationView.setVisibility(0);
                    ActionClickListener actionClickListener2 = new ActionClickListener(this, 1, itemData, binding);
                    adapterMyWorksFailBinding3.getRoot().setOnClickListener(actionClickListener2);
                    if (selectMode)
                    {
                        adapterMyWorksFailBinding3.selectIcon.setVisibility(0);
                        adapterMyWorksFailBinding3.selectIcon.setImageResource(itemData.selected ? R.drawable.me_sel_s : R.drawable.me_sel_n);
                        return;
                    }
                    else
                    {
                        adapterMyWorksFailBinding3.selectIcon.setVisibility(8);
                        return;
                    }
                case 5:
                    // Failure rows mirror violation rows, but they show failView and use listener
                    // kind 2.
                    AdapterMyWorksFailBinding adapterMyWorksFailBinding4 = (AdapterMyWorksFailBinding) binding;
                    adapterMyWorksFailBinding4.waitingView.setVisibility(8);
                    adapterMyWorksFailBinding4.loadingView.setVisibility(8);
                    adapterMyWorksFailBinding4.failView.setVisibility(0);
                    adapterMyWorksFailBinding4.violationView.setVisibility(8);
                    ActionClickListener actionClickListener3 = new ActionClickListener(this, 2, itemData, binding);
                    adapterMyWorksFailBinding4.getRoot().setOnClickListener(actionClickListener3);
                    if (selectMode)
                    {
                        adapterMyWorksFailBinding4.selectIcon.setVisibility(0);
                        adapterMyWorksFailBinding4.selectIcon.setImageResource(itemData.selected ? R.drawable.me_sel_s : R.drawable.me_sel_n);
                        return;
                    }
                    else
                    {
                        adapterMyWorksFailBinding4.selectIcon.setVisibility(8);
                        return;
                    }
                default:
                    return;
            }
        }
    }

    @Override
    public androidx.viewbinding.ViewBinding createBinding(RecyclerView recyclerView, int i)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // View type 1 inflates the thumbnail layout and every other value inflates the status
        // layout. Both use the parent only for layout params and are not attached, since
        // RecyclerView adds the view itself.
        if (i == 1)
        {
            AdapterMyWorksBinding inflate = AdapterMyWorksBinding.inflate(LayoutInflater.from(context), recyclerView, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            return inflate;
        }
        else
        {
            AdapterMyWorksFailBinding inflate2 = AdapterMyWorksFailBinding.inflate(LayoutInflater.from(context), recyclerView, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
            return inflate2;
        }
    }

    /**
     * Replaces the adapter's single rotator by cancelling the old one, which leaves its view at
     * whatever angle it had reached. It then spins the given view from 0 to 360 degrees every 1000
     * ms at constant speed, repeating without end.
     */
    public void startRotateAnimation(ImageView view)
    {
        if (rotateAnimator != null)
        {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        rotateAnimator = ObjectAnimator.ofFloat(view, "rotation", new float[]{0.0f, 360.0f});
        kotlin.jvm.internal.Intrinsics.checkNotNull(rotateAnimator);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setDuration(1000L);
        ValueAnimator valueAnimator = rotateAnimator;
        kotlin.jvm.internal.Intrinsics.checkNotNull(valueAnimator);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator objectAnimator = rotateAnimator;
        kotlin.jvm.internal.Intrinsics.checkNotNull(objectAnimator);
        objectAnimator.start();
    }
}
