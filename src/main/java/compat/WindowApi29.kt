package compat

import android.os.Build
import android.view.Window
import androidx.annotation.RequiresApi

/**
 * Window settings that exist from API 29: the system draws no contrast scrim behind a transparent
 * navigation bar.
 */
@RequiresApi(Build.VERSION_CODES.Q)
object WindowApi29 {
    @JvmStatic
    fun configure(window: Window) {
        window.isNavigationBarContrastEnforced = false
    }
}
