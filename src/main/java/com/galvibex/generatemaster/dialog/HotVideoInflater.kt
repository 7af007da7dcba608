/*
 * Single object that turns a LayoutInflater into a DialogHotVideoBinding, for callers that take a
 * (LayoutInflater) -> Any? function.
 */
package com.galvibex.generatemaster.dialog

import android.view.LayoutInflater
import com.galvibex.generatemaster.databinding.DialogHotVideoBinding
import kotlin.jvm.internal.FunctionReferenceImpl

internal object HotVideoInflater : FunctionReferenceImpl(
    1,
    DialogHotVideoBinding::class.java, "inflate",
    "inflate(Landroid/view/LayoutInflater;)Lcom/galvibex/generatemaster/databinding/DialogHotVideoBinding;", 0
),
    (LayoutInflater) -> Any? {
    /**
     * Uses the one-argument inflate, so the root view has no parent.
     */
    override fun invoke(p1: LayoutInflater): DialogHotVideoBinding {
        return DialogHotVideoBinding.inflate(p1)
    }
}
