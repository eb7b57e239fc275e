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
import com.inmobi.media.B1
import com.inmobi.media.I2
import com.inmobi.media.Jh
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

/**
 * A single function object whose behaviour is picked by selector. Each branch casts the argument
 * to its own type, so a mismatched argument throws ClassCastException.
 */
class SwitchLambda(val selector:Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return when (selector) {
            0 -> {
                val remoteConfig: RemoteConfigSettings = it as RemoteConfigSettings
                // Sets the fetch interval to 3600 seconds, which is one hour.
                it.fetchIntervalSeconds = 3600
                arrayOf(RemoteAdConfig)
                Unit
            }
            1 -> {
                // Yields the base context only for a ContextWrapper. Any other Context gives null.
                val context = it as Context
                (context as? ContextWrapper)?.baseContext
            }
            2 -> {
                // Branches 2, 4, 6, 7, 8 and 13 only check the argument type and return Unit.
                // Branch 7 also constructs an AdmobAdProvider.
                it as Boolean?
                Unit
            }
            3 -> B1.a(it as AppSetIdInfo)
            4 -> {
                val isLoading = it as Boolean?
                Unit
            }
            5 -> classNameOf(it as KClass<*>)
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
                val bundle = it as Bundle
                val key = "is_return_before_activity"
                // Branches 9, 10 and 11 behave the same way. Each sets is_return_before_activity
                // to true in the given bundle.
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
                val element = it as CoroutineContext.Element
                // Works as a type filter, returning null for elements of any other type. Branch 14
                // does the same for ExecutorDispatcher.
                element as? ExceptionHandlerElement
            }
            13 -> {
                it as DependencyModule
                Unit
            }
            14 -> {
                val element = it as CoroutineContext.Element
                element as? ExecutorDispatcher
            }
            15 -> {
                val ex = it as CorruptionException
                // DataStore corruption is logged and replaced with CacheClass.empty, so reading
                // can continue instead of failing.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", ex)
                CacheClass.empty
            }
            16 -> {
                val uri = it as Uri?
                if (uri != null) {
                    UiUtils.openActivity(
                        Actions.getAppContext(),
                        ChatActivity::class.java,
                        CapturedArgLambda(uri, 11)
                    )
                } else {
                    val text = Actions.getAppContext().getString(R.string.error_unknown_error_capturing_screen)
                    Actions.sendMessage(text)
                }
                Unit
            }
            // The pair's first value must be a String.
            17 -> (it as Pair<*, *>).first as String
            18 -> {
                it as InitializerScope
                ModelHost.State()
            }
            19 -> {
                it as ResMessageNew.Message
                it.content
            }
            20 -> {
                val text = (it as TextSource).text()
                // The text is reversed; for example, "abc" becomes "cba".
                StringBuilder(text).reverse().toString()
            }
            21 -> Jh.a(it as I2)
            22 -> {
                val builder = it as DescriptorBuilder
                // Registers five named elements, each backed by SwitchLambda0 with selectors 24 to
                // 28 in order.
                DescriptorBuilder.addElement(builder, "JsonPrimitive", LazyDescriptor(SwitchLambda0(24)))
                DescriptorBuilder.addElement(builder, "JsonNull", LazyDescriptor(SwitchLambda0(25)))
                DescriptorBuilder.addElement(builder, "JsonLiteral", LazyDescriptor(SwitchLambda0(26)))
                DescriptorBuilder.addElement(builder, "JsonObject", LazyDescriptor(SwitchLambda0(27)))
                DescriptorBuilder.addElement(builder, "JsonArray", LazyDescriptor(SwitchLambda0(28)))
                Unit
            }
            23 -> {
                val entry = it as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonValue
                // Writes the key through printQuoted, then a colon, then the value, with no spaces
                // in between.
                buildString {
                    printQuoted(key)
                    append(':')
                    append(value)
                }
            }
            24 -> {
                // Branches 24 to 28 each register one singleton in the root scope. They differ
                // only in the bound type and the SwitchLambda2 selector.
                val module = it as DependencyModule
                val definition = SwitchLambda2(16)
                val scopeQualifier = ScopeRegistry.rootQualifier
                val secondaryTypes = EmptyBindingList
                val factory = SingletonFactory(DefinitionSpec(scopeQualifier, ChatApi::class, definition, secondaryTypes))
                module.register(factory)
                Unit
            }
            25 -> {
                val module = it as DependencyModule
                val definition = SwitchLambda2(17)
                val scopeQualifier = ScopeRegistry.rootQualifier
                val secondaryTypes = EmptyBindingList
                val factory = SingletonFactory(DefinitionSpec(scopeQualifier, PreferenceStoreClass::class, definition, secondaryTypes))
                module.register(factory)
                Unit
            }
            26 -> {
                val module = it as DependencyModule
                val definition = SwitchLambda2(15)
                val scopeQualifier = ScopeRegistry.rootQualifier
                val secondaryTypes = EmptyBindingList
                val factory = SingletonFactory(DefinitionSpec(scopeQualifier, CacheClass::class, definition, secondaryTypes))
                module.register(factory)
                Unit
            }
            27 -> {
                val module = it as DependencyModule
                val definition = SwitchLambda2(13)
                val scopeQualifier = ScopeRegistry.rootQualifier
                val secondaryTypes = EmptyBindingList
                val factory = SingletonFactory(DefinitionSpec(scopeQualifier, ChatViewModel::class, definition, secondaryTypes))
                module.register(factory)
                Unit
            }
            28 -> {
                val module = it as DependencyModule
                val definition = SwitchLambda2(14)
                val scopeQualifier = ScopeRegistry.rootQualifier
                val secondaryTypes = EmptyBindingList
                val factory = SingletonFactory(DefinitionSpec(scopeQualifier, ChatRepository::class, definition, secondaryTypes))
                module.register(factory)
                Unit
            }

            else -> {
                // Registers eight singletons in the root scope.
                val module = it as DependencyModule
                val definition = SwitchLambda2(18)
                val scopeQualifier = ScopeRegistry.rootQualifier
                val secondaryTypes = EmptyBindingList
                val rewardAdsFactory = SingletonFactory(DefinitionSpec(scopeQualifier, RewardAdsUtilsClass::class, definition, secondaryTypes))
                module.register(rewardAdsFactory)
                val adManagerFactory = SingletonFactory(DefinitionSpec(scopeQualifier, AdManagerClass::class, SwitchLambda2(6), secondaryTypes))
                module.register(adManagerFactory)
                val adsConfigFactory = SingletonFactory(DefinitionSpec(scopeQualifier, AdsConfigClass::class, SwitchLambda2(7), secondaryTypes))
                module.register(adsConfigFactory)
                val appInitializerFactory = SingletonFactory(DefinitionSpec(scopeQualifier, AppInitializerClass::class, SwitchLambda2(8), secondaryTypes))
                module.register(appInitializerFactory)
                val nativeAdManagerFactory = SingletonFactory(DefinitionSpec(scopeQualifier, AdmobNativeAdManagerClass::class, SwitchLambda2(9), secondaryTypes))
                module.register(nativeAdManagerFactory)
                val adViewHolderFactory = SingletonFactory(DefinitionSpec(scopeQualifier, AdViewHolderClass::class, SwitchLambda2(10), secondaryTypes))
                module.register(adViewHolderFactory)
                // AdManagerClass is registered a second time here, after the earlier registration
                // with selector 6.
                val adManagerOverrideFactory = SingletonFactory(DefinitionSpec(scopeQualifier, AdManagerClass::class, SwitchLambda2(11), secondaryTypes))
                module.register(adManagerOverrideFactory)
                val frameAdsLoaderFactory = SingletonFactory(DefinitionSpec(scopeQualifier, FrameAdsLoaderClass::class, SwitchLambda2(12), secondaryTypes))
                module.register(frameAdsLoaderFactory)
                Unit
            }

        }
    }
}
