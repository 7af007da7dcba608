package com.galvibex.generatemaster.bean

//用户信息
data class UserDataBean(
    var oaid: String = "",
    var imei: String ="",
    var androidId: String = "",
    var macAddress: String = "",
    var userId: Int = 0,
    var userName: String = "",
    var age: Int = 0,
    var phoneNum: String = "",
    var ip: String = "",
    var regTime: String = "",
    var appId: Int = 0,
    var regDate: Int = 0,
    var isSale: Boolean = false,
    var isDel: Boolean = false,
    var currentCredits: Int = 0,
    var expireTime: String = "",
    var defaultChatCount: Int = 2,
    var lastVipName: String = "",
    var vip: Boolean = false,
    var openId: String = ""
)
