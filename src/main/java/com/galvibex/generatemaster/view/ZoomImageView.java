package com.galvibex.generatemaster.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.OverScroller;

import androidx.appcompat.widget.AppCompatImageView;

import matrix.MatrixUtils;

/**
 * The picture of a preview page: fitted into the view, then zoomed by pinch or double tap
 * (ZoomGestureListener, ZoomAnimatorUpdateListener), dragged and flung while zoomed, and kept
 * inside the view. At a horizontal edge the drag goes back to the pager.
 */
public class ZoomImageView extends AppCompatImageView {
    public float minScale = 1.0f;
    public float mediumScale = 1.75f;
    public float maxScale = 3.0f;
    /** A pinch may go this far below minScale; lifting the finger springs back to minScale. */
    public float minScaleRatio = 0.8f;
    public boolean allowParentInterceptOnEdge = true;

    /** Fits the picture into the view (fit centre). */
    public final Matrix baseMatrix = new Matrix();
    /** The user's zoom and drag, applied after baseMatrix. */
    public final Matrix transformMatrix = new Matrix();
    /** The same matrix as transformMatrix, under the name the zoom animation uses. */
    public final Matrix supportMatrix = transformMatrix;
    /** Scratch matrix for the zoom animation. */
    public final Matrix tempMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();

    public final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    public final OverScroller scroller;
    public int pointerCount;
    public Edge scrollEdge = Edge.EDGE_BOTH;
    /** Last scroller position of a fling. */
    public int currentX;
    public int currentY;
    private View.OnClickListener viewTapListener;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        ZoomGestureListener listener = new ZoomGestureListener(this);
        scaleDetector = new ScaleGestureDetector(context, listener);
        gestureDetector = new GestureDetector(context, listener);
        scroller = new OverScroller(context);
    }

    public View.OnClickListener getViewTapListener() {
        return viewTapListener;
    }

    public void setViewTapListener(View.OnClickListener listener) {
        viewTapListener = listener;
    }

    /** The centre of the view, the pivot of the zoom animation. */
    public PointF getCenter() {
        return new PointF(getWidth() / 2f, getHeight() / 2f);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    /** A new picture or size starts unzoomed and centred. */
    private void resetMatrix() {
        baseMatrix.reset();
        transformMatrix.reset();
        Drawable drawable = getDrawable();
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        updateMatrix(false);
    }

    private Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(transformMatrix);
        return drawMatrix;
    }

    /** The picture's bounds under matrix, or null without a picture. */
    public RectF getDisplayRect(Matrix matrix) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(displayRect);
        return displayRect;
    }

    /**
     * Keeps the picture inside the view (centred on an axis where it is smaller), notes the reached
     * edges and shows the result. animating is true for frames of the zoom animation; both kinds of
     * change are kept in bounds the same way.
     */
    public void updateMatrix(boolean animating) {
        RectF rect = getDisplayRect(getDrawMatrix());
        if (rect != null) {
            float dx = 0f;
            float dy = 0f;
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2f - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2f - rect.left;
                scrollEdge = Edge.EDGE_BOTH;
            } else if (rect.left >= 0) {
                dx = -rect.left;
                scrollEdge = Edge.EDGE_LEFT;
            } else if (rect.right <= viewWidth) {
                dx = viewWidth - rect.right;
                scrollEdge = Edge.EDGE_RIGHT;
            } else {
                scrollEdge = Edge.EDGE_NONE;
            }
            transformMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(getDrawMatrix());
    }

    /** Animates the zoom from fromScale to toScale (scales of transformMatrix) towards (focusX, focusY). */
    public void animateScale(float fromScale, float toScale, float focusX, float focusY) {
        if (fromScale == toScale || fromScale == 0f) {
            return;
        }
        Matrix fromMatrix = new Matrix(getDrawMatrix());
        Matrix toMatrix = new Matrix(fromMatrix);
        PointF center = getCenter();
        toMatrix.postScale(toScale / fromScale, toScale / fromScale, center.x, center.y);
        ValueAnimator animator = ValueAnimator.ofFloat(fromScale, toScale);
        animator.setDuration(200L);
        animator.addUpdateListener(new ZoomAnimatorUpdateListener(fromScale, toScale, new Matrix(), fromMatrix,
                this, toMatrix, new PointF(focusX, focusY)));
        animator.start();
    }

    /** Moves the picture along the fling that ZoomGestureListener started on scroller. */
    public void startFling() {
        postOnAnimation(new Runnable() {
            @Override
            public void run() {
                if (scroller.isFinished() || !scroller.computeScrollOffset()) {
                    return;
                }
                int newX = scroller.getCurrX();
                int newY = scroller.getCurrY();
                transformMatrix.postTranslate(currentX - newX, currentY - newY);
                updateMatrix(false);
                currentX = newX;
                currentY = newY;
                postOnAnimation(this);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        pointerCount = event.getPointerCount();
        int action = event.getActionMasked();
        ViewParent parent = getParent();
        if (action == MotionEvent.ACTION_DOWN) {
            // The pager gets the touch back only through ZoomGestureListener at an edge.
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            scroller.forceFinished(true);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            float scale = MatrixUtils.getScale(transformMatrix);
            if (scale < minScale) {
                PointF center = getCenter();
                animateScale(scale, minScale, center.x, center.y);
            }
        }
        return true;
    }
}
