/*
 * Keeps one cached user record for the process, loading it lazily from the user-info preferences
 * as Gson JSON and writing it back after each change. getUserData is the entry point: on the first
 * run it fills in device identifiers, saves the record and requests the server copy.
 * applyLoginInfo and clearUserData change fields through it, and isGuest and isVip read them. The
 * file also has a helper that parses key=value text, a font-asset opener that needs appContext set
 * first, and a child-view lookup.
 */
@file:JvmName("AppUtils")

package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson
import com.galvibex.generatemaster.MasterApp
import com.galvibex.generatemaster.activity.ResponseConsumer
import com.galvibex.generatemaster.bean.UserDataBean
import com.galvibex.generatemaster.bean.UserLoginBean
import com.galvibex.generatemaster.ext.AuthResultConsumer
import com.galvibex.generatemaster.httpnet.ApiHelper
import com.galvibex.generatemaster.utils.AppUtils as UtilsAppUtils

import java.io.IOException
import java.io.InputStream

/**
 * In-memory copy of the stored record; while it is null, the next getUserData call reloads it from
 * preferences.
 */
private var userData: UserDataBean? = null

/**
 * 按类型从本地存储读取值
 */
private inline fun <reified T : Any> readPref(key: String, default: T): T? {
    // Dispatches on the reified type, so readPref("USER_LOG_OUT", true) takes the Boolean branch
    // and calls getBoolean. Other types fall back to an unchecked lookup in the full preference
    // map.
    return when (T::class) {
        Int::class -> {
            val prefs = UtilsAppUtils.getUserInfoPrefs()
            (default as? Int)?.let { prefs.getInt(key, it) as T }
        }
        Boolean::class -> {
            val prefs = UtilsAppUtils.getUserInfoPrefs()
            (default as? Boolean)?.let { prefs.getBoolean(key, it) as T }
        }
        Float::class -> {
            val prefs = UtilsAppUtils.getUserInfoPrefs()
            (default as? Float)?.let { prefs.getFloat(key, it) as T }
        }
        Long::class -> {
            val prefs = UtilsAppUtils.getUserInfoPrefs()
            (default as? Long)?.let { prefs.getLong(key, it) as T }
        }
        String::class -> {
            val prefs = UtilsAppUtils.getUserInfoPrefs()
            (default as? String)?.let { prefs.getString(key, it) as T }
        }
        else -> UtilsAppUtils.getUserInfoPrefs().all[key] as? T
    }
}

fun getUserData(): UserDataBean {
    if (userData == null) {
        // With a String default this reads through getString; TextUtils.isEmpty below treats both
        // null and "" as nothing stored.
        val userStr = readPref("key_user_data", "")
        if (!TextUtils.isEmpty(userStr)) {
            try {
                userData = Gson().fromJson(
                    userStr,
                    UserDataBean::class.java
                )
            } catch (e: Exception) {
                // Unparseable JSON is replaced by an empty record and saved at once, so the next
                // start does not fail on it again. This path does not fill in device identifiers.
                userData = UserDataBean()
                saveUserData()
            }
        } else {
            // First run with nothing stored: build a record, fill in IMEI, Android ID and Wi-Fi
            // MAC, save it, then ask the server for the user.
            userData = UserDataBean()
            userData!!.imei = UtilsAppUtils.getImei()
            if (userData != null) {
                var androidId = Settings.Secure.getString(
                    MasterApp.instance.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                androidId = if (TextUtils.isEmpty(androidId)) "" else androidId
                // userData is already assigned, so this nested getUserData returns the same object
                // instead of recursing.
                getUserData().androidId = androidId
                saveUserData()
                userData!!.androidId = androidId
            }
            if (userData != null) {
                val macAddress = userData!!.macAddress
                var macAddress1 =
                    (MasterApp.instance.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo.macAddress
                macAddress1 =
                    if (TextUtils.isEmpty(macAddress1)) "" else macAddress1
                getUserData().macAddress = macAddress1
                saveUserData()
                userData!!.macAddress = macAddress1
            }
            saveUserData()
            fetchUserInfo()
        }
    }
    // Each branch above assigns userData, so it is non-null here.
    return userData!!
}

fun saveUserData() {
    if (userData != null) {
        val json = Gson().toJson(userData)
        // putString takes the value first and the key second.
        UtilsAppUtils.putString(json, "key_user_data")
    }
}

/**
 * 同步用户信息到本地
 */
fun applyLoginInfo(userLoginInfo: UserLoginBean) {
    // USER_LOG_OUT defaults to true, so unless it is stored as false, name, phone, credits, vip
    // and openId are blanked. The other fields are copied from the login response.
    getUserData().userName =
        if (readPref("USER_LOG_OUT", true) == true) "" else userLoginInfo.userName.toString()
    // A literal "null" string counts as empty, the same as in isGuest.
    getUserData().phoneNum =
        if (readPref("USER_LOG_OUT", true) == true || userLoginInfo.phoneNum == "null" || TextUtils.isEmpty(userLoginInfo.phoneNum)) "" else userLoginInfo.phoneNum.toString()
    getUserData().userId = userLoginInfo.userId
    getUserData().regTime = userLoginInfo.regTime.toString()
    getUserData().age = userLoginInfo.age
    getUserData().appId = userLoginInfo.appId
    getUserData().currentCredits =
        (if (readPref("USER_LOG_OUT", true) == true) 0 else userLoginInfo.currentCredits)
    getUserData().isDel = userLoginInfo.isDel
    getUserData().isSale = userLoginInfo.isSale
    getUserData().regDate = userLoginInfo.regDate
    getUserData().lastVipName =
        if (userLoginInfo.lastVipName == "null" || TextUtils.isEmpty(userLoginInfo.lastVipName)) {
            ""
        } else {
            userLoginInfo.lastVipName
        }
    getUserData().expireTime = userLoginInfo.expireTime.toString()
    getUserData().defaultChatCount = userLoginInfo.defaultChatCount
    getUserData().vip = if (readPref("USER_LOG_OUT", true) == true) false else userLoginInfo.vip
    getUserData().openId = if (readPref("USER_LOG_OUT", true) == true || userLoginInfo.openId == "null" || TextUtils.isEmpty(userLoginInfo.openId)) {
        ""
    } else {
        userLoginInfo.openId
    }
    // Saves once, after every field has been assigned.
    saveUserData()
}

/**
 * 清除userData用户信息
 */
fun  clearUserData() {
        // Only name, phone, openId, ip, lastVipName, credits and vip are reset, so isGuest() holds
        // again. The other self-assignments keep their current values, and the result is persisted.
        getUserData().userName = ""
        getUserData().phoneNum = ""
        getUserData().openId = ""
        getUserData().oaid = getUserData().oaid
        getUserData().ip = ""
        getUserData().userId = getUserData().userId
        getUserData().regTime = getUserData().regTime
        getUserData().age = getUserData().age
        getUserData().appId = getUserData().appId
        getUserData().currentCredits = 0
        getUserData().isDel = getUserData().isDel
        getUserData().isSale = getUserData().isSale
        getUserData().regDate = getUserData().regDate
        getUserData().expireTime = getUserData().expireTime
        getUserData().defaultChatCount = getUserData().defaultChatCount
        getUserData().lastVipName = ""
        getUserData().vip = false
        saveUserData()
}

fun isVip(): Boolean {
    return getUserData().vip
}

//游客模式
fun isGuest(): Boolean {
    // Guest means openId and phone number are both empty or the text "null". A user with only a
    // phone number is not a guest.
    return (TextUtils.isEmpty(getUserData().openId)
            || getUserData().openId == "null") && (TextUtils.isEmpty(
        getUserData().phoneNum
    ) || getUserData().phoneNum == "null")
}

/**
 * 解析等号后面的值
 */
fun parseValueAfterEquals(input: String): String? {
    // Splits on every "=" and drops trailing empty parts. For example, "key=\"abc\"" gives "abc",
    // "a=b=c" gives only "b", and "key=" leaves one part and returns null.
    val parts = input.split("=".toRegex()).dropLastWhile { it.isEmpty() }
    if (parts.size > 1) {
        val value = parts[1]
        if (value.contains("\"")) {
            return value?.replace("\"", "")
        }
        return value
    }
    return null
}

/**
 * Must be assigned before openLatexFont is called.
 */
@SuppressLint("StaticFieldLeak")
var appContext: Context? = null

/**
 * 打开 jLatexMath 资源文件
 */
fun openLatexFont(fileName: String): InputStream {
    return try {
        // The missing-context NullPointerException is not an IOException, so it passes through the
        // catch unchanged. Only asset I/O errors get wrapped.
        val context = appContext
            ?: throw NullPointerException(
                "Please call `#init(Context)` method to initialize jLatexMath"
            )
        context.assets.open("org/scilab/forge/jlatexmath/$fileName")
    } catch (e: IOException) {
        throw RuntimeException(e)
    }
}
/**
 * Both the result and the error go to the shared handlers in ResponseConsumer. Nothing is returned
 * to the caller.
 */
fun fetchUserInfo() {
    val userId = getUserData().userId
    ApiHelper.getInstance().getUser(userId)
        .subscribe(
            ResponseConsumer.loginHandler,
            ResponseConsumer.logoutAwareErrorHandler
        )
}

fun fetchUserInfoWithCallback(callback: (Boolean) -> Unit) {
    val userId = getUserData().userId
    // Each AuthResultConsumer wraps the same callback, one for the success path and one for the
    // error path of the request.
    ApiHelper.getInstance().getUser(userId)
        .subscribe(
            AuthResultConsumer(callback, 8),
            AuthResultConsumer(callback, 9)
        )
}

@Suppress("UNCHECKED_CAST")
fun <T : View> findViewByIdRecursive(root: View?, id: Int): T? {
    // Null and plain views are rejected, so a leaf root always returns null.
    if (root !is ViewGroup) {
        return null
    }

    // Iterate through child views
    for (i in 0 until root.childCount) {
        val childView = root.getChildAt(i)
        // findViewById also checks the child itself and its subtree. The root itself is never
        // matched, and the first child in index order that contains the id wins.
        val result = childView.findViewById<View>(id)
        if (result != null) {
            // The cast is unchecked, so a wrong T fails only where the caller uses the result.
            return result as T
        }
    }

    return null
}
