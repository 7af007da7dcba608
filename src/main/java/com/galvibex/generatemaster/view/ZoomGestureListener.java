/*
 * Turns touch gestures into changes on a ZoomImageView by editing its shared transformMatrix and
 * scroller. Drags and pinches post a translate or scale onto transformMatrix and then call
 * updateMatrix(false). Double taps hand a start and target scale to animateScale. Flings load the
 * scroller and currentX/currentY before startFling. Single taps and long presses both go to the
 * view's tap listener.
 */
package com.galvibex.generatemaster.view;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;

import matrix.MatrixUtils;

public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final ZoomImageView zoomView;

    public ZoomGestureListener(ZoomImageView zoomview) {
        this.zoomView = zoomview;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        if (this.zoomView.getViewTapListener() != null) this.zoomView.getViewTapListener().onClick(this.zoomView);
        return super.onSingleTapConfirmed(motionEvent);
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        super.onLongPress(motionEvent);
        if (this.zoomView.getViewTapListener() != null) this.zoomView.getViewTapListener().onClick(this.zoomView);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // With medium 1.75 and max 3, a scale of 1.0 goes to 1.75, 2.0 goes to 3, and 3 or more
        // drops to min; the tap point is the zoom focus.
        float scale = MatrixUtils.getScale(this.zoomView.transformMatrix);
        // Cycle the zoom level: medium, then max, then back to min
        this.zoomView.animateScale(scale, scale < this.zoomView.mediumScale ? this.zoomView.mediumScale : scale < this.zoomView.maxScale ? this.zoomView.maxScale : this.zoomView.minScale, e.getX(), e.getY());
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        if (motionEvent != null && this.zoomView.allowParentInterceptOnEdge && !this.zoomView.scaleDetector.isInProgress() && this.zoomView.pointerCount < 2) {
            Edge edge = this.zoomView.scrollEdge;
            // distanceX is the previous x minus the current x, so -distanceX >= 1 means the finger
            // moved right; at the left edge that pull, or the mirror case at the right edge, lets
            // the parent intercept again, but only for a one-finger drag outside a pinch.
            if (edge == Edge.EDGE_BOTH || ((edge == Edge.EDGE_LEFT && -distanceX >= 1.0f) || (edge == Edge.EDGE_RIGHT && -distanceX <= -1.0f))) {
                ViewParent parent = this.zoomView.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        if (motionEvent != null) {
            // Negating the distances moves the image along with the finger.
            this.zoomView.transformMatrix.postTranslate(-distanceX, -distanceY);
            this.zoomView.updateMatrix(false);
        }
        return super.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        ZoomImageView zoomImageView = this.zoomView;
        Matrix matrix = zoomImageView.getImageMatrix();
        RectF displayRect = zoomImageView.getDisplayRect(matrix);
        if (displayRect != null) {
            // Scroller positions are negated display-rect offsets; an axis gets a 0-to-overflow
            // range only when the image is larger than the view, else both bounds equal the start.
            // Example: image 2000 wide, view 1000, left -300 gives start 300, range 0 to 1000.
            int round = Math.round(-displayRect.left);
            int minX = zoomImageView.getWidth() < displayRect.width() ? 0 : round;
            int right = zoomImageView.getWidth() < displayRect.width() ? Math.round(displayRect.width() - zoomImageView.getWidth()) : round;
            int round2 = Math.round(-displayRect.top);
            int minY = zoomImageView.getHeight() < displayRect.height() ? 0 : round2;
            int height = zoomImageView.getHeight() < displayRect.height() ? Math.round(displayRect.height() - zoomImageView.getHeight()) : round2;
            zoomImageView.currentX = round;
            zoomImageView.currentY = round2;
            if (round != right || round2 != height) {
                zoomImageView.scroller.fling(round, round2, -(int) velocityX, -(int) velocityY, minX, right, minY, height, 0, 0);
                AnimationUtils.currentAnimationTimeMillis();
                zoomImageView.startFling();
            }
        }
        return super.onFling(motionEvent, motionEvent2, velocityX, velocityY);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        Matrix d2 = this.zoomView.transformMatrix;
        float l10 = MatrixUtils.getScale(d2);
        float scaleFactor = detector.getScaleFactor();
        // Blocks zooming in at or above maxScale and out at or below minScale times minScaleRatio;
        // with min 1 and ratio 0.8, shrinking halts at 0.8. Each factor is relative to the last
        // event, so posting it every event compounds.
        if (!((l10 >= this.zoomView.maxScale && scaleFactor > 1.0f) || (l10 <= this.zoomView.minScale * this.zoomView.minScaleRatio && scaleFactor < 1.0f))) {
            d2.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            this.zoomView.updateMatrix(false);
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
