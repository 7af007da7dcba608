/*
 * Carries an edit's text content, an integer scale type and a network flag that defaults to false.
 */
package com.galvibex.generatemaster.bean

class AIDrawingEditEvent(val content: String, val scaleType: Int, val isNetWork: Boolean = false)
