/*
 * Formats an input field as digits grouped 3-4-4. After every edit it strips non-digits, keeps at
 * most 11, inserts spaces, writes the result back and invokes the callback. beforeTextChanged
 * records whether the edit removed a space, so afterTextChanged can also drop the digit before
 * that space.
 */
package com.galvibex.generatemaster.ext;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function0;

public final class PhoneNumberFormatWatcher implements TextWatcher {
    /**
     * Set while afterTextChanged rewrites the text. s.replace fires this watcher again, and
     * without this flag the rewrite would recurse.
     */
    public boolean isFormatting = false;
    public boolean deleteForward = false;
    public boolean pendingDelete = false;
    public int deleteIndex;

    public final Function0 callback;

    public PhoneNumberFormatWatcher(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 检测用户是否在删除空格分隔符
        if (count > 0 && after == 0) {
            // True only when the removed range starts on a space that is not the last character of
            // the text.
            deleteForward = (s != null) && (start + count < s.length()) && s.charAt(start) == ' ';

            // 检测是否删除字符后会导致跳位
            if (deleteForward && start > 0) {
                pendingDelete = true;
                deleteIndex = start;
            } else {
                pendingDelete = false;
            }
        } else {
            pendingDelete = false;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isFormatting || s == null) return;
        isFormatting = true;

        // 处理删除操作时的跳位问题
        if (pendingDelete && deleteIndex < s.length()) {
            if (deleteForward && deleteIndex > 0) {
                // 向前删除：删除当前空格前的字符
                s.delete(deleteIndex - 1, deleteIndex);
            } else if (!deleteForward && deleteIndex + 1 <= s.length()) {
                // 向后删除：删除当前空格后的字符
                s.delete(deleteIndex, deleteIndex + 1);
            }
        }

        // 清理非数字字符 无+号
        String raw = s.toString();
        String clean = raw.replaceAll("[^0-9]", "");

        // 格式化号码（最多取 11 位）
        String formatted = format(clean);

        // 替换原文本内容
        s.replace(0, s.length(), formatted);
        // 通知格式化完成
        callback.invoke();

        isFormatting = false;
    }

    /**
     * "13812345678" becomes "138 1234 5678" and "12345" becomes "123 45". Digits past the eleventh
     * are dropped, and empty input gives "".
     */
    private String format(String number) {
        StringBuilder sb = new StringBuilder();
        int len = number.length();

        if (len > 0) {
            sb.append(number.substring(0, Math.min(3, len))); // 前3位
        }
        if (len > 3) {
            sb.append(" ").append(number.substring(3, Math.min(7, len)));
        }
        if (len > 7) {
            sb.append(" ").append(number.substring(7, Math.min(11, len)));
        }

        return sb.toString();
    }
}
