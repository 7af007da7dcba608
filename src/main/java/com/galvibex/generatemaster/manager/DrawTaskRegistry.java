package com.galvibex.generatemaster.manager;

import model.GenerateTask;

import java.util.ArrayList;

/**
 * 生成任务列表
 */
public abstract class DrawTaskRegistry {
	/**
	 * Static lists shared by all callers of this registry.
	 */
	public final static ArrayList<GenerateTask> drawingTasks = new ArrayList<>();
	public final static ArrayList completedTasks = new ArrayList<>();
	
	// 统计正在生成的任务数
	public static int countRunning() {
		// Counts tasks whose running flag is set; an empty list gives 0.
		ArrayList<GenerateTask> list = new ArrayList<>();
		for (GenerateTask task : drawingTasks) {
			if (task.running) {
				list.add(task);
			}
		}
		return list.size();
	}
}
