package com.galvibex.generatemaster.bean

/**
 * @Type TextToImageMaterialItemBean
 */
data class TextToImageMaterialItemBean(
    val image: String,
    val description: String,
    val type: String,
    var isSelect: Boolean
)
