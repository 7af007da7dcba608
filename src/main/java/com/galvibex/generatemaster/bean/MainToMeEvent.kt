/*
 * Carries one cacheImage string, and as a plain class it compares by identity.
 */
package com.galvibex.generatemaster.bean

class MainToMeEvent(val cacheImage :String)
