/*
 * Dialog asking the user to agree to the collection of face and other biometric data for an AI
 * feature. initView shows a fixed notice in which one phrase is coloured and made tappable with
 * MultiActionLinkSpan kind 2. It wires cancel to CallbackClickListener kind 0 and confirm to kind
 * 1. confirmCallback and agreed are public fields that this class itself never sets or reads.
 */
package com.galvibex.generatemaster.dialog;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;

import androidx.fragment.app.FragmentActivity;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.activity.MultiActionLinkSpan;
import com.galvibex.generatemaster.databinding.DialogRequestPermissionBinding;
import com.galvibex.generatemaster.root.RootDialog;

import kotlin.jvm.functions.Function0;
import androidx.core.content.ContextCompat;

public final class RequestPermissionDialog extends RootDialog {

    public RequestPermissionDialog(FragmentActivity activity) {
        super(activity, RequestPermissionInflater.INSTANCE);
    }

    public Function0 confirmCallback;
    public boolean agreed;

    @Override
    public void initView() {
        // Tapping outside cancels the dialog without going through the cancel button's listener.
        setCanceledOnTouchOutside(true);
        String agreementContent = "APP特定功能包含深度AI合成技术，需要您同意采集，上传照片或视频中的人脸等生物信息，并确保照片或视频获得本人授\u6748同意。";

        // 创建可变的富文本内容
        SpannableString agreementSpannable = new SpannableString(agreementContent);

        // 处理“特定功能”部分
        String specialFeature = "特定功能";
        // Both spans use the range found here. In the fixed text the phrase starts at index 3,
        // right after "APP", so the range is 3 to 7.
        int specialFeatureStart = agreementContent.indexOf(specialFeature);
        int specialFeatureEnd = specialFeatureStart + specialFeature.length();

        // 设置颜色和添加点击事件
        agreementSpannable.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_35C4AC)),
                specialFeatureStart, specialFeatureEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // The colour span and the click span share one range. The click span only responds because
        // LinkMovementMethod is set on the TextView below.
        agreementSpannable.setSpan(new MultiActionLinkSpan(this, 2), specialFeatureStart, specialFeatureEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置 TextView 支持点击事件并显示文本
        ((DialogRequestPermissionBinding) getBinding()).permissionTipsDesc.setMovementMethod(LinkMovementMethod.getInstance());
        ((DialogRequestPermissionBinding) getBinding()).permissionTipsDesc.setText(agreementSpannable);

        ((DialogRequestPermissionBinding) getBinding()).tvCancel.setOnClickListener(new CallbackClickListener(this, 0));
        ((DialogRequestPermissionBinding) getBinding()).tvSure.setOnClickListener(new CallbackClickListener(this, 1));

    }
}
