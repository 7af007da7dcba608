/*
 * Reacts to the payment radio group: each change clears the activity's handler queue, then maps
 * the three video buttons to option indexes 0 to 2 for selectOption and updateOption.
 */
package com.galvibex.generatemaster.activity;

import android.widget.RadioGroup;

import com.galvibex.generatemaster.R;

// PaymentPageActivity 中选项切换的监听。
public final class PaymentRadioListener implements RadioGroup.OnCheckedChangeListener {

	/**
	 * 支付页面。
	 */
	public final PaymentPageActivity activity;

	public PaymentRadioListener(PaymentPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.getHandler5().removeCallbacksAndMessages(null);
		// Any other id, such as -1 when the check is cleared, only empties the handler.
		if (checkedId == R.id.radioButtonVideo1) {
			activity.selectOption(0);
			activity.updateOption(0);
		} else if (checkedId == R.id.radioButtonVideo2) {
			activity.selectOption(1);
			activity.updateOption(1);
		} else if (checkedId == R.id.radioButtonVideo3) {
			activity.selectOption(2);
			activity.updateOption(2);
		}
	}
}
