/*
 * Holds one integer, user_id, in a data class that compares by value.
 */
package com.galvibex.generatemaster.bean

data class ConfigBean(
    val user_id: Int,
)
