package com.galvibex.generatemaster.ext

import com.galvibex.generatemaster.fragment.AIDrawingFragment

/**
 * scrollToLastItem posts this 100 ms after its first jump, so the drawing list lands on
 * [position] even when rows were still being laid out the first time.
 */
class ScrollToPositionRunnable(
    private val fragment: AIDrawingFragment,
    private val position: Int
) : Runnable {
    override fun run() {
        fragment.binding.drawListView.scrollToPosition(position)
    }
}
