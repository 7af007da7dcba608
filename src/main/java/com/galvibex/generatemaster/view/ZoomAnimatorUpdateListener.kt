/*
 * Applies one frame of a zoom animation to a ZoomImageView. The animated value is a scale between
 * fromScale and toScale and is turned into a progress from 0 to 1. Each frame starts again from a
 * copy of fromMatrix, rescales it about the viewport centre toward toMatrix's scale, and shifts it
 * by progress times the offset from the centre to focalPoint. The result is stored in
 * supportMatrix and combined with the inverse of the view's baseMatrix before being pushed into
 * the view.
 */
package com.galvibex.generatemaster.view

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.PointF
import matrix.MatrixUtils

class ZoomAnimatorUpdateListener(
    private val fromScale: Float,
    private val toScale: Float,
    private val supportMatrix: Matrix,
    private val fromMatrix: Matrix,
    private val zoomImageView: ZoomImageView,
    private val toMatrix: Matrix,
    private val focalPoint: PointF
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Example: fromScale 1, toScale 3 and a value of 2 give a progress of 0.5.
        val animValue = animation.animatedValue as Float
        // 收缩缩放进度
        val scaleProgress = (animValue - fromScale) / (toScale - fromScale)
        // 当前视图中点
        val viewportCenter = zoomImageView.center
        val viewportCenterX = viewportCenter.x
        val viewportCenterY = viewportCenter.y
        // 聚焦点
        val focalPointX = focalPoint.x
        val focalPointY = focalPoint.y
        // 初始矩阵
        val startMatrix = fromMatrix
        // 目标矩阵
        val endMatrix = toMatrix
        // 根据收缩缩放进度，计算当前矩阵
        val currentMatrix = Matrix(startMatrix).let {
            // Skipped when both matrices already have the same scale, so only the translation
            // below changes.
            if (MatrixUtils.getScale(startMatrix) != MatrixUtils.getScale(endMatrix)) {
                val scaleStart = MatrixUtils.getScale(startMatrix)
                val scaleEnd = MatrixUtils.getScale(endMatrix)
                val scale = scaleStart + scaleProgress * (scaleEnd - scaleStart)
                // Dividing by the copy's own scale gives the factor that lands on scale, e.g.
                // start 1, end 3, progress 0.5 gives scale 2 and factor 2.
                val endScale = scale / MatrixUtils.getScale(it)
                val values = MatrixUtils.tempValues
                it.getValues(values)
                // The Y factor is taken against the raw MSCALE_Y entry rather than
                // MatrixUtils.getScale.
                val postScaleY = scale / values[Matrix.MSCALE_Y]
                it.postScale(
                    endScale,
                    postScaleY,
                    viewportCenterX,
                    viewportCenterY
                )
            }
            // The shift grows linearly with progress: at 1 the full offset from the viewport
            // centre to focalPoint is applied.
            it.postTranslate(
                scaleProgress * (focalPointX - viewportCenterX - 0),
                scaleProgress * (focalPointY - viewportCenterY - 0)
            )
            it
        }
        // 将补间矩阵产物应用到当前显示图像
        supportMatrix.run {
            set(currentMatrix)
            val matrix = zoomImageView.tempMatrix
            matrix.reset()
            // The matrix handed to the view is currentMatrix combined with the inverse of
            // baseMatrix, so the view's support matrix holds only the change relative to its base.
            zoomImageView.baseMatrix.invert(matrix)
            matrix.postConcat(this)
            zoomImageView.supportMatrix.set(matrix)
            zoomImageView.updateMatrix(true)
        }
    }
}
