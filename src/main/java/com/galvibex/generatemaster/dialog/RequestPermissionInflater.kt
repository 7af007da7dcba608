/*
 * Shared function object that builds DialogRequestPermissionBinding from a LayoutInflater wherever
 * a (LayoutInflater) -> Any? is expected.
 */
package com.galvibex.generatemaster.dialog

import android.view.LayoutInflater
import com.galvibex.generatemaster.databinding.DialogRequestPermissionBinding
import kotlin.jvm.internal.FunctionReferenceImpl

internal object RequestPermissionInflater : FunctionReferenceImpl(
    1,
    DialogRequestPermissionBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;)Lcom/galvibex/generatemaster/databinding/DialogRequestPermissionBinding;",
    0
), (LayoutInflater) -> Any? {
    /**
     * Each call creates a new binding and view with no parent.
     */
    override fun invoke(p1: LayoutInflater): DialogRequestPermissionBinding {
        return DialogRequestPermissionBinding.inflate(p1)
    }
}
