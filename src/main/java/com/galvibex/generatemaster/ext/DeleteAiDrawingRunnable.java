/*
 * Runnable that leaves delete mode on the AI drawing screen: it hides the main activity's delete
 * view and posts a RefreshAIDrawing event on the default EventBus.
 */
package com.galvibex.generatemaster.ext;

import com.galvibex.generatemaster.activity.MainActivity;
import com.galvibex.generatemaster.bean.RefreshAIDrawing;
import com.galvibex.generatemaster.databinding.ActivityMainBinding;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteAiDrawingRunnable implements Runnable {
    public final MainActivity activity;

    public DeleteAiDrawingRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        // Hiding the view (8 is GONE) comes before the post, so subscribers handling
        // RefreshAIDrawing with value 1 see the view already gone.
        Intrinsics.checkNotNullParameter(mainActivity, "$this_getDeleteAiDrawing");
        ((ActivityMainBinding) mainActivity.getBinding()).idAiDrawingDeleteView.setVisibility(8);
        EventBus.getDefault().post(new RefreshAIDrawing(1));
    }
}
