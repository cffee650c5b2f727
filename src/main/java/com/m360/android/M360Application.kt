package com.m360.android

import android.app.Application
import com.m360.android.di.appModule
import com.m360.mobile.player.di.playerCommonModule
import com.m360.mobile.player.di.playerCoreAndroidModule
import com.m360.mobile.util.ui.Strings
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class M360Application : Application() {
    override fun onCreate() {
        super.onCreate()
        Strings.init(this)
        // A test host may create several applications in one process: start from an empty container.
        stopKoin()
        startKoin {
            androidContext(this@M360Application)
            modules(playerCommonModule(), playerCoreAndroidModule(), appModule)
        }
    }
}
