/*
 * Single object that acts as a function from LayoutInflater to DialogContentViolationBinding,
 * built by that binding's inflate method.
 */
package com.galvibex.generatemaster.dialog

import android.view.LayoutInflater
import com.galvibex.generatemaster.databinding.DialogContentViolationBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arguments give arity 1, the owner class, the name inflate and its JVM signature, which
 * reflection on this reference reports.
 */
internal object ContentViolationInflater : FunctionReferenceImpl(
    1,
    DialogContentViolationBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;)Lcom/galvibex/generatemaster/databinding/DialogContentViolationBinding;",
    0
), (LayoutInflater) -> Any? {
    override fun invoke(p1: LayoutInflater):
            DialogContentViolationBinding {
        return DialogContentViolationBinding.inflate(p1)
    }
}
