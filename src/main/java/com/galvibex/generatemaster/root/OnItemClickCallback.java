/*
 * Receives row clicks: the holder, the clicked view, the bound item and its bind-time position.
 */
package com.galvibex.generatemaster.root;

import android.view.View;

public interface OnItemClickCallback {
    void onItemClick(ItemViewHolder itemViewHolder, View view, Object obj, int i);
}
