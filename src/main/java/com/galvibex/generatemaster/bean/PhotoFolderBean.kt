/*
 * Pairs a folder path with a mutable isSelect flag that defaults to false.
 */
package com.galvibex.generatemaster.bean

data class PhotoFolderBean(val folderPath: String, var isSelect: Boolean = false)
