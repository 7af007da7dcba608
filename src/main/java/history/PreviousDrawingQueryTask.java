package history;

import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean;
import com.galvibex.generatemaster.manager.room.RoomParentManger;
import com.galvibex.generatemaster.manager.room.RoomQueryHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Run on a worker thread when the drawing list is scrolled to its top: loads the 20 drawing rows
 * saved before saveTime, oldest first, and hands them to callBack on the main thread.
 */
public final class PreviousDrawingQueryTask implements Runnable {
    public final RoomParentManger roomBase;
    public final long saveTime;
    public final Function1<? super List<AiDrawingItemBean>, Unit> callBack;

    public PreviousDrawingQueryTask(RoomParentManger roomBase, long saveTime, Function1<? super List<AiDrawingItemBean>, Unit> callBack) {
        this.roomBase = roomBase;
        this.saveTime = saveTime;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        RoomQueryHelper.queryDrawingItemsBeforeTime(roomBase, saveTime, callBack);
    }
}
