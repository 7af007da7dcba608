package matrix

import android.graphics.Matrix
import kotlin.math.sqrt

/**
 * Matrix helpers of the zoomable picture view.
 */
object MatrixUtils {

    /** Scratch array for Matrix.getValues; shared, so use it on the main thread only. */
    @JvmField
    val tempValues = FloatArray(9)

    /** The scale a matrix applies along x (rotation included). */
    @JvmStatic
    fun getScale(matrix: Matrix): Float {
        matrix.getValues(tempValues)
        val scaleX = tempValues[Matrix.MSCALE_X]
        val skewY = tempValues[Matrix.MSKEW_Y]
        return sqrt(scaleX * scaleX + skewY * skewY)
    }
}
