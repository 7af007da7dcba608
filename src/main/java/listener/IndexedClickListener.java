package listener;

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
                DialogAnimatorListener.shrinkTowards(packetDialog, packetDialog.startX, packetDialog.startY, 1);
                return;
            }
        }
    }
}
