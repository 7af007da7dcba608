/*
 * Sends the number of selected tasks in DrawTaskRegistry to the host's delete counter. The context
 * must be a MainActivity, or the cast throws.
 */
package com.galvibex.generatemaster.fragment

import android.content.Context
import com.galvibex.generatemaster.activity.MainActivity
import com.galvibex.generatemaster.manager.DrawTaskRegistry

class MyWorksUpdateCountAction (
    private val context: Context
): () -> Unit {

    override fun invoke() {
        val countSelected = DrawTaskRegistry.countSelected()
        (context as MainActivity).updateDeleteCount(countSelected)
    }
}
