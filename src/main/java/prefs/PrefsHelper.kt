/*
 * Typed preference reads that take the default as the first argument and pass it to
 * SharedPreferences' own getters, plus an untyped lookup in the user-info preferences.
 */
package prefs

import android.content.SharedPreferences
import com.galvibex.generatemaster.utils.AppUtils

/**
 * Typed reads of the app's preferences (utils.AppUtils.getUserInfoPrefs), default first.
 */
object PrefsHelper {
    @JvmStatic
    fun getInt(default: Int, preferences: SharedPreferences, key: String): Int =
        preferences.getInt(key, default)

    @JvmStatic
    fun getFloat(default: Float, preferences: SharedPreferences, key: String): Float =
        preferences.getFloat(key, default)

    @JvmStatic
    fun getLong(default: Long, preferences: SharedPreferences, key: String): Long =
        preferences.getLong(key, default)

    /**
     * Looks the key up in the map of every stored entry; the result is null when the key is
     * missing, and the caller must cast it.
     */
    @JvmStatic
    fun getValue(key: String): Any? = AppUtils.getUserInfoPrefs().all[key]
}
