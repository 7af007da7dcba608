/*
 * Offers a lazily created shared PayManager and, on its companion, static calls to start a WeChat
 * payment and to check the chat quota. startWxPay stores the caller's PayCallback in a companion
 * lateinit field. It then copies the server's order body into a PayReq and sends it through a
 * newly created and registered WeChat API object. isChatLimitReached compares a chat counter from
 * the user-info preferences with the user's default chat count, and it can only return true for
 * non-VIP users.
 */
package com.galvibex.generatemaster.manager

import app.util.getUserData
import app.util.isVip
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.galvibex.generatemaster.bean.AddOrderBean
import com.galvibex.generatemaster.root.RootActivity
import com.galvibex.generatemaster.utils.AppUtils
import prefs.PrefsHelper
import kotlin.reflect.KClass

class PayManager {
    var mediaHelper: AliPayHandler? = null

   companion object{
       /**
        * Volatile so that a thread which skips the lock in getInstance still sees an instance that
        * another thread has fully built.
        */
       @Volatile
       @JvmField
       var instance: PayManager? = null

       @JvmStatic
       fun getInstance(): PayManager {
           // The second null check inside the lock stops two threads that both saw null from each
           // building a PayManager.
           if (instance == null) {
               synchronized(PayManager::class.java) {
                   if (instance == null) {
                       instance = PayManager()
                   }
               }
           }
           return instance!!
       }


       //支付回调
       lateinit var payCallback: PayCallback

       @JvmStatic
       fun startWxPay(
           activity: RootActivity<*>,
           bean: AddOrderBean,
           callback: PayCallback
       ) {
           // This is overwritten on every call, so only the latest caller's callback is kept, and
           // reading payCallback before any call throws.
           payCallback = callback
           val api = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(activity,null)
           api.registerApp("YOUR_WECHAT_APP_ID")
           val request = PayReq()

           request.appId = bean.body.appid
           request.partnerId = bean.body.partnerid
           request.prepayId = bean.body.prepayid		// 预支付订单
           request.packageValue = bean.body.packagevalue
           request.nonceStr = bean.body.noncestr		// 随机串
           request.timeStamp = bean.body.timestamp	// 时间戳
           request.sign = bean.body.sign
           api.sendReq(request)
       }

       // True when a non-VIP user has used up the default number of chats
       @JvmStatic
       fun isChatLimitReached(): Boolean {
           val isVip = isVip()
           val defaultValue: Any? = 0
           // type is fixed to Int::class, so the count is read with PrefsHelper.getInt using a
           // default of 0.
           val type: KClass<*> = Int::class
           val chatCount: Int? = when (type) {
               Int::class -> {
                   val preferences = AppUtils.getUserInfoPrefs()
                   (defaultValue as? Int)?.let { PrefsHelper.getInt(it, preferences, "chat_number") as Int }
               }
               Boolean::class -> {
                   val preferences = AppUtils.getUserInfoPrefs()
                   (defaultValue as? Boolean)?.let { preferences.getBoolean("chat_number", it) as Int }
               }
               Float::class -> {
                   val preferences = AppUtils.getUserInfoPrefs()
                   (defaultValue as? Float)?.let { PrefsHelper.getFloat(it, preferences, "chat_number") as Int }
               }
               Long::class -> {
                   val preferences = AppUtils.getUserInfoPrefs()
                   (defaultValue as? Long)?.let { PrefsHelper.getLong(it, preferences, "chat_number") as Int }
               }
               String::class -> {
                   val preferences = AppUtils.getUserInfoPrefs()
                   (defaultValue as? String)?.let { preferences.getString("chat_number", it) as Int }
               }
               else -> PrefsHelper.getValue("chat_number") as? Int
           }
           val count = chatCount!!
           // Example: with a default chat count of 5 and a stored count of 5, this returns true
           // for a non-VIP user and false for a VIP.
           return !isVip && count >= getUserData().defaultChatCount
       }
   }


    val callbackHandler = PayCallbackHandler()

}
