/*
 * Shared function object that inflates LoadingLayoutBinding from a LayoutInflater wherever a
 * (LayoutInflater) -> Any? is accepted.
 */
package com.galvibex.generatemaster.dialog

import android.view.LayoutInflater
import com.galvibex.generatemaster.databinding.LoadingLayoutBinding
import kotlin.jvm.internal.FunctionReferenceImpl

internal object LoadingInflater : FunctionReferenceImpl(
    1,
    LoadingLayoutBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;)Lcom/galvibex/generatemaster/databinding/LoadingLayoutBinding;",
    0
), (LayoutInflater) -> Any? {
    /**
     * Each call builds a new binding, and its root view is not attached to any parent.
     */
    override fun invoke(p1: LayoutInflater): LoadingLayoutBinding {
        return LoadingLayoutBinding.inflate(p1)
    }
}
