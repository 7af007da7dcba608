/*
 * Applies each ValueAnimator frame to one of four view types, and an integer kind fixes how target
 * is cast. Kinds 0 to 2 copy the animated Float into a DefaultTimeBar, into an alpha, or into a
 * percentage label. Any other kind advances a RollingTextView: it recomputes each column's
 * character, scroll offset and width from the animation fraction, then calls view.d() and
 * invalidate().
 */
package app.ui.animation

import android.animation.ValueAnimator
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.galvibex.generatemaster.view.NumberTextView
import com.yy.mobile.rollingtextview.RollingTextView
import rolling.ColumnProgress

class ViewAnimationUpdater(
    val target: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val bar = target as DefaultTimeBar
                // The Float is written straight into the bar's F field, and invalidate is then
                // called with bar.a.
                bar.F = animation.animatedValue as Float
                bar.invalidate(bar.a)
            }
            1 -> {
                val delegate = target as com.google.android.material.textfield.h_2
                delegate.d.setAlpha(animation.animatedValue as Float)
            }
            2 -> {
                val view = target as NumberTextView
                // The Float is truncated toward zero, so 42.9 shows as 42%.
                view.percent = (animation.animatedValue as Float).toInt()
                view.text = "${view.percent}%"
            }
            else -> {
                val view = target as RollingTextView
                val animatedFraction = animation.animatedFraction
                val manager = view.e
                var previous = ColumnProgress(0, 0.0, animatedFraction.toDouble(), '\u0000', 0.0f)
                val columns = manager.columns
                if (!columns.isEmpty()) {
                    // Columns are updated from last to first, each one using the progress left by the previous one
                    val iterator = columns.listIterator(columns.size)
                    while (iterator.hasPrevious()) {
                        val columnIndex = iterator.previousIndex()
                        val column = iterator.previous()
                        val charList = manager.charLists[columnIndex]
                        // Each column reads progress from previous, which is replaced at the end
                        // of the loop body.
                        val progress = previous.progress
                        // With 11 characters and progress 0.37, position is 3.7, so charIndex is 3
                        // and fraction is 0.7.
                        val position = (charList.size - 1).toDouble() * progress
                        var charIndex = position.toInt()
                        val fraction = position - charIndex
                        val offsetPercentage = if (fraction >= 0.0) {
                            fraction * 1.0 - 0.0
                        } else {
                            0.0
                        }
                        // previousWidth is saved only when the column moves to a new character, so
                        // the width blend below starts from the width the column had when it left
                        // its old index.
                        if (column.index != charIndex) {
                            column.previousWidth = column.currentWidth
                        }
                        column.index = charIndex
                        val chars = column.chars
                        column.currentChar = chars[charIndex]
                        val edgeOffset = (1.0 - progress) * 0.0
                        val direction = column.direction
                        val owner = column.manager
                        // Orientation 0 scrolls by the column's current width, any other
                        // orientation scrolls by the owner's text height, and direction.value then
                        // scales the distance.
                        val distance = if (direction.orientation == 0) {
                            column.currentWidth * offsetPercentage
                        } else {
                            owner.textHeight * offsetPercentage
                        }
                        column.offset = distance * direction.value + edgeOffset
                        val paint = column.paint
                        // Past halfway, the width target is the next character, clamped to the
                        // last one; in the example, a fraction of 0.7 uses chars[4].
                        var width = if (offsetPercentage <= 0.5) {
                            owner.charWidth(column.currentChar, paint)
                        } else {
                            charIndex++
                            owner.charWidth(chars[Math.min(charIndex, chars.lastIndex)], paint)
                        }
                        // With a nonzero fraction, the width blends linearly: a previous width of
                        // 20, a target of 30 and a fraction of 0.7 give 27.
                        if (!(offsetPercentage <= 0.0)) {
                            val previousWidth = column.previousWidth
                            width = ((width - previousWidth) * offsetPercentage + previousWidth).toFloat()
                        }
                        column.currentWidth = width
                        previous = ColumnProgress(column.index, offsetPercentage, progress, column.currentChar, width)
                    }
                }
                // These two calls run after all columns are updated, and also when there are no
                // columns.
                view.d()
                view.invalidate()
            }
        }
    }
}
