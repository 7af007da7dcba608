/*
 * Serves as the text selection action-mode callback for the login screen's phone field. The action
 * mode may start, but no menu item is handled or prepared. When the mode ends, the field is
 * rewritten in grouped digit form. The rewrite strips every non-digit and keeps at most eleven
 * digits. While setting the new text it detaches the activity's phone number watcher, so that
 * watcher is not called for the programmatic change, and then attaches it again.
 */
package com.galvibex.generatemaster.activity;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.galvibex.generatemaster.databinding.ActivityLoginBinding;
import com.galvibex.generatemaster.ext.PhoneNumberFormatWatcher;

import kotlin.text.Regex;

import kotlin.jvm.internal.Intrinsics;

public final class LoginActionModeCallback implements ActionMode.Callback {
    public final LoginActivity activity;

    public LoginActionModeCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        // Returning false reports every menu item click as not handled here.
        return false;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // Returning true lets the action mode start.
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        LoginActivity loginActivity = this.activity;
        Intrinsics.checkNotNullParameter(loginActivity, "<this>");
        // Every character that is not an ASCII digit is dropped, so pasted text such as
        // "138-0013-8000" becomes "13800138000".
        String replace = new Regex("[^0-9]").replace(((ActivityLoginBinding) loginActivity.getBinding()).editPhone.getText().toString(), "");
        // An empty result, such as a field holding only letters or spaces, leaves the field
        // untouched.
        if (replace.length() > 0) {
            // reformat the digits as "xxx xxxx xxxx"
            int length = replace.length();
            // For "13800138000" (11 digits) the groups are 138, 0013 and 8000, giving "138 0013
            // 8000". For "12345" only "123 45" is produced.
            StringBuilder sb = new StringBuilder();
            if (length > 0) {
                String substring = replace.substring(0, Math.min(3, length));
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                sb.append(substring);
                if (length > 3) {
                    sb.append(" ");
                    // Math.min caps each end index at the digit count, so a short last group never
                    // runs past the end of the string.
                    String substring2 = replace.substring(3, Math.min(7, length));
                    Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String…ing(startIndex, endIndex)");
                    sb.append(substring2);
                }
                if (length > 7) {
                    sb.append(" ");
                    // The last group stops at index 11, so any digits beyond the eleventh are
                    // dropped from the field.
                    String substring3 = replace.substring(7, Math.min(11, length));
                    Intrinsics.checkNotNullExpressionValue(substring3, "this as java.lang.String…ing(startIndex, endIndex)");
                    sb.append(substring3);
                }
            }
            String str = sb.toString();
            Intrinsics.checkNotNullExpressionValue(str, "StringBuilder().apply(builderAction).toString()");
            TextView editPhone = ((ActivityLoginBinding) loginActivity.getBinding()).editPhone;
            PhoneNumberFormatWatcher watcher = loginActivity.phoneNumberWatcher;
            // The watcher is removed before setText and added back after the cursor is moved to
            // the end, so the reformatting does not trigger the watcher's own handling.
            editPhone.removeTextChangedListener(watcher);
            ((ActivityLoginBinding) loginActivity.getBinding()).editPhone.setText(str);
            ((ActivityLoginBinding) loginActivity.getBinding()).editPhone.setSelection(str.length());
            ((ActivityLoginBinding) loginActivity.getBinding()).editPhone.addTextChangedListener(watcher);
        }
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Returning false reports that the menu was not changed.
        return false;
    }
}
