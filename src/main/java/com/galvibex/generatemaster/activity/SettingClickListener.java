/*
 * Handles one settings-page click by the action index fixed at construction, forwarding to
 * PageLauncher, PermissionActivity or the logout flow; action 3 first checks AppUtils.isGuest, so
 * a guest only sees a toast.
 */
package com.galvibex.generatemaster.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galvibex.generatemaster.dialog.LogOutDialog;

import app.util.AppUtils;

// 设置页各按钮的点击处理。
public final class SettingClickListener implements View.OnClickListener {

	/**
	 * 设置页面。
	 */
	public final SettingActivity activity;

	/**
	 * 0、1 = 打开链接页面，2 = 打开权限 Activity，3 = 退出登录，其余无操作。
	 */
	public final int action;

	public SettingClickListener(SettingActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (action) {
			case 0 -> {
				PageLauncher.openLink(activity, 1);
			}
			case 1 -> {
				PageLauncher.openLink(activity, 2);
			}
			case 2 -> activity.startActivity(new Intent(activity, PermissionActivity.class));
			case 3 -> {
				if (AppUtils.isGuest()) {
					Toast.makeText(activity, "您还未登录！", Toast.LENGTH_SHORT).show();
				} else {
					LogOutDialog logOutDialog = new LogOutDialog(activity);
					// The confirm handler is attached before show, so confirming the dialog runs
					// AccountDeleteAction on this activity.
					logOutDialog.onConfirm = new AccountDeleteAction(activity);
					logOutDialog.show();
				}
			}
		}
	}

}
