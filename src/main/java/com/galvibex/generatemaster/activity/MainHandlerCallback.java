/*
 * Accepts every message given to a Handler. It requires a non-null message and returns true,
 * marking the message as handled, with no other effect.
 */
package com.galvibex.generatemaster.activity;

import android.os.Handler;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

public final class MainHandlerCallback implements Handler.Callback {
    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        int i = MainActivity.DEFAULT_TAB;
        Intrinsics.checkNotNullParameter(message, "msg");
        return true;
    }
}
