/*
 * Writes its fixed boolean under its key into a given preferences editor, and the caller applies
 * or commits it.
 */
package com.galvibex.generatemaster.utils

import android.content.SharedPreferences

class PutBooleanEditor(
    private val key: String,
    private val value: Boolean
): (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putBoolean(key, value)
    }
}
