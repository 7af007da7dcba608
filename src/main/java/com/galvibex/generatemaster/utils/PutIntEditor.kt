/*
 * Writes its fixed int under its key into a given preferences editor, and the caller applies or
 * commits it.
 */
package com.galvibex.generatemaster.utils

import android.content.SharedPreferences

class PutIntEditor(
    private val key: String,
    private val value: Int
): (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putInt(key, value)
    }
}
