/*
 * Holds two strings, text_detail and key_word, in a data class that compares by value.
 */
package com.galvibex.generatemaster.bean

data class PromptTextBean(
    val text_detail: String,
    val key_word: String,
)
