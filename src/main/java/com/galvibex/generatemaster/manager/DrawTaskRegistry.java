package com.galvibex.generatemaster.manager;

import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean;
import com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean;

import java.util.ArrayList;

/**
 * 生成任务列表
 */
public abstract class DrawTaskRegistry {
	/**
	 * Static lists shared by all callers of this registry.
	 */
	public final static ArrayList<TucsonVideoDaoBean> drawingTasks = new ArrayList<>();
	public final static ArrayList<AiDrawingItemBean> completedTasks = new ArrayList<>();
	
	// 统计正在生成的任务数
	public static int countRunning() {
		// Counts tasks whose running flag is set; an empty list gives 0.
		ArrayList<TucsonVideoDaoBean> list = new ArrayList<>();
		for (TucsonVideoDaoBean task : drawingTasks) {
			if (task.selected) {
				list.add(task);
			}
		}
		return list.size();
	}
}
