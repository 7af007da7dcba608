/*
 * Holds a prompt together with a video URL string and a photo URL string.
 */
package com.galvibex.generatemaster.bean

data class PromptImageBean(
    val video_url: String,
    val photo_url: String,
    val prompt: String,
)
