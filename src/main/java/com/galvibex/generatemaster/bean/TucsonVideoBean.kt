package com.galvibex.generatemaster.bean

/**
 * @Type TucsonVideoBean
 */
data class TucsonVideoBean(val assignId: Int)
