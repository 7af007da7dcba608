/*
 * Sets each RecyclerView item's offsets in pixels by a spacing type fixed at construction.
 * getItemOffsets reads the view's adapter position and, for type 1 and the default rule, the
 * state's item count, to decide which sides of outRect receive a dp size converted with the system
 * display density. Types 0 to 3 have their own rules, and any other type uses the default one,
 * which pads the first item's left and widens the last item's right.
 */
package com.galvibex.generatemaster.activity;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// 按类型为 RecyclerView 的条目设置间距。
public final class DpSpacingItemDecoration extends RecyclerView.ItemDecoration {

	/**
	 * 决定使用哪种间距规则。
	 */
	public final int spacingType;

	public DpSpacingItemDecoration(int spacingType) {
		this.spacingType = spacingType;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// Arrow cases never fall through, and default only takes values outside 0 to 3 even though
		// it is written before them.
		switch (spacingType) {
			case 1 -> {
				int position = parent.getChildAdapterPosition(view);
				if (position < 2) {
					// Each dp size becomes pixels as dp * density + 0.5, truncated, which rounds;
					// at density 2.75, 20 dp gives 55.5, so 55 px.
					outRect.left = (int) (20 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
				}
				// Even positions (0, 2, 4, ...) get the 10 dp bottom gap.
				if (position % 2 == 0) {
					outRect.bottom = (int) (10 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
				}
				// With an item count of 6, positions 4 and 5 get 20 dp right and the rest get 10. With
				// 5, only position 4 gets 20. A negative value matches neither branch, and right
				// is left unset.
				if (state.getItemCount() % 2 == 0) {
					if (position >= state.getItemCount() || state.getItemCount() - 2 > position) {
						outRect.right = (int) (10 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
					} else {
						outRect.right = (int) (20 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
					}
				} else if (state.getItemCount() % 2 == 1) {
					if (position == state.getItemCount() - 1) {
						outRect.right = (int) (20 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
					} else {
						outRect.right = (int) (10 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
					}
				}
			}
			default -> {
				int position = parent.getChildAdapterPosition(view);
				if (position == 0) {
					outRect.left = (int) (15 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
				}
				// When the item count is 0, no position matches, so every item gets 6 dp.
				if (position == state.getItemCount() - 1) {
					outRect.right = (int) (10 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
				} else {
					outRect.right = (int) (6 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
				}
			}
			case 0 -> {
				if (parent.getChildAdapterPosition(view) == 0) {
					outRect.top = (int) (12 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
				}
				outRect.left = (int) (16 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
				outRect.right = (int) (16 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
				outRect.bottom = (int) (16 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
			}
			case 3 -> {
				if (parent.getChildAdapterPosition(view) == 0) {
					outRect.left = (int) (16 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
				}
				outRect.right = (int) (16 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
			}
			// Sides not set here keep the values RecyclerView passed in.
			case 2 -> {
				outRect.right = (int) (10 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
			}
		}
	}
}
