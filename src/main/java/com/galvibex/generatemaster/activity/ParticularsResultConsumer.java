/*
 * Receives the outcome of loading one page of particulars and updates ReikiParticularsActivity,
 * closing its delay dialog in both kinds before either feeding the list to the adapter or showing
 * a failure toast.
 */
package com.galvibex.generatemaster.activity;

import android.widget.Toast;

import com.galvibex.generatemaster.root.BaseRecyclerAdapter;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

// 处理明细列表加载的结果与错误。
public final class ParticularsResultConsumer implements Consumer {

	/**
	 * 明细页面。
	 */
	public final ReikiParticularsActivity activity;

	/**
	 * 0 = 加载成功：更新 scrollListener 并追加到 adapter；其余 = Toast 失败。
	 */
	public final int kind;

	public ParticularsResultConsumer(ReikiParticularsActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public void accept(Object o) {
		switch (kind) {
			case 0 -> {
				List list = (List) o;
				activity.stopDelayDialog();
				RecyclerLoadMoreListener listener = activity.scrollListener;
				// Clearing loading lets RecyclerLoadMoreListener request the next page on a later
				// scroll, unless lastPageReached has been set.
				listener.loading = false;
				// 不足一页说明已无更多数据
				if (list.size() < 10) {
					listener.lastPageReached = true;
				}
				BaseRecyclerAdapter adapter = activity.adapter;
				adapter.updateItems(list.size(), list, false);
			}
			default -> {
				activity.stopDelayDialog();
				Toast.makeText(activity, "获取明细失败，请稍后重试", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
