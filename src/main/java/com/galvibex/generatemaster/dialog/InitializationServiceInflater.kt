/*
 * Shared function object that builds DialogServiceInitializationBinding from a LayoutInflater, for
 * code that accepts a (LayoutInflater) -> Any? parameter.
 */
package com.galvibex.generatemaster.dialog

import android.view.LayoutInflater
import com.galvibex.generatemaster.databinding.DialogServiceInitializationBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and the JVM signature here must match the inflate call below.
 */
internal object InitializationServiceInflater : FunctionReferenceImpl(
    1,
    DialogServiceInitializationBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;)Lcom/galvibex/generatemaster/databinding/DialogServiceInitializationBinding;",
    0
), (LayoutInflater) -> Any? {
    override fun invoke(p1: LayoutInflater): DialogServiceInitializationBinding {
        return DialogServiceInitializationBinding.inflate(p1)
    }
}
