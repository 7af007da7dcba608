/*
 * A no-argument function object that, when invoked, opens this app's system details settings page
 * through the given launcher, and does nothing if the launcher is null.
 */
package com.galvibex.generatemaster.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher

class OpenSettingsCallback(
    private val context: Context,
    private val permissLauncher: ActivityResultLauncher<Intent>?
): () -> Unit {
    override fun invoke() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package",context.packageName,null)
        }.run {
            permissLauncher?.launch(this)
        }
    }
}
