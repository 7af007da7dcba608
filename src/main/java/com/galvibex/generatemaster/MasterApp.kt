/*
 * Application entry that stores itself in instance first, pre-initializes the Umeng SDK with the
 * app's channel, runs initAfterPolicy, and registers lifecycle callbacks for every activity.
 */
package com.galvibex.generatemaster

import androidx.multidex.MultiDexApplication
import com.umeng.commonsdk.UMConfigure
import com.galvibex.generatemaster.utils.AppUtils
import com.galvibex.generatemaster.utils.initAfterPolicy
import lifecycle.AppLifecycleCallbacks

class MasterApp : MultiDexApplication() {
    companion object {
        lateinit var instance: MasterApp
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", AppUtils.getChannel(this))
        initAfterPolicy()
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks(this))
    }
}
