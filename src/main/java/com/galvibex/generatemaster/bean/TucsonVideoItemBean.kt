package com.galvibex.generatemaster.bean

/**
 * @Type TucsonVideoItemBean
 */
data class TucsonVideoItemBean(
    val makingType: Int,
    val etaMinutes: Int,
    val videoUrl: String,
    val cfg: String,
    val imageUrl: String,
    val prompt: String,
    var taskStatus: Int,
    var assignId: Int
)
