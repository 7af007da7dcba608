/*
 * Handles the choices in a period popup on the personal details screen. Each click dismisses the
 * popup, shows the matching label from a string resource, stores the day count in dayRange and
 * reloads the messages. Any kind above 1 falls to the 90-day branch.
 */
package com.galvibex.generatemaster.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.databinding.ActPersonalDetailsLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PeriodPopupClickListener implements View.OnClickListener {

    // Selects the period: 7, 30 or 90 days.
    public final int kind;

    public final PopupWindow popupWindow;

    public final PersonalDetailActivity activity;

    public PeriodPopupClickListener(PopupWindow popupWindow, PersonalDetailActivity personalDetailActivity, int i) {
        this.kind = i;
        this.popupWindow = popupWindow;
        this.activity = personalDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        PersonalDetailActivity personalDetailActivity = this.activity;
        PopupWindow popupWindow = this.popupWindow;
        switch (i) {
            case 0:
                int i2 = PersonalDetailActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(personalDetailActivity, "this$0");
                popupWindow.dismiss();
                ((ActPersonalDetailsLayoutBinding) personalDetailActivity.getBinding()).calculateText.setText(personalDetailActivity.getString(R.string.str_personal_seven_day));
                // dayRange is written before loadPersonalMessages is called, so the reload starts
                // only after the new range is stored.
                personalDetailActivity.dayRange = 7;
                personalDetailActivity.loadPersonalMessages();
                return;
            case 1:
                int i8 = PersonalDetailActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(personalDetailActivity, "this$0");
                popupWindow.dismiss();
                ((ActPersonalDetailsLayoutBinding) personalDetailActivity.getBinding()).calculateText.setText(personalDetailActivity.getString(R.string.str_personal_thirty_day));
                // As in the other branches: the popup closes, the label updates, and dayRange is
                // stored before reloading.
                personalDetailActivity.dayRange = 30;
                personalDetailActivity.loadPersonalMessages();
                return;
            default:
                int i9 = PersonalDetailActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(personalDetailActivity, "this$0");
                popupWindow.dismiss();
                ((ActPersonalDetailsLayoutBinding) personalDetailActivity.getBinding()).calculateText.setText(personalDetailActivity.getString(R.string.str_personal_ninety_day));
                // Any kind other than 0 or 1 reaches this branch.
                personalDetailActivity.dayRange = 90;
                personalDetailActivity.loadPersonalMessages();
                return;
        }
    }
}
