package com.galvibex.generatemaster.bean

/**
 * @Type TextToImageExampleItemBean
 */
data class TextToImageExampleItemBean(
    val cover: String,
    val description: String,
    val type: String,
    val categoryid: Int
)
