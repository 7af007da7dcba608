package permission

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Return from the system's app settings page, opened from the permission page. The permissions
 * are read again where they are needed, so nothing is done here.
 */
class PermissionResultCallback : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
    }
}
