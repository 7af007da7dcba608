/*
 * Performs one Room write of a drawing bean: an insert when operation is 0, a delete for any other
 * value. The result is then posted to the main looper, wrapped in a callback object and run by
 * MainThreadPost.
 */
package com.galvibex.generatemaster.manager.room;

import android.os.Handler;
import android.os.Looper;

import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean;

/**
 * 图片保存数据库任务
 */
public final class DrawingBeanWriteTask implements Runnable {
	public final int operation;
	public final RoomParentManger database;
	public final AiDrawingItemBean bean;
	public final kotlin.jvm.functions.Function1 callBack;
	
	public DrawingBeanWriteTask(RoomParentManger roomBase, AiDrawingItemBean bean, kotlin.jvm.functions.Function1 callBack,
								int operation
	) {
		this.operation = operation;
		this.database = roomBase;
		this.bean = bean;
		this.callBack = callBack;
	}
	
	@Override
	public void run() {
		switch (operation) {
			case 0:
				// If the insert throws, the id stays at -1 and the exception is swallowed, so
				// callBack still runs and can tell failure from success.
				long insertId = -1;
				try {
					insertId = database.drawingDao().insertItem(bean);
				} catch (Exception exception) {
					exception.getMessage();
				}
				InsertDrawingBeanCallback mainThreadCall = new InsertDrawingBeanCallback(callBack, insertId);
				// Posting to the main looper means callBack runs on the main thread, whichever
				// thread ran this task.
				new Handler(Looper.getMainLooper()).post(new MainThreadPost(mainThreadCall, 0));
				break;
			default:
				// -1 reaches the callback when the delete throws; otherwise the DAO's returned
				// count is passed.
				int deleteResult = -1;
				try {
					deleteResult = database.drawingDao().deleteItem(bean);
				} catch (Exception exception) {
					exception.getMessage();
				}
				DeleteDrawingBeanCallback deleteCall = new DeleteDrawingBeanCallback(callBack, deleteResult);
				new Handler(Looper.getMainLooper()).post(new MainThreadPost(deleteCall, 0));
		}
	}
}
