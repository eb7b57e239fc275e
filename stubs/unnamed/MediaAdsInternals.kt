// Stand-ins for obfuscated or unnamed library internals (media3, Firebase, ad-network SDKs, ML
// Kit; none served) that the merged library classes of this group name; names as the code spells
// them, only the members it calls, plain bodies.
package unnamed

import kotlin.time.Duration

/** Firebase sessions' log environment, as ApplicationInfo2 reports it. */
enum class LogEnvironment { LOG_ENVIRONMENT_UNKNOWN, LOG_ENVIRONMENT_AUTOPUSH, LOG_ENVIRONMENT_STAGING, LOG_ENVIRONMENT_PROD }

/** The generated hashCode's step, as ApplicationInfo2 calls it: folds [value] into [hash]. */
object HashUtil {
    @JvmStatic
    fun combine(hash: Int, multiplier: Int, value: Any?): Int = ((value?.hashCode() ?: 0) + hash) * multiplier
}

/** Koin's qualifier (TypeKey implements it). */
interface Qualifier

/** A type reference that TypeKey is built from; gives its class name. */
class TypeReference(private val type: Class<*>) {
    fun className(): String = type.name
}

/** Firebase sessions' settings provider (SessionsConfigMetadata implements it). */
interface z34 {
    suspend fun a()
    fun b(): Boolean?
    fun c(): Duration?
    fun d(): Double?
}

/** Finds an optional extension's constructor (DispatchAdapter implements it). */
interface bh2 {
    fun a(): java.lang.reflect.Constructor<*>?
}

/** A listener event sent to each listener (DispatchAdapter implements it). */
interface sl1 {
    fun invoke(callback: Any?)
}

/** Reads a value off the app's context (DispatchAdapter implements it). */
interface ae2 {
    fun c(context: android.content.Context): String
}

/** A load event's parts, as DispatchAdapter's load-error constructor takes them. */
class db
class nh2
class qr2

/** The user-agent publisher that DispatchAdapter's kind 16 builds: the library versions and their registrar. */
class rq0(val libraryVersions: Set<Any?>, val registrar: Any?)

/** A plain shared value, as DispatchAdapter's default component. */
class lr4 {
    companion object {
        @JvmField
        val INSTANCE = lr4()
    }
}

/** A listener whose state DispatchAdapter's kind 2 sets. */
class vr2 {
    @JvmField
    var v: Int = 0
}

/** media3's player listener, as DispatchAdapter calls it. */
interface ah3 {
    fun onPlayerError(error: y31)
    fun onRenderedFirstFrame()
}

/** media3's playback exception: its type, cause and error code. */
class y31(val type: Int, cause: Throwable, val errorCode: Int) : Exception(cause)

/** media3's timeout exception. */
class w80(message: String) : RuntimeException(message)

/** The session-event encoder (k24.b) that DispatchAdapter's kind 19 calls: the event as text. */
class k24 {
    fun u(value: Any?): String = value.toString()

    companion object {
        @JvmField
        val b = k24()
    }
}

/** A value wrapped by DispatchAdapter's default transform. */
class sf4
class dn0(val value: sf4?)

/** media3's extractor type, which the extension lookup narrows classes to. */
interface Extractor

/** The mediation splash adapters' base (MintegralSplashAdapter extends it): the load callback and the loaded splash handler, none here. */
abstract class BaseSplashAdapter<AdT, CallbackT>(
    val callback: com.google.android.gms.ads.mediation.MediationAdLoadCallback<AdT, CallbackT>,
    val appUtilities: AppUtilities
) : com.google.android.gms.ads.mediation.MediationAppOpenAd {
    var splashHandler: SplashHandlerHolder? = null
}

/** A loaded splash ad's handler, as BaseSplashAdapter holds it. */
class SplashHandlerHolder(@JvmField var mbSplashHandler: Any?)
