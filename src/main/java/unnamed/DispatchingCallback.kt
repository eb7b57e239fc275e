/*
 * Gathers many unrelated single-method callbacks in one class, so one type can act as codec
 * scorer, service factory, task continuation, activity result callback and more. The mode number
 * fixed in the constructor is the only state. Each method that has several behaviours switches on
 * it, so an instance always takes the same branch. Methods without a switch behave the same for
 * every mode.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.util.Log

import com.bumptech.glide.load.resource.bitmap.GlideBitmapFactory
import com.bumptech.glide.util.GlideSuppliers
import com.facebook.CallbackManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentManager
import com.facebook.login.widget.LoginButton
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.mbridge.msdk.config.component.log.LogCpt
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage

import java.io.ByteArrayOutputStream
import java.io.IOException

class DispatchingCallback(@JvmField val mode: Int) : CodecScorer, OnFailureListener, ServiceFactory, VersionExtractor, SuccessContinuation<Any?, Any?>, ExtractorsFactory, ActivityResultCallback<Any?>, GlideSuppliers.GlideSupplier<Any?>, CapabilityEvaluator, INativeTokenGeneratorListener, FeatureManager.Callback, com.mbridge.msdk.tracker.f, ShapeAppearanceModel.CornerSizeUnaryOperator, MappingFunction, ConversionFunction, Transformer<Any?, Any?> {

    // Selects the authorization result handler; the source itself is not kept.
    constructor(source: CallbackSource) : this(20)

    /**
     * Scores a codec by its name. In mode 24, "c2.android.aac.decoder" scores 1,
     * "OMX.MTK.AUDIO.DECODER.RAW" scores -1 only while BundleUtil.SDK_INT is below 26, and other
     * names score 0. In any other mode only an "OMX.google" prefix earns 1, so that c2 codec
     * scores 0.
     */
    override fun compareCodecPriority(format1: Any?): Int {
        val codecInfo = format1 as CodecInfo
        return when (this.mode) {
            24 -> {
                val codec = codecInfo.name
                if (codec.startsWith("OMX.google") || codec.startsWith("c2.android")) 1 else if (BundleUtil.SDK_INT < 26 && codec == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
            }
            else -> if (codecInfo.name.startsWith("OMX.google")) 1 else 0
        }
    }

    override fun a(event: com.mbridge.msdk.tracker.e): Boolean {
        return LogCpt.g(event)
    }

    override fun apply(size: CornerSize): CornerSize {
        return MaskableFrameLayout.a(size)
    }

    /**
     * Modes 26 and 27 return one half of a PairHolder, and mode 28 wraps a track provider's groups
     * with a CallbackDispatcher3(10) mapper and copies them into a RuleList. Every other mode
     * serializes a ProtoMessage to bytes.
     */
    override fun apply(any: Any?): Any? {
        return when (this.mode) {
            26 -> (any as PairHolder).first
            27 -> (any as PairHolder).second
            28 -> {
                val groups = (any as TrackProvider).getTrackGroups().groups
                val mapper = CallbackDispatcher3(10)
                RuleList.copyOf(if (groups != null) IndexedListWrapper(groups, mapper) else ListWrapper(groups, mapper))
            }

            else -> {
                val message = any as ProtoMessage
                val outputStream = ByteArrayOutputStream()
                // If encoding throws IOException, the bytes written before the failure are still
                // returned, which may be an empty array.
                try {
                    MessageEncoders.DEFAULT.encode(message, outputStream)
                } catch (e: IOException) {
                }
                outputStream.toByteArray()
            }
        }
    }

    /**
     * Every branch falls back to an empty string rather than null; mode 0 returns minSdkVersion in
     * decimal, such as "21".
     */
    override fun getInstallerSource(context: Context): String {
        return when (this.mode) {
            0 -> {
                val applicationInfo = context.applicationInfo
                if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
            }

            // Checks run in order and the first match wins, so a device reporting both television
            // and watch features gives "tv"; the embedded check only runs on API 26 and above.
            1 -> when {
                context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
                context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
                context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
                Build.VERSION.SDK_INT >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
                else -> ""
            }

            else -> {
                // Null when no installer is recorded for this package, which becomes an empty
                // string.
                val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
            }
        }
    }

    /**
     * Casts the registry to ComponentHolder, throwing ClassCastException for any other type, and
     * hands it to a registrar function picked by mode 4, mode 9 or any other value.
     */
    override fun create(registry: ServiceRegistry): Any? {
        val holder = registry as ComponentHolder
        return when (this.mode) {
            4 -> FirebaseInstallationsRegistrar.a(holder)
            9 -> FirebaseSessionsRegistrar.b(holder)
            else -> FirebaseSessionsRegistrar.a(holder)
        }
    }

    /**
     * Builds a new one-element array on each call, so two callers never share an extractor; mode
     * 11 gives a ContainerExtractor and every other mode a StreamExtractor.
     */
    override fun createExtractors(): Array<Extractor> {
        return when (this.mode) {
            11 -> arrayOf<Extractor>(ContainerExtractor())
            else -> arrayOf<Extractor>(StreamExtractor())
        }
    }

    override fun evaluate(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean {
        return false
    }

    override fun get(): Any? {
        return GlideBitmapFactory.GainmapDecoderWorkaroundStateCalculator.a()
    }

    /**
     * Each branch casts the result to a different type, so a result of the wrong type throws
     * ClassCastException.
     */
    override fun onActivityResult(result: Any?) {
        when (this.mode) {
            13 -> FullScreenWebViewDisplay.f(result as ActivityResult)
            20 -> {
                val activityResult = result as ActivityResult
                val intent = activityResult.data
                if (intent != null && intent.getParcelableExtra<CredentialResult>("authorizationInfo") == null) {
                    val authResponse = intent.getParcelableExtra<AuthorizationResponse>("authorizationInfo")
                }
            }

            else -> LoginButton.d(result as CallbackManager.ActivityResultParameters)
        }
    }

    override fun onCompleted(b: Boolean) {
        when (this.mode) {
            17 -> InstrumentManager.b(b)
            18 -> InstrumentManager.a(b)
            else -> InstrumentManager.c(b)
        }
    }

    /**
     * Only logs the failure and does not rethrow, so the error ends here.
     */
    override fun onFailure(exception: Exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exception)
    }

    override fun onReady(s: String) {
        InMemoryTokenStorage.a(s)
    }

    /**
     * Casts the value only to check its type, throwing ClassCastException on a mismatch, then
     * returns an already completed task with a null result so the chain goes on without a value.
     */
    override fun then(y: Any?): Task<Any?> {
        return when (this.mode) {
            6 -> {
                y as ContinuationArgument
                Tasks.forResult(null)
            }

            else -> {
                y as ContinuationValue
                Tasks.forResult(null)
            }
        }
    }
}
