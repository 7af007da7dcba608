/*
 * Shared function object that builds LogoutOutDialogLayoutBinding from a LayoutInflater, usable as
 * a (LayoutInflater) -> Any? argument.
 */
package com.galvibex.generatemaster.dialog

import android.view.LayoutInflater
import com.galvibex.generatemaster.databinding.LogoutOutDialogLayoutBinding
import kotlin.jvm.internal.FunctionReferenceImpl

internal object LogOutInflater : FunctionReferenceImpl(
    1,
    LogoutOutDialogLayoutBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;)Lcom/galvibex/generatemaster/databinding/LogoutOutDialogLayoutBinding;",
    0
), (LayoutInflater) -> Any? {
    /**
     * Each call builds a new view; no instance is cached here.
     */
    override fun invoke(p1: LayoutInflater): LogoutOutDialogLayoutBinding {
        return LogoutOutDialogLayoutBinding.inflate(p1)
    }
}
