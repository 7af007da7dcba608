/*
 * Shared function object that inflates ViewLoginTipsBinding from a LayoutInflater, for callers
 * expecting a (LayoutInflater) -> Any? function.
 */
package com.galvibex.generatemaster.dialog

import android.view.LayoutInflater
import com.galvibex.generatemaster.databinding.ViewLoginTipsBinding
import kotlin.jvm.internal.FunctionReferenceImpl

internal object LoginTipsInflater : FunctionReferenceImpl(
    1,
    ViewLoginTipsBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;)Lcom/galvibex/generatemaster/databinding/ViewLoginTipsBinding;",
    0
), (LayoutInflater) -> Any? {
    /**
     * The root view is inflated without a parent.
     */
    override fun invoke(p1: LayoutInflater): ViewLoginTipsBinding {
        return ViewLoginTipsBinding.inflate(p1)
    }
}
