package com.galvibex.generatemaster.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

// 列表滑到底部时触发加载下一页。
public final class RecyclerLoadMoreListener extends RecyclerView.OnScrollListener {

	/**
	 * 用于判断是否已滑到底部。
	 */
	public final LinearLayoutManager layoutManager;

	/**
	 * 触底时执行的回调。
	 */
	public final Function0 loadMoreAction;

	/**
	 * loading request in flight.
	 */
	public boolean loading;

	/**
	 * last page has been reached and no more data to fetch.
	 */
	public boolean lastPageReached;

	/**
	 * 处于 SCROLL_STATE_DRAGGING / SCROLL_STATE_SETTLING 时才允许触发加载。
	 */
	public boolean scrolling;

	public RecyclerLoadMoreListener(LinearLayoutManager layoutManager, Function0 loadMoreAction) {
		this.layoutManager = layoutManager;
		this.loadMoreAction = loadMoreAction;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		// An idle state clears the flag, so onScrolled never loads until the user drags or the list
		// settles again.
		scrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		LinearLayoutManager layoutManager = this.layoutManager;
		int pastVisibleItems = layoutManager.getChildCount();
		int totalItemCount = layoutManager.getItemCount();
		int first = layoutManager.findFirstVisibleItemPosition();
		
		// Only ParticularsResultConsumer clears loading. While loading stays false, every call
		// near the end invokes loadMoreAction again.
		boolean shouldLoadMore = !loading && !lastPageReached && scrolling && (first + pastVisibleItems) >= totalItemCount;
		if (shouldLoadMore) {
			loadMoreAction.invoke();
		}
	}
}
