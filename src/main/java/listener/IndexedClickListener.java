package listener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.galvibex.generatemaster.dialog.DialogAnimatorListener;
import com.galvibex.generatemaster.dialog.InitializationNoNetDialog;
import com.galvibex.generatemaster.dialog.InitializationServiceDialog;
import com.galvibex.generatemaster.dialog.RedPacketPriceDialog;
import com.galvibex.generatemaster.root.RootDialog;

/**
 * Button click of a dialog, built with the dialog and an index: 6 closes InitializationNoNetDialog
 * and runs its onConfirm (MainActivity tries the initialization again), 7 runs
 * InitializationServiceDialog's onConfirm (the customer-service chat) and leaves the dialog up,
 * since the app cannot go on without a user id, and any other value flies RedPacketPriceDialog
 * towards its startX/startY point while it shrinks, then DialogAnimatorListener dismisses it.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final RootDialog dialog;
    public final int index;

    public IndexedClickListener(RootDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 6: {
                InitializationNoNetDialog noNetDialog = (InitializationNoNetDialog) dialog;
                noNetDialog.dismiss();
                noNetDialog.onConfirm.invoke();
                return;
            }
            case 7: {
                InitializationServiceDialog serviceDialog = (InitializationServiceDialog) dialog;
                serviceDialog.onConfirm.invoke();
                return;
            }
            default: {
                RedPacketPriceDialog packetDialog = (RedPacketPriceDialog) dialog;
                View content = packetDialog.getWindow().getDecorView();
                // startX/startY are offsets from the screen centre, where the dialog sits.
                AnimatorSet set = new AnimatorSet();
                set.playTogether(
                        ObjectAnimator.ofFloat(content, "translationX", 0f, packetDialog.startX),
                        ObjectAnimator.ofFloat(content, "translationY", 0f, packetDialog.startY),
                        ObjectAnimator.ofFloat(content, "scaleX", 1f, 0f),
                        ObjectAnimator.ofFloat(content, "scaleY", 1f, 0f));
                set.setDuration(500L);
                set.addListener(new DialogAnimatorListener(packetDialog, 1));
                set.start();
                return;
            }
        }
    }
}
