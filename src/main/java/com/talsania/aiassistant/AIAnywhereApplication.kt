package com.talsania.aiassistant

import android.app.Application
import androidx.work.Configuration
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import unnamed.LambdaDispatcher2
import unnamed.appOpen

/**
 * The application: starts the app's Koin modules (LambdaDispatcher2 kind 0 declares the Context,
 * then AppModules), sets up the app-open ads, and keeps the chosen language code. WorkManager
 * starts on demand, on its first use, with the default configuration.
 */
class AIAnywhereApplication : Application(), Configuration.Provider {
    var languageCode: String = ""

    override fun onCreate() {
        super.onCreate()
        instance = this
        @Suppress("UNCHECKED_CAST")
        startKoin(LambdaDispatcher2(this, 0) as KoinApplication.() -> Unit)
        appOpen
    }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    companion object {
        lateinit var instance: AIAnywhereApplication
    }
}
