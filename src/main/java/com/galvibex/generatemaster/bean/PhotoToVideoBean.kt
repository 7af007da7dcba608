/*
 * Groups double and single text prompts, image prompts and an integer consumer_credits value.
 */
package com.galvibex.generatemaster.bean

data class PhotoToVideoBean(
    val prompt_double_text: List<PromptTextBean>,
    val prompt_single_text: List<PromptTextBean>,
    val prompt_images: List<PromptImageBean>,
    val consumer_credits: Int,
)
