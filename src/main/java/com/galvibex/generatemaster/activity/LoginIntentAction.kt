/*
 * Opens LoginActivity as a no-argument function object, passing isLast as an extra that decides
 * whether a successful login also starts MainActivity.
 */
package com.galvibex.generatemaster.activity

import android.content.Context
import android.content.Intent

/**
     * Opens LoginActivity.
     */
    internal class LoginIntentAction(
        private val context: Context,
        private val isLast: Boolean
    ) : () -> Unit {
        override fun invoke() {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("isLast", isLast)
            context.startActivity(intent)
        }
    }
