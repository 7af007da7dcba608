/*
 * Supplies item spacing for several RecyclerViews, one behavior per mode, reading dimensions from
 * the owner object that the mode expects. Each branch null-checks its four arguments and then
 * writes only the sides of outRect it needs, leaving the other sides untouched. Some modes give
 * the first adapter position extra top or left space. The default mode gives the last position a
 * larger bottom, and mode 7 gives a trailing group of items a larger bottom. Sizes come either
 * from dp_* resources or from 4 dp and 14 dp computed with the system display density.
 */
package com.galvibex.generatemaster.activity;

import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.adapter.AiDrawingChatAdapter;
import com.galvibex.generatemaster.fragment.AIDrawingFragment;
import com.galvibex.generatemaster.fragment.AiDialogueFragment;
import com.galvibex.generatemaster.fragment.MyWorksFragment;
import com.galvibex.generatemaster.fragment.SoulCompanionFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration
        extends RecyclerView.ItemDecoration {
    /**
     * Picks the branch and so the type owner must have: 0 AccountDetailActivity, 1
     * PaymentPageActivity, 2 PhotoListActivity, 3 SoulCompanionInfoActivity, 4
     * AiDrawingChatAdapter, 5 AIDrawingFragment, 6 AiDialogueFragment, 7 MyWorksFragment, and any
     * other value SoulCompanionFragment.
     */
    public final int mode;
    /**
     * Typed as Object because the owner's type varies by mode. If owner and mode do not match, a
     * ClassCastException is thrown on the first getItemOffsets call, not at construction.
     */
    public final Object owner;

    public SpacingItemDecoration(Object owner, int n) {
        this.mode = n;
        this.owner = owner;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // n first holds the mode and is later reused in mode 7 as a 0 or 1 flag.
        int n = this.mode;
        // bl is never reassigned, so each (bl ? 1 : 0) in mode 7 reduces to 1.
        boolean bl = true;
        switch (n) {
            // Any unlisted mode, including negatives, uses SoulCompanionFragment spacing. dp_39
            // goes below when the view's adapter position equals itemCount - 1, and dp_12
            // otherwise.
            default: {
                Intrinsics.checkNotNullParameter((Object) rect, "outRect");
                Intrinsics.checkNotNullParameter((Object) view, "view");
                Intrinsics.checkNotNullParameter((Object) recyclerView, "parent");
                Intrinsics.checkNotNullParameter((Object) state, "state");
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // Throws if the RecyclerView has no adapter. This branch uses the adapter's count,
                // while mode 7 uses state.getItemCount().
                Intrinsics.checkNotNull(adapter);
                int n3 = adapter.getItemCount();
                // A view without an adapter position yields -1, which matches the last-item test
                // only when the adapter is empty. With 10 items, position 9 gets dp_39 and
                // positions 0 to 8 get dp_12.
                int n2 = recyclerView.getChildAdapterPosition(view);
                if (n2 == n3 - 1) {
                    rect.bottom = ((SoulCompanionFragment) this.owner).getResources()
                            .getDimensionPixelSize(R.dimen.dp_39);
                    return;
                }
                rect.bottom = ((SoulCompanionFragment) this.owner).getResources()
                        .getDimensionPixelSize(R.dimen.dp_12);
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter((Object) rect, "outRect");
                Intrinsics.checkNotNullParameter((Object) view, "view");
                Intrinsics.checkNotNullParameter((Object) recyclerView, "parent");
                Intrinsics.checkNotNullParameter((Object) state, "state");
                MyWorksFragment myWorksFragment = (MyWorksFragment) this.owner;
                rect.left = myWorksFragment.getResources().getDimensionPixelSize(R.dimen.dp_2);
                rect.right = myWorksFragment.getResources().getDimensionPixelSize(R.dimen.dp_2);
                // The cutoff gives the 14 dp bottom to the last count % 3 items, or to the last 3
                // when the count divides by 3. With 1 or 3 items, every item gets 14 dp.
                int n4 = recyclerView.getChildAdapterPosition(view);
                // Examples: an item count of 7 gives 4 dp up to position 5, then 14 dp. 8 and 9
                // give 4 dp up to position 5, then 14 dp.
                if (state.getItemCount() % 3 == 1) {
                    // A position of -1 fails the n4 >= 0 test and gets 14 dp.
                    int n5 = n4 >= 0 && n4 <= state.getItemCount() - 2 ? 1 : 0;
                    if (n5 != 0) {
                        // Adding 0.5 before truncating rounds to the nearest pixel. At density
                        // 2.75, 4 dp gives 11.5, which becomes 11 px. The density is the system's,
                        // not the owner's resources.
                        rect.bottom = (int) ((float) (Resources.getSystem().getDisplayMetrics().density * 4.0f + 0.5f));
                        return;
                    }
                    // At density 3.0, 14 dp gives 42.5, which becomes 42 px.
                    rect.bottom = (int) ((float) (Resources.getSystem().getDisplayMetrics().density * 14.0f + 0.5f));
                    return;
                }
                if (state.getItemCount() % 3 == 2) {
                    n = n4 >= 0 && n4 <= state.getItemCount() - 3 ? (bl ? 1 : 0) : 0;
                    if (n != 0) {
                        rect.bottom = (int) ((float) (Resources.getSystem().getDisplayMetrics().density * 4.0f + 0.5f));
                        return;
                    }
                    rect.bottom = (int) ((float) (Resources.getSystem().getDisplayMetrics().density * 14.0f + 0.5f));
                    return;
                }
                n = n4 >= 0 && n4 <= state.getItemCount() - 4 ? (bl ? 1 : 0) : 0;
                if (n != 0) {
                    rect.bottom = (int) ((float) (Resources.getSystem().getDisplayMetrics().density * 4.0f + 0.5f));
                    return;
                }
                rect.bottom = (int) ((float) (Resources.getSystem().getDisplayMetrics().density * 14.0f + 0.5f));
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter((Object) rect, "outRect");
                Intrinsics.checkNotNullParameter((Object) view, "view");
                Intrinsics.checkNotNullParameter((Object) recyclerView, "parent");
                Intrinsics.checkNotNullParameter((Object) state, "state");
                // Only the bottom is set, and every item gets dp_12, including the last.
                rect.bottom = ((AIDrawingFragment) this.owner).getResources()
                        .getDimensionPixelSize(R.dimen.dp_12);
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter((Object) rect, "outRect");
                Intrinsics.checkNotNullParameter((Object) view, "view");
                Intrinsics.checkNotNullParameter((Object) recyclerView, "parent");
                Intrinsics.checkNotNullParameter((Object) state, "state");
                // Position 0 also gets a dp_8 top, while the dp_12 bottom applies to every item.
                // Resources are read through a ContextWrapper around the fragment's context.
                if (recyclerView.getChildAdapterPosition(view) == 0) {
                    rect.top = new ContextWrapper(((AiDialogueFragment) this.owner).getContext()).getResources().getDimensionPixelSize(R.dimen.dp_8);
                }
                rect.bottom = new ContextWrapper(((AiDialogueFragment) this.owner).getContext()).getResources().getDimensionPixelSize(R.dimen.dp_12);
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter((Object) rect, "outRect");
                Intrinsics.checkNotNullParameter((Object) view, "view");
                Intrinsics.checkNotNullParameter((Object) recyclerView, "parent");
                Intrinsics.checkNotNullParameter((Object) state, "state");
                // The owner here is an adapter, and its context field supplies resources. Only
                // position 0 gets a dp_12 left, and every item gets a dp_7 right.
                if (recyclerView.getChildAdapterPosition(view) == 0) {
                    rect.left = ((AiDrawingChatAdapter) this.owner).context.getResources().getDimensionPixelSize(R.dimen.dp_12);
                }
                rect.right = ((AiDrawingChatAdapter) this.owner).context.getResources().getDimensionPixelSize(R.dimen.dp_7);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter((Object) rect, "outRect");
                Intrinsics.checkNotNullParameter((Object) view, "view");
                Intrinsics.checkNotNullParameter((Object) recyclerView, "parent");
                Intrinsics.checkNotNullParameter((Object) state, "state");
                // Same pattern as mode 6, but with resources read from the activity itself.
                if (recyclerView.getChildAdapterPosition(view) == 0) {
                    rect.top = ((SoulCompanionInfoActivity) this.owner).getResources().getDimensionPixelSize(R.dimen.dp_8);
                }
                rect.bottom = ((SoulCompanionInfoActivity) this.owner).getResources().getDimensionPixelSize(R.dimen.dp_12);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter((Object) rect, "outRect");
                Intrinsics.checkNotNullParameter((Object) view, "view");
                Intrinsics.checkNotNullParameter((Object) recyclerView, "parent");
                Intrinsics.checkNotNullParameter((Object) state, "state");
                PhotoListActivity photoListActivity = (PhotoListActivity) this.owner;
                rect.left = photoListActivity.getResources().getDimensionPixelSize(R.dimen.dp_2);
                rect.right = photoListActivity.getResources().getDimensionPixelSize(R.dimen.dp_2);
                // The sides use dp_2 resources, but the bottom is 4 dp from system density. At
                // density 2.0 that is (int) 8.5, which is 8 px.
                rect.bottom = (int) ((float) (Resources.getSystem().getDisplayMetrics().density * 4.0f + 0.5f));
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((Object) rect, "outRect");
                Intrinsics.checkNotNullParameter((Object) view, "view");
                Intrinsics.checkNotNullParameter((Object) recyclerView, "parent");
                Intrinsics.checkNotNullParameter((Object) state, "state");
                // Only the first item gets a dp_12 left, and every item gets a dp_16 right.
                if (recyclerView.getChildAdapterPosition(view) == 0) {
                    rect.left = ((PaymentPageActivity) this.owner).getResources().getDimensionPixelSize(R.dimen.dp_12);
                }
                rect.right = ((PaymentPageActivity) this.owner).getResources().getDimensionPixelSize(R.dimen.dp_16);
                return;
            }
            // Mode 0 matches this empty case and drops out of the switch to the code after it.
            case 0: 
        }
        Intrinsics.checkNotNullParameter((Object) rect, "outRect");
        Intrinsics.checkNotNullParameter((Object) view, "view");
        Intrinsics.checkNotNullParameter((Object) recyclerView, "parent");
        Intrinsics.checkNotNullParameter((Object) state, "state");
        // All three paths set dp_7 on both sides, so positions 0, 1 and later get the same
        // offsets, and top and bottom stay untouched.
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            rect.left = ((AccountDetailActivity) this.owner).getResources().getDimensionPixelSize(R.dimen.dp_7);
            rect.right = ((AccountDetailActivity) this.owner).getResources().getDimensionPixelSize(R.dimen.dp_7);
            return;
        }
        if (recyclerView.getChildAdapterPosition(view) == 1) {
            rect.left = ((AccountDetailActivity) this.owner).getResources().getDimensionPixelSize(R.dimen.dp_7);
            rect.right = ((AccountDetailActivity) this.owner).getResources().getDimensionPixelSize(R.dimen.dp_7);
            return;
        }
        rect.left = ((AccountDetailActivity) this.owner).getResources().getDimensionPixelSize(R.dimen.dp_7);
        rect.right = ((AccountDetailActivity) this.owner).getResources().getDimensionPixelSize(R.dimen.dp_7);
    }
}
