/*
 * Runs one of many unrelated single-argument actions, chosen by selector, and returns whatever
 * that branch yields, often Unit. Each branch casts the argument to the type it expects, so a
 * wrong type throws ClassCastException. The branches cover remote config setup, context
 * unwrapping, bundle flags, coroutine context lookups, a DataStore corruption fallback, opening
 * chat from a screenshot uri, JSON descriptor building and entry formatting, and Koin singleton
 * registration. The opt-in covers the Koin definition and indexing calls used by the registration
 * branches.
 */
@file:OptIn(KoinInternalApi::class)

package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.datastore.core.CorruptionException
import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ResMessageNew
import com.talsania.aiassistant.ui.activities.ChatActivity
import com.google.android.gms.appset.AppSetIdInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.annotation.KoinInternalApi
import com.talsania.aiassistant.AIAnywhereApplication
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import com.inmobi.media.B1
import com.inmobi.media.I2
import com.inmobi.media.Jh
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

/**
 * The selector is fixed at construction, so a given instance always runs the same branch.
 */
class SwitchLambda(val selector:Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return when (selector) {
            0 -> {
                val remoteConfig: RemoteSettingsBuilder = it as RemoteSettingsBuilder
                // Sets the shortest gap between remote fetches to 3600 seconds, one hour.
                it.minimumFetchIntervalInSeconds = 3600
                arrayOf(RemoteAdConfig.INSTANCE)
                Unit
            }
            1 -> {
                // Yields the wrapped base context for a ContextWrapper and null for any other
                // Context.
                val context = it as Context
                (context as? ContextWrapper)?.baseContext
            }
            2 -> {
                // Branches 2, 4, 6, 7 and 8 only check the argument's type and return Unit; branch
                // 6 casts to a non-null String, so null throws there, and branch 7 also constructs
                // an AdmobAdProvider.
                it as Boolean?
                Unit
            }
            3 -> B1.a(it as AppSetIdInfo)
            4 -> {
                val isLoading = it as Boolean?
                Unit
            }
            5 -> ClassNameCache[it as KClass<*>]
            6 -> {
                it as String
                Unit
            }
            7 -> {
                it as Int?
                AdmobAdProvider()
                Unit
            }
            8 -> {
                it as Bitmap?
                Unit
            }
            9 -> {
                // Branches 9 to 11 all set the same flag to true in the given bundle, so each
                // leaves identical bundle contents.
                val bundle = it as Bundle
                val key = "is_return_before_activity"
                bundle.putBoolean(key, true)
                Unit
            }
            10 -> {
                val bundle = it as Bundle
                bundle.putBoolean("is_return_before_activity", true)
                Unit
            }
            11 -> {
                val bundle = it as Bundle
                val key = "is_return_before_activity"
                bundle.putBoolean(key, true)
                Unit
            }
            12 -> {
                // Yields the element when it is a CoroutineExceptionHandler and null otherwise,
                // which suits picking that one element out of a context.
                val element = it as CoroutineContext.Element
                element as? CoroutineExceptionHandler
            }
            13 -> {
                it as Module
                Unit
            }
            14 -> {
                val element = it as CoroutineContext.Element
                // Same lookup as branch 12, but for an ExecutorDispatcher.
                element as? ExecutorDispatcher
            }
            15 -> {
                val ex = it as CorruptionException
                // Instead of failing the read, logs a warning and returns a SessionConfigs with
                // all five fields null.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", ex)
                SessionConfigs(null, null, null, null, null)
            }
            16 -> {
                val uri = it as Uri?
                if (uri != null) {
                    // With a uri, opens ChatActivity using a LambdaDispatcher2 built from the uri
                    // and selector 11; a null uri instead sends the unknown-capture error text.
                    UiExtensions.openActivity(
                        AppStateManager.getAppContext(),
                        ChatActivity::class.java,
                        LambdaDispatcher2(uri, 11)
                    )
                } else {
                    val text = AppStateManager.getAppContext().getString(R.string.error_unknown_error_capturing_screen)
                    AppStateManager.sendMessage(text)
                }
                Unit
            }
            // The pair's first value must be a String; anything else throws.
            17 -> (it as Pair<*, *>).first as String
            18 -> {
                it as CreationExtras
                // The creation extras are ignored; every call returns a new ModelHost.State.
                ModelHost.State()
            }
            19 -> {
                it as ResMessageNew.Message
                // Yields the message's content.
                it.content
            }
            20 -> {
                val text = (it as TextSource).text()
                // Returns the text backwards, for example "abc" becomes "cba".
                StringBuilder(text).reverse().toString()
            }
            21 -> Jh.a(it as I2)
            22 -> {
                val builder = it as ClassSerialDescriptorBuilder
                // Registers five named elements, one for each kind of JSON element.
                builder.element("JsonPrimitive", JsonPrimitive.serializer().descriptor)
                builder.element("JsonNull", JsonNull.serializer().descriptor)
                // JsonLiteral has no serializer of its own here, so it gets a primitive string
                // descriptor under its full name; the element order sets indices 0 to 4.
                builder.element("JsonLiteral", PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING))
                builder.element("JsonObject", JsonObject.serializer().descriptor)
                builder.element("JsonArray", JsonArray.serializer().descriptor)
                Unit
            }
            23 -> {
                val entry = it as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                // Writes the key quoted as JSON, then a colon, then the value, with no spaces in
                // between.
                buildString {
                    // Wrapping the key in JsonPrimitive prints it quoted and escaped; key a with
                    // value 1 gives "a":1.
                    append(JsonPrimitive(key))
                    append(':')
                    append(value)
                }
            }
            24 -> {
                // Branches 24 to 28 each register one singleton in the root scope. They differ
                // only in the bound type and the definition.
                val module = it as Module
                // Runs only when ChatApiService is first requested; the HTTP client passed to
                // Retrofit is resolved from the same Koin container.
                val definition: Definition<Any> = { Retrofit.Builder().baseUrl("https://app.example/").client(get()).addConverterFactory(GsonConverterFactory.create()).build().create(ChatApiService::class.java) }
                val scopeQualifier = StringQualifier("_root_") // Koin's root scope qualifier
                val secondaryTypes = emptyList<KClass<*>>()
                // The type is registered under its class alone, with no name qualifier and no
                // secondary types, so it can only be looked up by ChatApiService itself.
                val factory = SingleInstanceFactory(BeanDefinition(scopeQualifier, ChatApiService::class, null, definition, Kind.Singleton, secondaryTypes))
                // SingleInstanceFactory builds the object on first lookup and hands back the same
                // one afterwards.
                module.indexPrimaryType(factory)
                Unit
            }
            25 -> {
                val module = it as Module
                // Mode 0 is Context.MODE_PRIVATE; the preferences file is named after the app_name
                // string.
                val definition: Definition<Any> = { PreferenceStore(get<Context>().getSharedPreferences(get<Context>().getString(R.string.app_name), 0)) }
                val scopeQualifier = StringQualifier("_root_") // Koin's root scope qualifier
                val secondaryTypes = emptyList<KClass<*>>()
                val factory = SingleInstanceFactory(BeanDefinition(scopeQualifier, PreferenceStore::class, null, definition, Kind.Singleton, secondaryTypes))
                module.indexPrimaryType(factory)
                Unit
            }
            26 -> {
                val module = it as Module
                // DataCacheManager's constructor argument is resolved from Koin when the singleton
                // is first built.
                val definition: Definition<Any> = { DataCacheManager(get()) }
                val scopeQualifier = StringQualifier("_root_") // Koin's root scope qualifier
                val secondaryTypes = emptyList<KClass<*>>()
                val factory = SingleInstanceFactory(BeanDefinition(scopeQualifier, DataCacheManager::class, null, definition, Kind.Singleton, secondaryTypes))
                module.indexPrimaryType(factory)
                Unit
            }
            27 -> {
                val module = it as Module
                val definition: Definition<Any> = { ChatViewModel() }
                val scopeQualifier = StringQualifier("_root_") // Koin's root scope qualifier
                val secondaryTypes = emptyList<KClass<*>>()
                val factory = SingleInstanceFactory(BeanDefinition(scopeQualifier, ChatViewModel::class, null, definition, Kind.Singleton, secondaryTypes))
                module.indexPrimaryType(factory)
                Unit
            }
            28 -> {
                val module = it as Module
                val definition: Definition<Any> = { ChatRepository() }
                val scopeQualifier = StringQualifier("_root_") // Koin's root scope qualifier
                val secondaryTypes = emptyList<KClass<*>>()
                val factory = SingleInstanceFactory(BeanDefinition(scopeQualifier, ChatRepository::class, null, definition, Kind.Singleton, secondaryTypes))
                module.indexPrimaryType(factory)
                Unit
            }

            else -> {
                // Any selector outside 0 to 28, negative ones included, lands here and registers
                // eight ad-related singletons in the root scope.
                val module = it as Module
                val definition: Definition<Any> = { RewardAdsUtils() }
                val scopeQualifier = StringQualifier("_root_") // Koin's root scope qualifier
                val secondaryTypes = emptyList<KClass<*>>()
                val rewardAdsFactory = SingleInstanceFactory(BeanDefinition(scopeQualifier, RewardAdsUtils::class, null, definition, Kind.Singleton, secondaryTypes))
                module.indexPrimaryType(rewardAdsFactory)
                val adManagerFactory = SingleInstanceFactory(BeanDefinition(scopeQualifier, AdsManager::class, null, { AdsManager() }, Kind.Singleton, secondaryTypes))
                module.indexPrimaryType(adManagerFactory)
                // Binds the existing RemoteAdConfig.INSTANCE, so lookups through Koin and direct
                // uses share one object.
                val adsConfigFactory = SingleInstanceFactory(BeanDefinition(scopeQualifier, RemoteAdConfig::class, null, { RemoteAdConfig.INSTANCE }, Kind.Singleton, secondaryTypes))
                module.indexPrimaryType(adsConfigFactory)
                // The application instance is read when AppOpenAdManager is first resolved, not
                // when this module is built.
                val appInitializerFactory = SingleInstanceFactory(BeanDefinition(scopeQualifier, AppOpenAdManager::class, null, { AppOpenAdManager(AIAnywhereApplication.instance) }, Kind.Singleton, secondaryTypes))
                module.indexPrimaryType(appInitializerFactory)
                val nativeAdManagerFactory = SingleInstanceFactory(BeanDefinition(scopeQualifier, AdmobNativeAdManager::class, null, { AdmobNativeAdManager() }, Kind.Singleton, secondaryTypes))
                module.indexPrimaryType(nativeAdManagerFactory)
                val adViewHolderFactory = SingleInstanceFactory(BeanDefinition(scopeQualifier, BannerAdHolder::class, null, { BannerAdHolder() }, Kind.Singleton, secondaryTypes))
                module.indexPrimaryType(adViewHolderFactory)
                val adManagerOverrideFactory = SingleInstanceFactory(BeanDefinition(scopeQualifier, InterstitialAdManager::class, null, { InterstitialAdManager() }, Kind.Singleton, secondaryTypes))
                module.indexPrimaryType(adManagerOverrideFactory)
                val frameAdsLoaderFactory = SingleInstanceFactory(BeanDefinition(scopeQualifier, FrameAdsLoader::class, null, { FrameAdsLoader() }, Kind.Singleton, secondaryTypes))
                module.indexPrimaryType(frameAdsLoaderFactory)
                Unit
            }

        }
    }
}
