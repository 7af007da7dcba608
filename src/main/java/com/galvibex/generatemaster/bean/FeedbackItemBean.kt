/*
 * Pairs a title with a mutable select flag that defaults to false.
 */
package com.galvibex.generatemaster.bean

data class FeedbackItemBean(
    val title: String,
    var select: Boolean = false
)
