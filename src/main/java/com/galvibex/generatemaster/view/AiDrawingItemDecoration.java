package com.galvibex.generatemaster.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvibex.generatemaster.R;

/**
 * Description：列表项间距，首项加左边距，末项加右边距
 */
public final class AiDrawingItemDecoration extends RecyclerView.ItemDecoration {
    public final int mode;

    public final AiDrawingEditView editView;

    /**
     * Modes other than 0 go to the default branch.
     */
    public AiDrawingItemDecoration(AiDrawingEditView aiDrawingEditView, int i) {
        this.mode = i;
        this.editView = aiDrawingEditView;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        switch (this.mode) {
            case 0:
                // Every item gets dp_6 above and below. Only when the view's adapter position is 0
                // does it also get dp_6 on the left.
                rect.top = this.editView.getResources().getDimensionPixelSize(R.dimen.dp_6);
                rect.bottom = this.editView.getResources().getDimensionPixelSize(R.dimen.dp_6);
                if (recyclerView.getChildAdapterPosition(view) == 0) {
                    rect.left = this.editView.getResources().getDimensionPixelSize(R.dimen.dp_6);
                    return;
                } else {
                    // Right spacing goes only where the view's adapter position equals the item
                    // count minus 1. With a single item the first-item check wins, so it gets a
                    // left gap but no right gap.
                    if (recyclerView.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                        rect.right = this.editView.getResources().getDimensionPixelSize(R.dimen.dp_6);
                        return;
                    }
                    return;
                }
            default:
                rect.top = this.editView.getResources().getDimensionPixelSize(R.dimen.dp_6);
                rect.bottom = this.editView.getResources().getDimensionPixelSize(R.dimen.dp_6);
                if (recyclerView.getChildAdapterPosition(view) == 0) {
                    rect.left = this.editView.getResources().getDimensionPixelSize(R.dimen.dp_6);
                    return;
                } else {
                    if (recyclerView.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                        rect.right = this.editView.getResources().getDimensionPixelSize(R.dimen.dp_6);
                        return;
                    }
                    return;
                }
        }
    }
}
