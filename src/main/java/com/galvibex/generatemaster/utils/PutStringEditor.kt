/*
 * Writes its fixed string under its key into a given preferences editor, and nothing is saved
 * until the caller applies or commits it.
 */
package com.galvibex.generatemaster.utils

import android.content.SharedPreferences

/**
 * @description : put string using edit
 */
class PutStringEditor(
    private val key: String,
    private val value: String
): (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString(key, value)
    }
}
