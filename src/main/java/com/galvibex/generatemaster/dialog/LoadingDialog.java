/*
 * Shows a dimmed modal with a Lottie loading animation whose playback follows the dialog's
 * visibility. show starts the animation after the window is up. dismiss stops and clears the
 * animation before the window closes.
 */
package com.galvibex.generatemaster.dialog;

import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.galvibex.generatemaster.databinding.LoadingLayoutBinding;
import com.galvibex.generatemaster.root.RootDialog;

public final class LoadingDialog extends RootDialog {
    public LoadingDialog(FragmentActivity fragmentActivity) {
        super(fragmentActivity, LoadingInflater.INSTANCE);
        new Handler(Looper.getMainLooper());
    }

    @Override
    public final void dismiss() {
        ((LoadingLayoutBinding) getBinding()).lottieAnimationView.cancelAnimation();
        ((LoadingLayoutBinding) getBinding()).lottieAnimationView.clearAnimation();
        super.dismiss();
    }

    @Override
    public final void initView() {
        ((LoadingLayoutBinding) getBinding()).lottieAnimationView.setLayerType(1, null);
        Window window = getWindow();
        // The dim amount ranges from 0 to 1, and 0.4 leaves the screen behind partly visible.
        window.setDimAmount(0.4f);
    }

    @Override
    public final void show() {
        super.show();
        ((LoadingLayoutBinding) getBinding()).lottieAnimationView.playAnimation();
    }
}
