/*
 * Opens PlayVideoActivity for a tapped work, passing the whole task as Gson JSON under the "items"
 * extra.
 */
package com.galvibex.generatemaster.fragment

import android.content.Context
import android.content.Intent
import com.galvibex.generatemaster.activity.PlayVideoActivity
import com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean as GenerateTask

class MyWorksPlayCallback(
    private val context: Context
) : (GenerateTask) -> Unit {

    override fun invoke(it: GenerateTask) {
        context.startActivity(Intent(context, PlayVideoActivity::class.java).apply {
            putExtra("items", com.google.gson.Gson().toJson(it))
        })
    }
}
