/*
 * Posts a new RefreshMyWorksView event on EventBus's default bus each time it runs, for whatever
 * subscribers are registered.
 */
package com.galvibex.generatemaster.activity;

import com.galvibex.generatemaster.bean.RefreshMyWorksView;

import org.greenrobot.eventbus.EventBus;

public final class RefreshMyWorksRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        EventBus.getDefault().post(new RefreshMyWorksView());
    }
}
