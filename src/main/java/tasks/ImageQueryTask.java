package tasks;

import com.galvibex.generatemaster.manager.room.RoomParentManger;
import com.galvibex.generatemaster.manager.room.RoomQueryHelper;

import kotlin.jvm.functions.Function2;

/**
 * Run on a worker thread by the picture preview: loads the finished drawings around id (up to 4
 * before and 4 after) and hands the list and the index of id in it to callBack on the main thread.
 * kind is the number the preview passes (6); it does not change the query.
 */
public final class ImageQueryTask implements Runnable {
    public final RoomParentManger roomBase;
    public final int id;
    public final Function2 callBack;
    public final int kind;

    public ImageQueryTask(RoomParentManger roomBase, int id, Function2 callBack, int kind) {
        this.roomBase = roomBase;
        this.id = id;
        this.callBack = callBack;
        this.kind = kind;
    }

    @Override
    public void run() {
        RoomQueryHelper.queryIdToList(roomBase, id, callBack);
    }
}
