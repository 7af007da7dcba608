/*
 * Shared function object that inflates DialogNoNetInitializationBinding from a LayoutInflater, so
 * it can be passed wherever a (LayoutInflater) -> Any? is expected.
 */
package com.galvibex.generatemaster.dialog

import android.view.LayoutInflater
import com.galvibex.generatemaster.databinding.DialogNoNetInitializationBinding
import kotlin.jvm.internal.FunctionReferenceImpl

internal object InitializationNoNetInflater : FunctionReferenceImpl(
    1,
    DialogNoNetInitializationBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;)Lcom/galvibex/generatemaster/databinding/DialogNoNetInitializationBinding;",
    0
), (LayoutInflater) -> Any? {
    /**
     * Each call builds a new binding and view.
     */
    override fun invoke(p1: LayoutInflater): DialogNoNetInitializationBinding {
        return DialogNoNetInitializationBinding.inflate(p1)
    }
}
