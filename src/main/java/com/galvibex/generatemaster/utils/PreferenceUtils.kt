package com.galvibex.generatemaster.utils

import com.galvibex.generatemaster.MasterApp

/**
 * The settings page's version label and sign-out flag.
 */
object PreferenceUtils {

    /** The installed version name, read from the package on first use; "" if it cannot be read. */
    @JvmStatic
    var versionName: String = ""
        get() {
            if (field.isEmpty()) {
                field = try {
                    val app = MasterApp.instance
                    app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
                } catch (e: Exception) {
                    ""
                }
            }
            return field
        }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        AppUtils.putBoolean(key, value)
    }
}
