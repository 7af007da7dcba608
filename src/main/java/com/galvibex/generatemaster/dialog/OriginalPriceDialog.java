/*
 * Shows an original-price panel centred at full width. Each show posts OriginalPriceShrinkRunnable
 * on a main-looper handler 800 ms later. offsetX, offsetY and product are public state for other
 * classes to fill; DialogAnimatorListener's action 0 is the one that casts to this class.
 */
package com.galvibex.generatemaster.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import com.galvibex.generatemaster.bean.ProductListBean;
import com.galvibex.generatemaster.root.RootDialog;

public final class OriginalPriceDialog extends RootDialog {
    public static final int DEFAULT_FLAG = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public float offsetX;
    public float offsetY;
    public ProductListBean product;

    public OriginalPriceDialog(Context context) {
        super(context, OriginalPriceInflater.INSTANCE);
    }

    @Override
    public final void initView() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = -1;
        attributes.height = -2;
        window.setAttributes(attributes);
        window.setGravity(17);
    }

    @Override
    public final void show() {
        super.show();
        // The delay is counted from after super.show returns, so the panel stays up about 800 ms
        // before the runnable runs.
        this.handler.postDelayed(new OriginalPriceShrinkRunnable(this), 800L);
    }
}
