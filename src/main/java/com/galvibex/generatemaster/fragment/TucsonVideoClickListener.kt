/*
 * Handles every click on the video-generation screen; the action code chosen when each listener is
 * built picks the behaviour, and all state lives on TucsonVideoFragment. Codes 0 and 1 switch
 * between the dtms and video modes, 2 clears the description, and 3 spins the random-tips icon and
 * hands a TucsonPromptTextAction to the animator listener. Codes 4 to 7 pick or clear the first
 * and last frame images and then refresh the generate button. Code 8 checks, in order, upload
 * state, guest login, VIP status and a stored in-progress flag, then starts a text check, a
 * download or a generation thread. Any other code collapses the MainActivity bottom sheet.
 */
package com.galvibex.generatemaster.fragment

import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import com.galvibex.generatemaster.R
import com.galvibex.generatemaster.activity.LoginLauncher
import com.galvibex.generatemaster.activity.MainActivity
import com.galvibex.generatemaster.httpnet.ApiHelper
import com.galvibex.generatemaster.utils.AppUtils.getUserInfoPrefs as getPreferences
import com.galvibex.generatemaster.utils.showCustomToast
import anim.TucsonAnimatorListener
import kotlin.reflect.KClass
import app.util.getUserData
import app.util.isGuest
import app.util.isVip
import prefs.PrefsHelper

/**
 * action is fixed for each instance, so each control needs its own listener built with its code.
 */
class TucsonVideoClickListener(private val fragment: TucsonVideoFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (this.action) {
            0 -> {
                // 动图模式
                if (!fragment.isDtmsMode) {
                    fragment.context?.let { ctx -> fragment.switchMode(ctx) }
                }
            }
            1 -> {
                // 视频模式
                if (fragment.isDtmsMode) {
                    fragment.context?.let { ctx -> fragment.switchMode(ctx) }
                }
            }
            2 -> {
                // 清空描述
                fragment.binding.editDescription.setText("")
            }
            3 -> {
                // 随机描述按钮
                val callback = TucsonPromptTextAction(fragment)

                // isChecked blocks a second spin while one is pending; this class only sets it to
                // true, never back to false.
                if (!fragment.isChecked) {
                    fragment.isChecked = true
                    // One full turn, 0 to 360 degrees over 500 ms; the new prompt text comes from
                    // the callback given to TucsonAnimatorListener, not from this method.
                    val objectAnimatorCloseLeft = ObjectAnimator.ofFloat(fragment.binding.randomTipsImage, "rotation", *floatArrayOf(0.0f, 360.0f))
                    objectAnimatorCloseLeft.setDuration(500L)
                    objectAnimatorCloseLeft.addListener(TucsonAnimatorListener(fragment, callback))
                    objectAnimatorCloseLeft.start()
                }
            }
            4 -> {
                // 选择首帧图片
                if (TextUtils.isEmpty(fragment.firstImagePath)) {
                    fragment.selectPhoto(1)
                    fragment.updateGenerateButton()
                }
            }
            5 -> {
                // 选择尾帧图片
                if (TextUtils.isEmpty(fragment.secondImagePath)) {
                    fragment.selectPhoto(2)
                    fragment.updateGenerateButton()
                }
            }
            6 -> {
                // 清除首帧图片
                fragment.binding.oneViolation.setVisibility(8)
                fragment.firstImagePath = ""
                // Alpha 0, a transparent image and a visible photoOneLinear together restore the
                // empty upload placeholder for the first slot.
                fragment.binding.idPhotoOneImage.alpha = 0.0f
                fragment.binding.idPhotoOneImage.setImageResource(R.color.transparent)
                fragment.binding.photoOneLinear.visibility = View.VISIBLE
                fragment.binding.photoLeftClear.visibility = View.GONE
                fragment.updateGenerateButton()
            }
            7 -> {
                // 清除尾帧图片
                if (fragment.isDtmsMode) {
                    fragment.firstImagePath = ""
                    fragment.binding.oneViolation.setVisibility(8)
                    fragment.binding.twoViolation.setVisibility(8)
                    fragment.binding.idPhotoOneImage.alpha = 0.0f
                    fragment.binding.idPhotoOneImage.setImageResource(R.color.transparent)
                    fragment.binding.photoOneLinear.visibility = View.VISIBLE
                    fragment.binding.photoRightClear.visibility = View.GONE
                } else {
                    fragment.secondImagePath = ""
                    fragment.binding.twoViolation.setVisibility(8)
                    fragment.binding.idPhotoTwoImage.alpha = 0.0f
                    fragment.binding.idPhotoTwoImage.setImageResource(R.color.transparent)
                    fragment.binding.photoTwoLinear.visibility = View.VISIBLE
                    fragment.binding.photoRightClear.visibility = View.GONE
                }
                fragment.updateGenerateButton()
            }
            8 -> {
                // 生成按钮
                if (!fragment.mCanGenerate) {
                    fragment.context?.let { ctx -> ctx.showCustomToast("请先上传图片") }
                } else {
                    // A guest goes to login with TucsonInitListenersCallback, and a signed-in user
                    // without VIP goes to the payment page; only a VIP reaches generation.
                    if (isGuest()) {
                        fragment.context?.let { ctx ->
                            LoginLauncher.startLogin(ctx, TucsonInitListenersCallback(fragment), false)
                        }
                    } else if (!isVip()) {
                        fragment.context?.let { ctx -> com.galvibex.generatemaster.activity.PageLauncher.openPaymentPage(ctx) }
                    } else {
                        // 读取是否正在生成视频的标记
                        val defaultValue: Any = false
                        val valueType: KClass<*> = Boolean::class
                        var isLoading: Any? = null
                        if (valueType == Int::class) {
                            val preferences = getPreferences()
                            val intDefault = defaultValue as? Int
                            if (intDefault != null) {
                                isLoading = PrefsHelper.getInt(intDefault, preferences, "is_load_video") as Boolean
                            }
                        } else if (valueType == Boolean::class) {
                            val preferences = getPreferences()
                            isLoading = preferences.getBoolean("is_load_video", false)
                        } else if (valueType == Float::class) {
                            val preferences = getPreferences()
                            val floatDefault = defaultValue as? Float
                            if (floatDefault != null) {
                                isLoading = PrefsHelper.getFloat(floatDefault, preferences, "is_load_video") as Boolean
                            }
                        } else if (valueType == Long::class) {
                            val preferences = getPreferences()
                            val longDefault = defaultValue as? Long
                            if (longDefault != null) {
                                isLoading = PrefsHelper.getLong(longDefault, preferences, "is_load_video") as Boolean
                            }
                        } else if (valueType == String::class) {
                            val preferences = getPreferences()
                            val stringDefault = defaultValue as? String
                            if (stringDefault != null) {
                                isLoading = preferences.getString("is_load_video", stringDefault) as Boolean
                            }
                        } else {
                            val value = PrefsHelper.getValue("is_load_video")
                            if (value is Boolean) {
                                isLoading = value
                            }
                        }
                        // Comparing the Any? value with true means a null result is also treated
                        // as not generating.
                        if (isLoading == true) {
                            fragment.context?.let { ctx -> ctx.showCustomToast("正在生成中，请稍后") }
                        } else {
                            // Loading is shown before any of the three paths, so each path is
                            // responsible for ending it.
                            fragment.showLoading()
                            val text = fragment.binding.editDescription.text.toString()
                            // A non-empty description is checked for sensitive text first;
                            // TucsonVideoResultConsumer action 1 then makes the same
                            // download-or-generate choice, and action 2 handles a failed request.
                            if (!TextUtils.isEmpty(text)) {
                                ApiHelper.getInstance()
                                    .getTextSensitive(getUserData().userId, text)
                                    .subscribe(
                                        TucsonVideoResultConsumer(fragment, 1),
                                        TucsonVideoResultConsumer(fragment, 2)
                                    )
                            } else if (fragment.isLoadingPhoto) {
                                fragment.downloadUrlToFile()
                            } else {
                                // VideoGenerateTask runs on a plain new thread, so the fragment
                                // methods it calls run off the main thread.
                                Thread(VideoGenerateTask(fragment, 5)).start()
                            }
                        }
                    }
                }
            }
            else -> {
                // Casts the context to MainActivity, so this code needs the fragment to be hosted
                // by MainActivity.
                fragment.context?.let { ctx ->
                    (ctx as MainActivity).collapseBottomSheet()
                }
            }
        }
    }
}
