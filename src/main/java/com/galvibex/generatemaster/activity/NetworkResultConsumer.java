/*
 * Handles the success value of two network requests, with kind choosing the screen and the payload
 * type. Kind 0 takes a Response for a PlayVideoActivity and, on success, saves a new video task
 * record through the room manager on a background thread. Any other kind takes an IllegalBean for
 * a SoulCompanionInfoActivity and sends the pending message text with a flag set from the
 * sensitivity result.
 */
package com.galvibex.generatemaster.activity;

import android.widget.Toast;

import com.galvibex.generatemaster.bean.IllegalBean;
import com.galvibex.generatemaster.bean.TucsonVideoBean;
import com.galvibex.generatemaster.httpnet.Response;
import com.galvibex.generatemaster.manager.room.RoomParentManger;
import com.galvibex.generatemaster.manager.room.VideoBeanTask;
import com.galvibex.generatemaster.root.RootActivity;

import io.reactivex.rxjava3.functions.Consumer;
import com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean;

public final class NetworkResultConsumer implements Consumer {
    public final int kind;
    public final RootActivity activity;
    /**
     * Kind 0 needs the original TucsonVideoDaoBean, which goes to the save callback, and other
     * kinds need the message String to send.
     */
    public final Object payload;

    public NetworkResultConsumer(RootActivity rootActivity, Object obj, int i2) {
        this.kind = i2;
        this.activity = rootActivity;
        this.payload = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                TucsonVideoDaoBean generateTask = (TucsonVideoDaoBean) this.payload;
                final PlayVideoActivity playVideoActivity = (PlayVideoActivity) this.activity;
                Response response = (Response) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                new com.google.gson.Gson().toJson(response);
                // Only code 1 counts as success; any other code shows the server's msg as a short
                // toast and saves nothing.
                if (response.code == 1) {
                    // The stored record is new and carries only the assignId from the result and
                    // the current time in milliseconds, while the original payload reaches the
                    // callback instead.
                    TucsonVideoDaoBean generateTask2 = new TucsonVideoDaoBean();
                    Object obj2 = response.result;
                    generateTask2.assignId = ((TucsonVideoBean) obj2).getAssignId();
                    generateTask2.saveTime = System.currentTimeMillis();
                    PlayVideoActivity.SetNetWorkCallback setNetWorkCallback = new PlayVideoActivity.SetNetWorkCallback(playVideoActivity, generateTask);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playVideoActivity, "context");
                    RoomParentManger b = RoomParentManger.Companion.getInstance(playVideoActivity);
                    // VideoBeanTask runs on a new plain thread with 0 as its last argument, and
                    // SetNetWorkCallback receives its outcome.
                    new Thread(new VideoBeanTask(b, generateTask2, setNetWorkCallback, 0)).start();
                } else {
                    Toast.makeText(playVideoActivity, response.msg, 0).show();
                }
                return;
            }
            default: {
                final SoulCompanionInfoActivity soulCompanionInfoActivity = (SoulCompanionInfoActivity) this.activity;
                final IllegalBean illegalBean = (IllegalBean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(illegalBean, "it");
                // Only isSensitive equal to 0 sends the message with the flag false; any other
                // value, such as 1 or -1, sends it with the flag true.
                if (illegalBean.isSensitive == 0) {
                    SoulCompanionInfoActivity.sendMessage(soulCompanionInfoActivity, (String) this.payload, false);
                    return;
                } else {
                    SoulCompanionInfoActivity.sendMessage(soulCompanionInfoActivity, (String) this.payload, true);
                    return;
                }
            }
        }
    }
}
