/*
 * Runs after a request fails and reports it on the activity with a short toast made of a fixed
 * prefix and the IOException message; a null message shows as the text null.
 */
package com.galvibex.generatemaster.activity;

import android.widget.Toast;

import java.io.IOException;

// 请求出错后在界面上提示。
public final class RequestErrorRunnable implements Runnable {

	/**
	 * 发起请求的 Activity。
	 */
	public final MyReikiActivity activity;

	/**
	 * 0 = 生成请求失败，仅 Toast；其余 = 查询失败，先调用 stopDelayDialog 再 Toast。
	 */
	public final int requestType;

	/**
	 * 当次请求抛出的异常正文，用于 Toast 文案。
	 */
	public final IOException error;

	public RequestErrorRunnable(MyReikiActivity activity, IOException error, int requestType) {
		this.requestType = requestType;
		this.activity = activity;
		this.error = error;
	}

	@Override
	public void run() {
		switch (requestType) {
			// Written before case 0, but it only matches other values, because arrow cases do not
			// fall through.
			default -> {
				activity.stopDelayDialog();
				Toast.makeText(activity, "查询失败" + error.getMessage(), Toast.LENGTH_SHORT).show();
			}
			case 0 -> Toast.makeText(activity, "请求失败" + error.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
}
