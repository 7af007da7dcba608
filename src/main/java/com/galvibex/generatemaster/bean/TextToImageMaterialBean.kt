package com.galvibex.generatemaster.bean

/**
 * @Type TextToImageMaterialBean
 * 文字生成图片素材包
 */
data class TextToImageMaterialBean(
    val prompts: List<TextToImageMaterialItemBean>,
    val consumer_credits: Int,
    val samples: List<TextToImageExampleItemBean>
)
