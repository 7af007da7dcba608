/*
 * A FrameLayout that clips its children to a rounded rectangle. The four corner radii come from
 * XML (one android:radius for all, or per-corner values) or from setRadius/setCornerRadii. The
 * radii array keeps an x and a y radius per corner, clockwise from top-left, as Path.addRoundRect
 * expects. The clip path is built from the view size in onSizeChanged, or at once in
 * setCornerRadii if layout has already happened. dispatchDraw applies the path before the children
 * draw, and with no positive radius no clip is made.
 */
package com.galvibex.generatemaster.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvibex.generatemaster.R;

/**
 * Description：按圆角裁剪子View的FrameLayout
 */
public class ShadowCardView extends FrameLayout {

    public RectF mSourceRect;
    public Path mClipPath;
    /**
     * True when at least one corner radius is positive; it gates both building the path and
     * clipping.
     */
    public boolean mClipBackground;
    public final float[] radii = new float[8];

    public ShadowCardView(@NonNull Context context) {
        this(context, null);
    }

    //设置左上 右上 右下 左下弧度
    public final void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        // Only positive values turn clipping on. (0, 0, 8, 0) rounds just the bottom-right corner,
        // while all zeros or negatives switch clipping off and leave any old path unused.
        mClipBackground = topLeft > 0 || topRight > 0 || bottomRight > 0 || bottomLeft > 0;
        if (mClipBackground) {
            // The path's outline is filled in onSizeChanged, or here at once if already laid out.
            mSourceRect = new RectF();
            mClipPath = new Path();
            // Before layout getWidth and getHeight are 0, so the path stays empty until
            // onSizeChanged gives it a real size.
            if (isLaidOut()) {
                mSourceRect.set(0, 0, getWidth(), getHeight());
                mClipPath.addRoundRect(mSourceRect, radii, Path.Direction.CW);
            }
        }
        if (isLaidOut()){
            invalidate();
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // The clip is set before super.dispatchDraw, so every child is drawn inside the rounded
        // outline. Drawing transparent with drawColor's default SRC_OVER mode leaves the pixels
        // unchanged.
        if (mClipBackground && mClipBackground && mClipPath != null) {
            canvas.clipPath(mClipPath);
            int color = Color.TRANSPARENT;
            canvas.drawColor(color);
        }
        super.dispatchDraw(canvas);
    }

    public ShadowCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //读取圆角属性
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShadowCardView);
        getPaddingLeft();
        getPaddingRight();
        getPaddingRight();
        getPaddingRight();

        if (array != null) {
            // A positive android:radius wins, and the per-corner attributes are read only when it
            // is absent or 0. With radius=8dp and topLeftRadius=20dp, all four corners get 8dp.
            float v = array.getDimension(R.styleable.ShadowCardView_android_radius, 0);
            if (v > 0) {
                setRadius(v);
            } else {
                float tl = array.getDimension(R.styleable.ShadowCardView_android_topLeftRadius, 0);
                float tr = array.getDimension(R.styleable.ShadowCardView_android_topRightRadius, 0);
                float br = array.getDimension(R.styleable.ShadowCardView_android_bottomRightRadius, 0);
                float bl = array.getDimension(R.styleable.ShadowCardView_android_bottomLeftRadius, 0);
                setCornerRadii(tl, tr, br, bl);
            }
            // The TypedArray is recycled after the last read and is not touched afterwards.
            array.recycle();
        }
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        // Each value goes int → float → int, which gives back the same int, so FrameLayout gets
        // the padding unchanged.
        super.setPadding((int) (float) left, (int) (float) top, (int) (float) right, (int) (float) bottom);

    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mClipBackground) {
            if (mSourceRect == null) {
                mSourceRect = new RectF();
            }
            if (mClipPath == null) {
                mClipPath = new Path();
            }
            //view实际大小
            mSourceRect.left = 0;
            mSourceRect.top = 0;
            mSourceRect.right = w;
            mSourceRect.bottom = h;
            if (mClipBackground) {
                //刷新轮廓
                if (!mClipPath.isEmpty()) {
                    mClipPath.reset();
                }
                mClipPath.addRoundRect(mSourceRect, radii, Path.Direction.CW);
            }
        }
    }

    /**
     * set the same rounded corner radius for all four corners
     *
     * @param radius corner radius in pixel
     */
    public void setRadius(float radius) {
        // Equal radii for all four corners; 0 turns clipping off through setCornerRadii.
        setCornerRadii(radius,radius,radius,radius);
    }
}
