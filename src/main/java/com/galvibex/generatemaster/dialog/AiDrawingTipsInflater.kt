/*
 * Wraps DialogAiDrawingTipsBinding.inflate in one shared object that can be passed wherever a
 * function from LayoutInflater to a binding is expected.
 */
package com.galvibex.generatemaster.dialog

import android.view.LayoutInflater
import com.galvibex.generatemaster.databinding.DialogAiDrawingTipsBinding
import kotlin.jvm.internal.FunctionReferenceImpl

internal object AiDrawingTipsInflater : FunctionReferenceImpl(1, DialogAiDrawingTipsBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/galvibex/generatemaster/databinding/DialogAiDrawingTipsBinding;", 0),
    kotlin.jvm.functions.Function1<LayoutInflater, Any?> {
    /**
     * Returns the narrower binding type while still meeting Function1's Any? result.
     */
    override fun invoke(p1: LayoutInflater): DialogAiDrawingTipsBinding {
        return DialogAiDrawingTipsBinding.inflate(p1)
    }
}
