package com.galvibex.generatemaster.view

import androidx.recyclerview.widget.RecyclerView

/**
 * Loads the older page of a list (the chats, the drawings) when it is scrolled up to its first row.
 */
class LoadPreviousScrollListener(private val loadPrevious: () -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy < 0 && !recyclerView.canScrollVertically(-1)) loadPrevious()
    }
}
