/*
 * Handles the response to a start-drawing request; when startTaskWithSample subscribes it, it runs
 * on the main thread. A code other than 1, or an error, reports a failure with isFromSubmitted set
 * to true. A result without an image URL starts a task: a nonzero task id is reported and gets its
 * first progress poll scheduled through the manager's handler, and an id of 0 fails. A result with
 * an image URL is a sample picture: it is reported, its sample id is added to a per-category list
 * stored through AppUtils, and the picture URL is posted on after a delay.
 */
package com.galvibex.generatemaster.manager;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.galvibex.generatemaster.bean.AiDrawStartTaskBean;
import com.galvibex.generatemaster.httpnet.Response;
import com.galvibex.generatemaster.utils.AppUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.text.StringsKt;

import app.util.IdListUtils;

/**
 * 处理开始生图接口的返回结果
 */
public final class DrawStartObserver implements Observer<Response<AiDrawStartTaskBean>> {
	public final DrawPictureManager manager;
	public final String prompt;
	public final int requestId;
	public final String categoryId;
	
	public DrawStartObserver(DrawPictureManager manager, String prompt, int requestId, String categoryId) {
		this.manager = manager;
		this.prompt = prompt;
		this.requestId = requestId;
		this.categoryId = categoryId;
	}
	
	@Override
	public void onSubscribe(Disposable d) {
	}
	
	@Override
	public void onNext(Response<AiDrawStartTaskBean> data) {
		if (data.code == 1) {
			AiDrawStartTaskBean aiDrawStartTaskBean = data.result;
			if (TextUtils.isEmpty(aiDrawStartTaskBean.getImageUrl())) {
				if (aiDrawStartTaskBean.getTextToImageId() != 0) {
					DrawCallback callback = DrawPictureManager.callback;
					if (callback != null) {
						callback.onTaskStarted(aiDrawStartTaskBean, prompt, requestId);
					}
					Message dm = new Message();
					// 1001 must match the manager's progressMessageId so that handleMessage routes
					// it to watchProgress with arg1 as the task id and arg2 as the request id; the
					// first poll comes 2000 ms after the start is reported.
					dm.what = 1001;
					dm.arg1 = aiDrawStartTaskBean.getTextToImageId();
					dm.arg2 = requestId;
					((Handler) manager.handler).sendMessageDelayed(dm, 2000);
				} else {
					DrawCallback callback = DrawPictureManager.callback;
					if (callback != null) {
						callback.onTaskFailed(0, requestId, "生图失败，请稍后重试", true);
					}
				}
			} else {
				//拿到样板图而不是开始生图
				DrawCallback callback = DrawPictureManager.callback;
				if (callback != null) {
					callback.onExampleReady(aiDrawStartTaskBean, prompt, requestId, categoryId);
				}
				// Example: if the existing ids are "3,5" and the new id is 7, the stored value
				// becomes "3,5,7"; with no existing ids it is just "7".
				String sampleIds = aiDrawStartTaskBean.getSampleId().toString();
				// 记录已使用的样例id，满10个后清空
				String existingIds = IdListUtils.joinSampleIds(categoryId);
				if (!TextUtils.isEmpty(existingIds)) {
					sampleIds = existingIds + "," + sampleIds;
				}
				String key = "USE_EXAMPLE_CREATE_PICTURE_IDS".concat(categoryId);
				// A limit of 0 means no split limit, so the count is the number of ids. For
				// example, nine stored ids plus one new id give 10, and the list is stored empty.
				if (StringsKt.split(sampleIds, new String[]{","}, false, 0).size() >= 10) {
					sampleIds = "";
				}
				AppUtils.putString(sampleIds, key);
				Message dm = new Message();
				// 1002 must match completeMessageId; after 5000 ms handleMessage passes obj as the
				// URL and arg1 as the request id to NetworkImageTask.
				dm.what = 1002;
				dm.obj = aiDrawStartTaskBean.getImageUrl();
				dm.arg1 = requestId;
				((Handler) manager.handler).sendMessageDelayed(dm, 5000);
			}
		} else {
			DrawCallback callback = DrawPictureManager.callback;
			if (callback != null) {
				callback.onTaskFailed(data.code, requestId, data.msg, true);
			}
		}
	}
	
	@Override
	public void onError(Throwable t) {
		DrawCallback callback = DrawPictureManager.callback;
		if (callback != null) {
			// Uses the throwable's message, or the fixed retry text when that message is null or
			// empty.
			callback.onTaskFailed(0, requestId,
					TextUtils.isEmpty(t.getMessage())
							? "生图失败，请稍后重试"
							: t.getMessage()
					, true);
		}
	}
	
	@Override
	public void onComplete() {
	}
}
