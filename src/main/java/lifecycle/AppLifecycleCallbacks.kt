package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.util.appContext

/**
 * Registered by MasterApp for every activity. It hands the app's context to the jLatexMath font
 * loader (app.util.openLatexFont), which needs it before the first formula is drawn.
 */
class AppLifecycleCallbacks(private val application: Application) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (appContext == null) appContext = application
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
