package com.talsania.aiassistant

import android.app.Application
import androidx.work.Configuration
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import java.io.InputStream
import okhttp3.OkHttpClient
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import unnamed.BackendUrlInterceptor
import unnamed.LambdaDispatcher2
import unnamed.appOpen

/**
 * The application: starts the app's Koin modules (LambdaDispatcher2 kind 0 declares the Context,
 * then AppModules), sets up the app-open ads, and keeps the chosen language code. WorkManager
 * starts on demand, on its first use, with the default configuration. Glide fetches pictures
 * through OkHttp with BackendUrlInterceptor, so they follow the backend URL setting too.
 */
class AIAnywhereApplication : Application(), Configuration.Provider {
    var languageCode: String = ""

    override fun onCreate() {
        super.onCreate()
        instance = this
        @Suppress("UNCHECKED_CAST")
        startKoin(LambdaDispatcher2(this, 0) as KoinApplication.() -> Unit)
        appOpen
        Glide.get(this).registry.replace(GlideUrl::class.java, InputStream::class.java,
            OkHttpUrlLoader.Factory(OkHttpClient.Builder().addInterceptor(BackendUrlInterceptor).build()))
    }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    companion object {
        lateinit var instance: AIAnywhereApplication
    }
}
