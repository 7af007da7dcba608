/*
 * Shared function object that inflates DialogVipDetentionLayoutBinding from a LayoutInflater,
 * usable as a (LayoutInflater) -> Any? argument.
 */
package com.galvibex.generatemaster.dialog

import android.view.LayoutInflater
import com.galvibex.generatemaster.databinding.DialogVipDetentionLayoutBinding
import kotlin.jvm.internal.FunctionReferenceImpl

internal object VipDetentionInflater : FunctionReferenceImpl(
    1,
    DialogVipDetentionLayoutBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;)Lcom/galvibex/generatemaster/databinding/DialogVipDetentionLayoutBinding;",
    0
), (LayoutInflater) -> Any? {
    /**
     * Returns the concrete binding, so callers can cast the Any? result back to it.
     */
    override fun invoke(p1: LayoutInflater): DialogVipDetentionLayoutBinding {
        return DialogVipDetentionLayoutBinding.inflate(p1)
    }
}
