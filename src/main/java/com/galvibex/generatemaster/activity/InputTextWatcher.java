/*
 * Reacts to edits in a text field on one of two screens, chosen by the action code given at
 * construction. Action 0 checks whether the login code field holds exactly four characters, stores
 * the answer in the login screen's codeEntered flag and switches the login button background to
 * match. Any other action switches the send icon on the companion info screen between its normal
 * and disabled images depending on whether the text is empty. Only afterTextChanged does any work.
 */
package com.galvibex.generatemaster.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.databinding.ActSoulCompanionInfoBinding;
import com.galvibex.generatemaster.databinding.ActivityLoginBinding;
import com.galvibex.generatemaster.root.RootActivity;

public final class InputTextWatcher implements TextWatcher {
    /**
     * Selects the branch in afterTextChanged: 0 for the login screen, anything else for the
     * companion info screen. The activity must be of the matching type or the cast throws
     * ClassCastException.
     */
    public final int action;

    public final RootActivity activity;

    public InputTextWatcher(RootActivity rootActivity, int i) {
        this.action = i;
        this.activity = rootActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int i = this.action;
        RootActivity rootActivity = this.activity;
        switch (i) {
            case 0:
                // Only a length of exactly four marks the code as entered, so "123" and "12345"
                // both clear the flag below.
                if (String.valueOf(editable).length() == 4) {
                    LoginActivity loginActivity = (LoginActivity) rootActivity;
                    ((ActivityLoginBinding) loginActivity.getBinding()).btnLogin.setBackgroundResource(R.drawable.bg_round30_b4fff2_to_2fefcf);
                    loginActivity.codeEntered = true;
                    return;
                }
                LoginActivity loginActivity2 = (LoginActivity) rootActivity;
                loginActivity2.codeEntered = false;
                ((ActivityLoginBinding) loginActivity2.getBinding()).btnLogin.setBackgroundResource(R.drawable.bg_round30_425956_to_1d564e);
                return;
            // A null Editable counts as non-empty here, so only a zero-length text shows the
            // disabled send icon.
            default:
                ((ActSoulCompanionInfoBinding) ((SoulCompanionInfoActivity) rootActivity).getBinding()).editClose.setImageResource((editable == null || editable.length() != 0) ? R.drawable.input_send : R.drawable.input_send_d);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
