/*
 * Receives results for TucsonVideoFragment, and the action code given at construction decides how
 * to read the value. Action 0 takes a PhotoToVideoBean, refills the fragment's prompt lists and
 * the two adapters, stores the credit cost and shows it. Action 1 takes an IllegalBean: clean text
 * continues generation, and flagged text shows ContentViolationDialog. Every other code treats the
 * value as a Throwable, and handleError stops the delay dialog and shows a toast.
 */
package com.galvibex.generatemaster.fragment

import com.galvibex.generatemaster.bean.IllegalBean
import com.galvibex.generatemaster.bean.PhotoToVideoBean
import com.galvibex.generatemaster.dialog.ContentViolationDialog
import com.galvibex.generatemaster.root.BaseRecyclerAdapter
import com.galvibex.generatemaster.utils.AppUtils.getUserInfoPrefs as getPreferences
import com.galvibex.generatemaster.utils.AppUtils.putString
import com.galvibex.generatemaster.utils.showCustomToast
import io.reactivex.rxjava3.functions.Consumer
import prefs.PrefsHelper
import kotlin.reflect.KClass

/**
 * Each branch casts t to the type its action expects, so pairing an action with the wrong result
 * type throws ClassCastException.
 */
class TucsonVideoResultConsumer(private val fragment: TucsonVideoFragment, private val action: Int) : Consumer<Any> {

    override fun accept(t: Any) {
        when (this.action) {
            0 -> {
                // 提示词数据
                val bean = t as PhotoToVideoBean
                // clear then addAll replaces the contents of the fragment's lists in place;
                // tipsAdapter shows the single-image prompts first, and stmsList is only refilled
                // here.
                fragment.dtmsList.clear()
                fragment.dtmsList.addAll(bean.prompt_single_text)
                fragment.stmsList.clear()
                fragment.stmsList.addAll(bean.prompt_double_text)
                fragment.tipsAdapter?.let { 
                    BaseRecyclerAdapter.setItems(it, fragment.dtmsList)
                }
                fragment.hotAdapter?.let { 
                    BaseRecyclerAdapter.setItems(it, bean.prompt_images)
                }
                // putString takes the value first and the key second; the cost is saved before the
                // read-back below, so a consumer_credits of 30 is stored as "30" and shown as
                // "30".
                putString(bean.consumer_credits.toString(), "purchase_points")
                val minuteText = fragment.binding.generateMinuteText
                // 读取保存的消耗积分，默认 "20"
                val defaultValue: Any = "20"
                // With valueType fixed to String::class, the String branch runs and reads
                // "purchase_points" with a default of "20".
                val valueType: KClass<*> = String::class
                var purchasePoints: Any? = null
                if (valueType == Int::class) {
                    val preferences = getPreferences()
                    val intDefault = defaultValue as? Int
                    if (intDefault != null) {
                        purchasePoints = PrefsHelper.getInt(intDefault, preferences, "purchase_points") as String
                    }
                } else if (valueType == Boolean::class) {
                    val preferences = getPreferences()
                    val booleanDefault = defaultValue as? Boolean
                    if (booleanDefault != null) {
                        purchasePoints = preferences.getBoolean("purchase_points", booleanDefault) as String
                    }
                } else if (valueType == Float::class) {
                    val preferences = getPreferences()
                    val floatDefault = defaultValue as? Float
                    if (floatDefault != null) {
                        purchasePoints = PrefsHelper.getFloat(floatDefault, preferences, "purchase_points") as String
                    }
                } else if (valueType == Long::class) {
                    val preferences = getPreferences()
                    val longDefault = defaultValue as? Long
                    if (longDefault != null) {
                        purchasePoints = PrefsHelper.getLong(longDefault, preferences, "purchase_points") as String
                    }
                } else if (valueType == String::class) {
                    purchasePoints = getPreferences().getString("purchase_points", "20") as String
                } else {
                    val value = PrefsHelper.getValue("purchase_points")
                    if (value is String) {
                        purchasePoints = value
                    }
                }
                // generateMinuteText shows the stored credit cost as plain text.
                minuteText.text = purchasePoints as CharSequence?
            }
            1 -> {
                // 敏感词检测结果
                val bean = t as IllegalBean
                // isSensitive 0 means the text passed; the code then makes the same
                // download-or-generate choice as the click listener's empty-description path.
                if (bean.isSensitive == 0) {
                    if (fragment.isLoadingPhoto) {
                        fragment.downloadUrlToFile()
                    } else {
                        Thread(VideoGenerateTask(fragment, 5)).start()
                    }
                } else {
                    // Flagged text ends the wait and shows the matched words from hitText, and
                    // generation does not start.
                    fragment.stopDelayDialog()
                    fragment.context?.let { ctx ->
                        ContentViolationDialog(ctx).apply {
                            violationText = bean.hitText
                        }.show()
                    }
                }
            }
            // Actions 2 and 3 reach handleError by the same call, and handleError tells them apart
            // by action.
            2 -> {
                // 错误
                handleError(t as Throwable)
            }
            3 -> {
                // 错误
                handleError(t as Throwable)
            }
            else -> {
                handleError(t as Throwable)
            }
        }
    }

    /**
     * Action 2 shows a fixed network-failure message; every other action shows
     * e.message.toString(), which shows "null" when the throwable has no message.
     */
    private fun handleError(e: Throwable) {
        when (this.action) {
            2 -> {
                e.message
                fragment.stopDelayDialog()
                fragment.context?.let { ctx ->
                    ctx.showCustomToast("网络请求失败，请稍后重试！")
                }
            }
            3 -> {
                fragment.context?.let { ctx ->
                    ctx.showCustomToast(e.message.toString())
                }
                fragment.stopDelayDialog()
            }
            else -> {
                fragment.context?.let { ctx ->
                    ctx.showCustomToast(e.message.toString())
                }
                fragment.stopDelayDialog()
            }
        }
    }
}
