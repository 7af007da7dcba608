/*
 * Immutable user-account record; name, registration time and expiry may be null, while phone, VIP
 * name and openId default to empty strings.
 */
package com.galvibex.generatemaster.bean

/**
 * Unlike UserDataBean, fields are read-only and there are no device identifiers or IP.
 */
data class UserLoginBean(
    val userName:String?,
    val age:Int,
    val userId:Int,
    val phoneNum:String = "",
    val regTime:String?,
    val appId:Int,
    val regDate:Int,
    val isSale:Boolean,
    val isDel:Boolean,
    val currentCredits:Int,
    val expireTime:String?,
    val defaultChatCount:Int,
    val lastVipName:String = "",
    val vip:Boolean,
    val openId:String = ""
)
