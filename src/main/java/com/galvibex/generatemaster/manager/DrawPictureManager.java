/*
 * Drives a picture request from the main thread. startTask and startTaskWithSample submit the
 * prompt through ApiHelper and pass the response to an observer, which later posts delayed
 * messages to handler. handleMessage turns a progress message into watchProgress and a sample
 * message into a NetworkImageTask on a new thread. watchProgress keeps a single progress
 * subscription in progressDisposable and drops any earlier one. Results leave through the static
 * callback, which all instances share, and getInstance builds one instance lazily. The second
 * constructor reuses the same fields to hold a comparator, k and an array of 2k slots.
 */
package com.galvibex.generatemaster.manager;

import android.os.Handler;
import android.os.Message;

import loader.NetworkImageTask;

import android.os.Looper;

import com.google.common.base.Preconditions;
import com.galvibex.generatemaster.httpnet.ApiHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Comparator;

public final class DrawPictureManager {
	
	//发起任务的时候
	public final int progressMessageId;
	//拿到样板图的时候
	public int completeMessageId;
	public final Object tag;
	//进度查询的订阅
	public Object progressDisposable;
	//主线程消息处理
	public final Object handler;
	
	/**
	 * 获取最新的进度
	 */
	public final void watchProgress(int textToImageId, int requestId) {
		// The earlier poll is disposed before a new one starts, so only the latest request's
		// progress keeps reaching its consumers; a second request replaces the first's
		// subscription.
		if (progressDisposable != null && !((Disposable) progressDisposable).isDisposed()) {
			((Disposable) progressDisposable).dispose();
		}
		progressDisposable = ApiHelper.getInstance()
				.searchDrawTaskProgress(textToImageId)
				.subscribe(new TaskProgressConsumer(this, textToImageId, requestId),
						new TaskErrorConsumer(requestId)
				);
	}
	
	//这个是单例模式 DrawPictureManager类 拥有getInstance()方法来获取唯一的实例
	public static volatile DrawPictureManager instance;
	
	public DrawPictureManager() {
		tag = "DrawPictureManager";
		progressMessageId = 1001;
		completeMessageId = 1002;
		// Bound to the main looper, so delayed messages from the observers, and the watchProgress
		// calls they trigger, run on the main thread; the observers cast this field to Handler,
		// which holds only for instances built here.
		handler = new Handler(Looper.getMainLooper(), this::handleMessage);
	}
	
	/**
	 * The observers' messages: progressMessageId polls task arg1's progress for request arg2;
	 * completeMessageId hands on the sample picture obj for request arg1.
	 */
	private boolean handleMessage(Message msg) {
		if (msg.what == progressMessageId) {
			watchProgress(msg.arg1, msg.arg2);
			return true;
		}
		if (msg.what == completeMessageId) {
			// NetworkImageTask is started on its own thread so its work stays off the main looper
			// that delivered the message.
			new Thread(new NetworkImageTask(this, (String) msg.obj, msg.arg1, 0)).start();
			return true;
		}
		return false;
	}

	/** Run off the main thread: downloads a finished picture and reports it for requestId. */
	public final void loadImage(String url, int requestId) {
		// Unlike the message path, this runs NetworkImageTask synchronously on the caller's
		// thread.
		new NetworkImageTask(this, url, requestId, 0).run();
	}

	public static DrawPictureManager getInstance() {
		if (instance == null) {
			// 使用双重检查锁定模式，确保线程安全，并且只实例化一次
			synchronized (DrawPictureManager.class) {
				if (instance == null) {
					instance = new DrawPictureManager();
				}
			}
		}
		return instance;
	}
	
	//回调监听
	public static DrawCallback callback;
	
	
	//直接发起生图开始
	public final void startTask(int requestId, String aspectRatio, String prompt) {
		// Passes "0" as the category and hands the response to StartTaskObserver; observeOn makes
		// the observer run on the main thread.
		ApiHelper.getInstance()
				.startDrawTask(aspectRatio, prompt, "0")
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new StartTaskObserver(this, prompt, requestId));
		
	}
	
	public final void startTaskWithSample(int requestId, String aspectRatio, String prompt, String categoryId) {
		// Same request as startTask but with the caller's categoryId, which DrawStartObserver
		// needs for the sample-id record.
		ApiHelper.getInstance()
				.startDrawTask(aspectRatio, prompt, categoryId)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DrawStartObserver(this, prompt, requestId, categoryId));
	}
	
	// 另一种用法：保存比较器与 k，并分配 2k 大小的缓冲区
	public DrawPictureManager(Comparator comparator, int k) {
		if (comparator == null) {
			throw new NullPointerException("comparator");
		}
		this.tag = comparator;
		this.progressMessageId = k;
		// Both checks bound k so that 2k fits an int: k = 1073741823 gives 2147483646, and k = 5
		// gives an array of 10.
		Preconditions.checkArgument(k >= 0, "k (%s) must be >= 0", k);
		Preconditions.checkArgument(k <= 1073741823, "k (%s) must be <= Integer.MAX_VALUE / 2", k);
		long bufferSize = (long) k * 2;
		int size = (int) bufferSize;
		if (bufferSize != size) {
			throw new ArithmeticException(new StringBuilder(51).append("overflow: checkedMultiply(").append(k)
					.append(", 2)").toString());
		}
		handler = new Object[size];
		completeMessageId = 0;
		progressDisposable = null;
	}
}
