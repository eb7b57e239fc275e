package com.talsania.aiassistant

import android.app.Application
import android.content.Context
import org.koin.core.context.startKoin
import org.koin.dsl.module
import unnamed.AppModules
import unnamed.AppOpenAdManager

/**
 * The application: starts the app's Koin modules, then the app-open ad manager (which reads the
 * prefs through Koin), and keeps the chosen language code.
 */
class AIAnywhereApplication : Application() {
    var languageCode: String = ""
    lateinit var appOpen: AppOpenAdManager

    override fun onCreate() {
        super.onCreate()
        instance = this
        startKoin {
            modules(module { single<Context> { this@AIAnywhereApplication } })
            modules(AppModules.modules)
        }
        appOpen = AppOpenAdManager(this)
    }

    companion object {
        lateinit var instance: AIAnywhereApplication
    }
}
