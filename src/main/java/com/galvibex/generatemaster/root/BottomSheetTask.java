/*
 * Expands the bottom sheet of a RootBottomDialog, and mode chooses whether the user may hide it
 * afterwards: 0 makes the sheet hideable, and any other value prevents hiding. It looks up the
 * Material design_bottom_sheet view inside the dialog, so it can only succeed once the dialog's
 * content has been created.
 */
package com.galvibex.generatemaster.root;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetTask implements Runnable {

    public final RootBottomDialog activity;
    public final int mode;

    public BottomSheetTask(RootBottomDialog rootBottomDialog, int i) {
        this.mode = i;
        this.activity = rootBottomDialog;
    }

    @Override
    public final void run() {
        int i = this.mode;
        AppCompatDialog rootBottomDialog = this.activity;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(rootBottomDialog, "this$0");
                // Intrinsics.checkNotNull throws if the dialog holds no such view, rather than
                // silently skipping the step.
                View sheetView = rootBottomDialog.findViewById(R.id.design_bottom_sheet);
                Intrinsics.checkNotNull(sheetView);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(sheetView);
                Intrinsics.checkNotNullExpressionValue(behavior, "from(...)");
                // Hideable allows the sheet to reach the hidden state by swipe or state change,
                // and STATE_EXPANDED opens it fully at once.
                behavior.setHideable(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(rootBottomDialog, "this$0");
                View sheetView = rootBottomDialog.findViewById(R.id.design_bottom_sheet);
                Intrinsics.checkNotNull(sheetView);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(sheetView);
                Intrinsics.checkNotNullExpressionValue(behavior, "from(...)");
                // Not hideable, so the sheet opens fully and cannot be moved to the hidden state.
                behavior.setHideable(false);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            }
        }
    }
}
