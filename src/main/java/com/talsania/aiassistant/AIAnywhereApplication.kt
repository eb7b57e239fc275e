package com.talsania.aiassistant

import android.app.Application
import android.content.Context
import org.koin.core.context.startKoin
import org.koin.dsl.module
import unnamed.AppModules

/** The application: starts the app's Koin modules and keeps the chosen language code. */
class AIAnywhereApplication : Application() {
    var languageCode: String = ""

    override fun onCreate() {
        super.onCreate()
        instance = this
        startKoin {
            modules(module { single<Context> { this@AIAnywhereApplication } })
            modules(AppModules.modules)
        }
    }

    companion object {
        lateinit var instance: AIAnywhereApplication
    }
}
