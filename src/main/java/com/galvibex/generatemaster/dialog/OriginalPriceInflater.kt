/*
 * Shared function object that builds DialogOriginalPriceBinding from a LayoutInflater wherever a
 * (LayoutInflater) -> Any? is taken.
 */
package com.galvibex.generatemaster.dialog

import android.view.LayoutInflater
import com.galvibex.generatemaster.databinding.DialogOriginalPriceBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Records arity 1, owner class, name and JVM signature of the referenced inflate method.
 */
internal object OriginalPriceInflater : FunctionReferenceImpl(
    1,
    DialogOriginalPriceBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;)Lcom/galvibex/generatemaster/databinding/DialogOriginalPriceBinding;",
    0
), (LayoutInflater) -> Any? {
    override fun invoke(p1: LayoutInflater): DialogOriginalPriceBinding {
        return DialogOriginalPriceBinding.inflate(p1)
    }
}
