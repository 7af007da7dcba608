/*
 * Shared function object that inflates PermissionTipDialogLayoutBinding from a LayoutInflater,
 * usable where a (LayoutInflater) -> Any? is expected.
 */
package com.galvibex.generatemaster.dialog

import android.view.LayoutInflater
import com.galvibex.generatemaster.databinding.PermissionTipDialogLayoutBinding
import kotlin.jvm.internal.FunctionReferenceImpl

internal object PermissionTipInflater : FunctionReferenceImpl(
    1,
    PermissionTipDialogLayoutBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;)Lcom/galvibex/generatemaster/databinding/PermissionTipDialogLayoutBinding;",
    0
), (LayoutInflater) -> Any? {
    /**
     * Each call creates a new binding; the root view has no parent.
     */
    override fun invoke(p1: LayoutInflater): PermissionTipDialogLayoutBinding {
        return PermissionTipDialogLayoutBinding.inflate(p1)
    }
}
