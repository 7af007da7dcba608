/*
 * Shared function object that inflates RefusePermissionDialogLayoutBinding from a LayoutInflater,
 * so it can be passed as a (LayoutInflater) -> Any? argument.
 */
package com.galvibex.generatemaster.dialog

import android.view.LayoutInflater
import com.galvibex.generatemaster.databinding.RefusePermissionDialogLayoutBinding
import kotlin.jvm.internal.FunctionReferenceImpl

internal object RefusePermissionInflater : FunctionReferenceImpl(
    1,
    RefusePermissionDialogLayoutBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;)Lcom/galvibex/generatemaster/databinding/RefusePermissionDialogLayoutBinding;",
    0
), (LayoutInflater) -> Any? {
    /**
     * Returns the concrete binding type, which still meets the Any? result of the function type.
     */
    override fun invoke(p1: LayoutInflater):
            RefusePermissionDialogLayoutBinding {
        return RefusePermissionDialogLayoutBinding.inflate(p1)
    }
}
