package com.galvibex.generatemaster.ext;

import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean;
import com.galvibex.generatemaster.manager.room.RoomParentManger;

/**
 * Writes a drawing row back after its type, image or id changed, on the thread it is run on (the
 * drawing page and its row-update runnables start it on a new thread and do not wait for it).
 */
public final class DrawingUpdateTask implements Runnable {
    public final RoomParentManger database;
    public final AiDrawingItemBean bean;

    public DrawingUpdateTask(RoomParentManger database, AiDrawingItemBean bean) {
        this.database = database;
        this.bean = bean;
    }

    @Override
    public void run() {
        // A failed update is dropped, as in DrawingBeanWriteTask: the row on screen keeps its new
        // state either way.
        try {
            database.drawingDao().updateItem(bean);
        } catch (Exception exception) {
            exception.getMessage();
        }
    }
}
