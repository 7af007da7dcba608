/*
 * Runs a sixty-second countdown in one-second ticks on the login screen. Each tick shows the
 * remaining seconds on the code label and keeps phoneValid false. On finish it clears codeSent,
 * sets phoneValid back to true, and restores the label text and its brighter colour.
 */
package com.galvibex.generatemaster.activity;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.galvibex.generatemaster.databinding.ActivityLoginBinding;

public final class LoginCountdownTimer extends CountDownTimer {
    public final LoginActivity activity;

    public LoginCountdownTimer(LoginActivity loginActivity) {
        super(60000L, 1000L);
        this.activity = loginActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        LoginActivity loginActivity = this.activity;
        loginActivity.codeSent = false;
        loginActivity.phoneValid = true;
        ActivityLoginBinding activityLoginBinding = (ActivityLoginBinding) loginActivity.getBinding();
        activityLoginBinding.textCode.setText("重新发送");
        ActivityLoginBinding activityLoginBinding2 = (ActivityLoginBinding) loginActivity.getBinding();
        activityLoginBinding2.textCode.setTextColor(Color.parseColor("#29E0C2"));
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        LoginActivity loginActivity = this.activity;
        // Setting phoneValid false on every tick keeps it blocked for the whole countdown,
        // whatever other code sets in between.
        loginActivity.phoneValid = false;
        ActivityLoginBinding activityLoginBinding = (ActivityLoginBinding) loginActivity.getBinding();
        // Integer division truncates, so 59999 ms remaining shows as 59s.
        activityLoginBinding.textCode.setText("重新发送" + (j / 1000) + "s");
        ActivityLoginBinding activityLoginBinding2 = (ActivityLoginBinding) loginActivity.getBinding();
        activityLoginBinding2.textCode.setTextColor(Color.parseColor("#0E3D36"));
    }
}
