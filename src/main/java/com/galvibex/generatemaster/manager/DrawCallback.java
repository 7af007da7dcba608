/*
 * Receives each stage of a picture request by request id: submission, a ready sample picture, task
 * start, progress and failure, with failures flagged by their origin.
 */
package com.galvibex.generatemaster.manager;

import com.galvibex.generatemaster.bean.AiDrawStartTaskBean;

/**
 * 回调接口
 */
public interface DrawCallback {
	void onTaskSubmitted(int i, String prompt, String categoryId);
	
	/**
	 * 显示样板图
	 */
	void onExampleReady(AiDrawStartTaskBean aiDrawStartTaskBean, String prompt, int requestId, String categoryId);
	
	/**
	 * 生图开始
	 */
	void onTaskStarted(AiDrawStartTaskBean aiDrawStartTaskBean, String prompt, int requestId);
	
	
	void onProgress(int progress, int requestId);
	
	void onTaskFailed(int code, int requestId, String message, boolean isFromSubmitted);
}
