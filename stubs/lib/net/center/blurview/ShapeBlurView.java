// Stand-in for the ShapeBlurView library (net.center.blurview), written from the app's callers,
// because ShapeBlurView is not on Maven Central.
package net.center.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/** Stands for a blur over what lies below it: it draws a translucent dark fill instead. */
public class ShapeBlurView extends View {
    public ShapeBlurView(Context context) {
        super(context);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0x66000000); // 40% black
    }
}
