/*
 * Builds an intent for this app's system details settings page and launches it through the
 * activity's result launcher; nothing opens while that launcher is still null.
 */
package com.galvibex.generatemaster.activity

import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
     * 打开应用详情设置页，去开启应用权限
     */
class OpenAppSettingsAction(val activity: PermissionActivity) : () -> Unit {
    override fun invoke() {
        // 1. 创建打开应用详情的 Intent
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        // 2. 通过 launcher 启动它，而不是直接 startActivity
        activity.permissionLauncher?.launch(intent)
    }
}
