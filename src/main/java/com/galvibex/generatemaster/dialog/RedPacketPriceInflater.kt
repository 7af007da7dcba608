/*
 * Shared function object that builds DialogRedPacketPriceBinding from a LayoutInflater, for code
 * accepting a (LayoutInflater) -> Any? function.
 */
package com.galvibex.generatemaster.dialog

import android.view.LayoutInflater
import com.galvibex.generatemaster.databinding.DialogRedPacketPriceBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arguments name the owner class, inflate and its JVM signature for reflection.
 */
internal object RedPacketPriceInflater : FunctionReferenceImpl(
    1,
    DialogRedPacketPriceBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;)Lcom/galvibex/generatemaster/databinding/DialogRedPacketPriceBinding;",
    0
), (LayoutInflater) -> Any? {
    override fun invoke(p1: LayoutInflater): DialogRedPacketPriceBinding {
        return DialogRedPacketPriceBinding.inflate(p1)
    }
}
