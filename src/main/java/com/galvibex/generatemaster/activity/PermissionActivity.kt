/*
 * Hosts the permission page: initView registers the activity-result launcher that
 * OpenAppSettingsAction uses to open the app settings page, with results going to
 * PermissionResultCallback. The title's left button goes back, and the storage row's clicks go to
 * ActionClickListener.
 */
package com.galvibex.generatemaster.activity

import activityresult.IntentResultContract
import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import com.galvibex.generatemaster.databinding.ActPermissionBinding
import com.galvibex.generatemaster.root.RootActivity
import permission.PermissionResultCallback

/**
 * 申请用户权限
 */
class PermissionActivity : RootActivity<ActPermissionBinding>(){
    companion object { const val defaultCount = 0 }
    /**
     * Null until initViews runs. OpenAppSettingsAction uses it to open the app
     * settings page.
     */
    var permissionLauncher: ActivityResultLauncher<Intent>? = null

    override fun initListeners() {
        binding.commonTitle.leftClickListener = { onBackPressed() }
        binding.commonTitle.rightClickListener = null
        binding.storageView.setOnClickListener(ActionClickListener(this, 3))
    }

    override fun initView() {

        permissionLauncher = registerForActivityResult(IntentResultContract(), PermissionResultCallback())
    }
}
