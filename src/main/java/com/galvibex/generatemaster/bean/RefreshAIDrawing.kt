/*
 * Carries one integer type, and as a plain class it compares by identity.
 */
package com.galvibex.generatemaster.bean

class RefreshAIDrawing(val type: Int)
