/*
 * Runs a phone-and-SMS-code login screen. Typing in the phone field drives phoneNumberWatcher,
 * which sets phoneValid and recolors the send-code label. Tapping that label with a 13-character
 * phone sends a code through ApiHelper; on success it sets codeSent and starts a
 * LoginCountdownTimer. The login button first passes checkLoginData, which needs the agreement
 * icon selected and both fields non-empty, and then calls setNetWork, which either stores the
 * login and finishes or shows an error. initData reads the isLast extra and builds the tappable
 * agreement text, and onDestroy cancels the timer.
 */
package com.galvibex.generatemaster.activity

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import app.util.applyLoginInfo
import app.util.getUserData
import com.galvibex.generatemaster.bean.UserLoginBean
import com.galvibex.generatemaster.databinding.ActivityLoginBinding
import com.galvibex.generatemaster.ext.AgreementSpan
import com.galvibex.generatemaster.ext.AuthResultConsumer
import com.galvibex.generatemaster.ext.PhoneNumberFormatWatcher
import com.galvibex.generatemaster.httpnet.ApiHelper
import com.galvibex.generatemaster.root.RootActivity
import com.galvibex.generatemaster.utils.AppUtils.putBoolean
import com.galvibex.generatemaster.utils.showCustomToast

class LoginActivity : RootActivity<ActivityLoginBinding>() {
    companion object { const val INITIAL_STATE2 = 0 }
    /**
     * Read from the "isLast" extra in initData; when true, a successful login also starts
     * MainActivity.
     */
    private var isLast = false

    /**
     * Once true, both the watcher and the send-code click stop treating the phone as ready, so a
     * second code cannot be requested; it is not reset anywhere in this class.
     */
    @JvmField var codeSent = false
    @JvmField var codeEntered = false
    @JvmField val phoneNumberWatcher = PhoneNumberFormatWatcher {
        // Length 13 counts the displayed text including any spaces, so phoneValid and the label
        // color follow the formatted text rather than a digit count.
        if (binding.editPhone.text.toString().length == 13 && !codeSent) {
            binding.textCode.setTextColor(Color.parseColor("#29E0C2"))
            phoneValid = true
        } else {
            phoneValid = false
            binding.textCode.setTextColor(Color.parseColor("#0E3D36"))
        }
    }
 @JvmField var phoneValid = false
    override fun initListeners() {

        binding.idCommonTitle.apply {
            leftClickListener = {
                onBackPressed()
            }
            rightClickListener = null
        }
        binding?.apply {
            // 协议点击
            protocolIcon.setOnClickListener {
                it.isSelected = !it.isSelected
                // Rotation is absolute, so selecting spins the icon to 360° and deselecting spins
                // it to 180°; the selected state is what checkLoginData reads as agreement.
                val an = it.animate().rotation((if (it.isSelected) 360 else 180).toFloat())
                    .setDuration(300).setInterpolator(DecelerateInterpolator())
                an.start()
            }
            // 发送验证码
            textCode.setOnClickListener {
                // This uses the same 13-character, not-yet-sent guard as the watcher, so taps on
                // an incomplete number or after a successful send do nothing.
                if (editPhone.text.toString().length == 13 && !codeSent) {
                setNetWorkCode()
                }

            }
            editCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            })

            btnLogin.setOnClickListener {
                checkLoginData {
                        setNetWork()
                    }

            }
        }


        binding.editPhone.addTextChangedListener(phoneNumberWatcher)
        // Refusing to create the selection action mode removes the copy and paste menu from the
        // phone field.
        binding.editPhone.customSelectionActionModeCallback=object : ActionMode.Callback{
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                // 返回false表示不创建ActionMode
                return false
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                // 返回false表示我们不想修改操作菜单
                return false // 不加载自定义菜单
            }

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                // 返回true表示点击事件已被处理，否则返回false。
                return true // 完全禁用ActionMode的点击事件
            }

            override fun onDestroyActionMode(mode: ActionMode?) {
                // 不需要实现
            }
        }

    }

    override fun initData() {
        isLast = intent.getBooleanExtra("isLast", false)
        val text = "登录即表示已阅读并同意《用户协议》和《隐私政策》"
        val protocolString = SpannableString(text)
        // "《用户协议》" and "《隐私政策》" are each 6 characters including brackets, so index + 6 ends each
        // span after the closing bracket: the first title starts at 11 and covers 11–17, and the
        // second starts at 18 and covers 18–24, the end of the text.
        val protocolIndex =
            text.indexOf("《用户协议》")
        val privacyIndex =
            text.indexOf("《隐私政策》")
        protocolString.setSpan(
            ForegroundColorSpan(Color.parseColor("#8EA9C0")),
            protocolIndex,
            protocolIndex + 6,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        protocolString.setSpan(
            ForegroundColorSpan(Color.parseColor("#8EA9C0")),
            privacyIndex,
            privacyIndex + 6,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Each title gets both a color span and an AgreementSpan over the same range; the second
        // argument is 0 for the first title and 1 for the second.
        protocolString.setSpan(
            AgreementSpan(
                this@LoginActivity, 0
            ),
            protocolIndex,
            protocolIndex + 6,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        protocolString.setSpan(
            AgreementSpan(
                this@LoginActivity, 1
            ),
            privacyIndex,
            privacyIndex + 6,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.apply {
            // LinkMovementMethod is what makes the TextView dispatch taps to clickable spans in
            // its text.
            protocolText.movementMethod = LinkMovementMethod.getInstance()
            protocolText.text = protocolString
            textCode.isClickable = false // 禁用点击事件
        }


    }


    fun checkLoginData(callback:()->Unit) {
        // The agreement is checked before the fields, so with the icon unselected the empty-field
        // message never appears; the fields are only checked for emptiness, not for length.
        if (!binding.protocolIcon.isSelected) {
            showCustomToast("请先阅读并同意《用户协议》和《隐私政策》")
        } else {
            val phone = binding.editPhone.text.toString()
            val code = binding.editCode.text.toString()
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                showCustomToast("请输入手机号和验证码")
            } else {
                callback()
            }
        }

    }

    private fun setNetWorkCode() {
        // Spaces are stripped so the request carries the phone without whatever spacing the
        // formatted field contains.
        val phone = binding.editPhone.text.toString().replace(" ", "")
        verifyCode(phone) {
            if (it != null) {
                Toast.makeText(this@LoginActivity, it, Toast.LENGTH_SHORT).show()
                return@verifyCode
            }
            // This runs only when no message was shown, so codeSent becomes true and the countdown
            // starts after a successful send.
            codeSent = true
                countDownTimer = LoginCountdownTimer(this)
                countDownTimer?.start()
                Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show()
        }
    }

    private fun verifyCode(phone: String, callback: (String?) -> Unit) {
        // The success and error consumers wrap the same callback; setNetWorkCode treats a null
        // argument as success and anything else as a message to toast.
        ApiHelper.getInstance().getSendCode(phone, getUserData().userId, System.currentTimeMillis())
            .subscribe(AuthResultConsumer(callback, 6), AuthResultConsumer(callback, 7))
    }

    private var countDownTimer: LoginCountdownTimer? = null
    private fun setNetWork() {

        val phone = binding.editPhone.text.toString().replace(" ", "")
        val code = binding.editCode.text.toString()
        // Success is decided by type: a UserLoginBean logs in, and anything else, including null,
        // is an error shown as its text or, when null or empty, as the wrong-code message.
        val onResult: (Any?) -> Unit = {
            if (it is UserLoginBean) {
                // MainActivity is started before finish, so the app continues there instead of
                // returning to whatever launched this screen.
                if (isLast) {
                    startActivity(Intent(this, MainActivity::class.java))
                }
                // Clears the logged-out flag before applyLoginInfo stores the returned user data.
                putBoolean("USER_LOG_OUT", false)
                applyLoginInfo(it)
                finish()
                showCustomToast("登录成功")
            } else {
                showCustomToast(if (TextUtils.isEmpty(it?.toString())) "验证码错误" else it.toString())
            }
        }
        ApiHelper.getInstance()
            .getCheckCode(phone, code, getUserData().userId, System.currentTimeMillis())
            .subscribe(AuthResultConsumer(onResult, 4), AuthResultConsumer(onResult, 5))
    }


    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown so its ticks stop once the activity is gone.
        countDownTimer?.cancel()
    }
}
