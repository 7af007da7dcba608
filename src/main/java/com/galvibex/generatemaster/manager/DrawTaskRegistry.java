package com.galvibex.generatemaster.manager;

import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean;
import com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean;

import java.util.ArrayList;

/**
 * 生成任务列表
 */
public abstract class DrawTaskRegistry {
	/**
	 * Static lists shared by all callers of this registry: the video works, and the drawings
	 * selected for deletion.
	 */
	public final static ArrayList<TucsonVideoDaoBean> videoTasks = new ArrayList<>();
	public final static ArrayList<AiDrawingItemBean> selectedDrawings = new ArrayList<>();
	
	// 统计选中的任务数
	public static int countSelected() {
		// Counts the tasks marked selected; an empty list gives 0.
		ArrayList<TucsonVideoDaoBean> list = new ArrayList<>();
		for (TucsonVideoDaoBean task : videoTasks) {
			if (task.selected) {
				list.add(task);
			}
		}
		return list.size();
	}
}
