/*
 * Carries one code string, and as a plain class it compares by identity.
 */
package com.galvibex.generatemaster.bean

class LoginWxEvent(val code: String)
