/*
 * Shows a HotVideoDialog for a tapped hot prompt. Its onConfirm runs TucsonHotPromptAction, which
 * copies that prompt into the form.
 */
package com.galvibex.generatemaster.fragment

import android.content.Context
import com.galvibex.generatemaster.bean.PromptImageBean
import com.galvibex.generatemaster.dialog.HotVideoDialog

class TucsonHotRecyclerCallback(
    private val context: Context,
    private val fragment: TucsonVideoFragment
) : (PromptImageBean) -> Unit {

    override fun invoke(it: PromptImageBean) {
        val dialog = HotVideoDialog(context)
        dialog.promptImage = it
        dialog.onConfirm = TucsonHotPromptAction(fragment, context, it)
        dialog.show()
    }
}
