/*
 * Rx consumer whose kind selects the behaviour and whose target holds the object it acts on. Kind
 * 0 takes a success Response about a TucsonVideoDaoBean target. Kind 1 reports a request failure
 * on a MainActivity, and any other kind reports one on a SoulCompanionInfoActivity.
 */
package com.galvibex.generatemaster.activity;

import android.widget.Toast;

import com.galvibex.generatemaster.httpnet.Response;
import com.galvibex.generatemaster.root.RootActivity;

import io.reactivex.rxjava3.functions.Consumer;
import com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean;

public final class RequestErrorConsumer implements Consumer {
    public final int kind;
    public final Object target;

    /**
     * Kind 1 only shows a toast, while the default first stops the loading dialog so it does not
     * stay up after a failed request.
     */
    public final void onError(Throwable th) {
        Object obj = this.target;
        switch (this.kind) {
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
                Toast.makeText((MainActivity) obj, "删除失败", 0).show();
                return;
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
                RootActivity rootActivity = (SoulCompanionInfoActivity) obj;
                rootActivity.stopDelayDialog();
                Toast.makeText(rootActivity, "网络请求失败，请稍后重试！", 0).show();
                return;
            }
        }
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Response response = (Response) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "bean");
                new com.google.gson.Gson().toJson(response);
                // Kind 0 only serializes the response and reads assignId from the target task, and
                // it changes no state and shows nothing.
                TucsonVideoDaoBean generateTask = (TucsonVideoDaoBean) this.target;
                int i2 = generateTask.assignId;
                return;
            case 1:
                onError((Throwable) obj);
                return;
            default:
                onError((Throwable) obj);
                return;
        }
    }

    public RequestErrorConsumer(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }
}
