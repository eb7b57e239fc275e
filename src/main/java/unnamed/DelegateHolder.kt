/*
 * Bundles many unrelated callbacks and helpers into one class. Its behaviour depends on one stored
 * target object and on an integer kind that the constructor picks. Each override casts target to
 * the type it needs, such as an adapter, a fragment, an activity, a map, a flow or a continuation,
 * so an instance serves only the callbacks that match what it was built with; any other call fails
 * with ClassCastException. The largest part reads class, field and method annotations into
 * FieldSettings and BeanSettings for a JSON writer, applying mix-in classes first and the type's
 * own annotations afterwards so those can override. Other parts name, find and write network cache
 * files, forward list diffs to a RecyclerView adapter, turn analytics bundles into breadcrumb
 * text, and update ad and language-screen UI on ad events.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Path
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.drawerlayout.widget.DrawerLayout
import androidx.drawerlayout.widget.DrawerLayoutAccess
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManagerAccess
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.talsania.aiassistant.datas.models.ConversationData
import com.talsania.aiassistant.ui.activities.ChatActivity
import com.talsania.aiassistant.ui.activities.LanguageActivity
import com.talsania.aiassistant.ui.dialogs.DialogReportContentGPT
import com.talsania.aiassistant.ui.fragments.mainactivities.ChatMainFragment
import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * None of the interface methods checks the type of target before casting it, so which of them may
 * be called depends on what was stored at construction. onAdImpression and onAdFailed also branch
 * on kind: they treat kind 21 as a LanguageActivity and every other kind as a NativeAdViewHolder.
 */
class DelegateHolder : AnalyticsEventListener, BreadcrumbProvider, TooltipDismissListener, ListUpdateCallback,
    NativeAdListener, AdEventListener, ContentEventListener, ReportRequestListener, Flow<Any?>, ActivityResultCallback<Any?>,
    OnFailureListener, ConversationClickListener, AccessibilityViewCommand, ImageClickListener, BiddingTokenCallback {
    /**
     * Fixed for the object's lifetime. Several constructors ignore their k argument and store a
     * constant instead (29, 14, 25, 1 and 4), so kind reflects the overload used, not necessarily
     * the number passed.
     */
    @JvmField
    val kind: Int

    /**
     * The one piece of state that all methods read. After construction only
     * registerBreadcrumbHandler replaces it, and the (k, flag) constructor leaves it null until
     * then.
     */
    @JvmField
    var target: Any? = null

    // The kind decides which backing container is created.
    constructor(k: Int) {
        // Kind 19 yields the LinkedHashMap that buildInitializers and
        // validateAndRegisterInitializerInternal cast to, kind 11 the HashMap for applyMapValues,
        // and kind 9 the ArrayList for applyTrimPaths. Any unlisted kind, for example 0, gets a
        // CopyOnWriteArrayList, which is not an ArrayList and so cannot back applyTrimPaths.
        kind = k
        target = when (k) {
            18 -> SizedBuffer(10)
            11 -> HashMap<Any, Any>()
            19 -> LinkedHashMap<Any, Any>()
            9  -> ArrayList<Any>()
            else -> CopyOnWriteArrayList<Any>()
        }
    }
    /**
     * The flag only selects this overload and no container is created. target stays null until
     * registerBreadcrumbHandler stores a handler, and onAnalyticsEvent drops events until then.
     */
    constructor(k: Int, flag: Boolean) {
        kind = k
    }
    companion object {
        @JvmField val sharedMarker = SharedMarker(3)

        /**
         * Returns null for both JsonSerializer$None classes and for any class that does not
         * implement ValueWriter; otherwise it returns the class unchanged. The two None classes
         * are compared by name, so neither of them has to be loadable.
         */
        @JvmStatic
        fun validSerializerClass(serializerClass: Class<*>): Class<*>? {
            val className = serializerClass.name

            return if (className == "com.alibaba.fastjson2.adapter.jackson.databind.JsonSerializer\$None"
                || className == "com.fasterxml.jackson.databind.JsonSerializer\$None"
                || !ValueWriter::class.java.isAssignableFrom(serializerClass)
            ) null else serializerClass
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun bundleToJson(bundle: Bundle, eventType: String): String {
            // Builds {"name": eventType, "parameters": {...}} with one parameter per bundle key;
            // an empty bundle gives an empty parameters object.
            val jsonObject = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                // JSONObject.put(String, Object) removes a key whose value is null and throws
                // JSONException for NaN or infinite numbers. That exception is the failure
                // onAnalyticsEvent catches.
                parameters.put(key, bundle[key])
            }
            jsonObject.put("name", eventType)
            jsonObject.put("parameters", parameters)
            return jsonObject.toString()
        }

        @JvmStatic
        fun cacheFileName(url: String, extension: CacheFileExtension, isTemp: Boolean): String {
            // Example: url "a/b?c=1", isTemp true and an extension string S give
            // "lottie_cache_abc1.temp" followed by S. The temp name and the final name for one url
            // differ only by the ".temp" piece.
            var suffix = extension.extension
            if (isTemp) {
                suffix = ".temp$suffix"
            }
            var filename: String = url.replace("\\W+".toRegex(), "")
            // The prefix takes 13 of the 255 characters, so with a 5-character suffix the cleaned
            // url may be 237 characters long before it is hashed.
            val maxLength = 255 - "lottie_cache_".length - suffix.length
            // Long names are replaced by their MD5 hex digest to stay within the file name limit.
            if (filename.length > maxLength) {
                val hashedName: String
                try {
                    val digest: MessageDigest = MessageDigest.getInstance("MD5")
                    val messageDigest = digest.digest(filename.toByteArray())
                    val sb = StringBuilder()
                    for (aMessageDigest in messageDigest) {
                        // Each digest byte becomes two lowercase hex digits, so the 16-byte MD5
                        // result always yields a 32-character name, whatever the url length.
                        sb.append(String.format("%02x", aMessageDigest))
                    }
                    hashedName = sb.toString()
                } catch (e: NoSuchAlgorithmException) {
                    // Without MD5 the cleaned url is truncated to maxLength instead, which still
                    // keeps the full name within 255 characters.
                    filename = filename.substring(0, maxLength)
                    return "lottie_cache_$filename$suffix"
                }
                filename = hashedName
            }
            return "lottie_cache_$filename$suffix"
        }

        /**
         * Features are matched by enum constant name, not by enum type, so any enum with these
         * names works, and unmatched names are ignored. Bits are ORed into settings.features, so
         * repeats and order make no difference. The exception is UseISO8601DateFormat, which
         * replaces settings.format with "iso8601" instead of setting a bit.
         */
        @JvmStatic
        fun applyFeatures(settings: FieldSettings, features: Array<Enum<*>>) {
            for (f in features) {
                when (f.name) {
                    "WriteClassName" -> settings.features = settings.features or 0x200L
                    "WriteNonStringValueAsString" -> settings.features = settings.features or 0x100L
                    "BrowserCompatible" -> {
                        settings.features = settings.features or 0x20L
                    }
                    "IgnoreErrorGetter" -> {
                        settings.features = settings.features or 0x8000L
                    }
                    "WriteEnumUsingToString" -> settings.features = settings.features or 0x4000L
                    "UseISO8601DateFormat" -> settings.format = "iso8601"
                    "NotWriteRootClassName" -> settings.features = settings.features or 0x400L
                    "WriteNullStringAsEmpty" -> settings.features = settings.features or 0x800000L
                    "WriteBigDecimalAsPlain" -> settings.features = settings.features or 0x80000L
                    "WriteMapNullValue" -> settings.features = settings.features or 0x10L
                    "WriteNullNumberAsZero" -> settings.features = settings.features or 0x1000000L
                    "WriteNullListAsEmpty" -> settings.features = settings.features or 0x400000L
                    "WriteNullBooleanAsFalse" -> settings.features = settings.features or 0x2000000L
                }
            }
        }

        /**
         * Merges one JsonFieldSpec into settings. An empty string or a zero ordinal means "not
         * given" and leaves the current value, so values from earlier mix-in or Jackson processing
         * survive unless the spec names its own. Feature bits are only ever added. ignore can be
         * turned on but never off.
         */
        @JvmStatic
        fun applyJsonField(settings: FieldSettings, spec: JsonFieldSpec) {
            val name: String = spec.name
            if (name.isNotEmpty()) {
                settings.name = name
            }
            val defaultValue: String = spec.defaultValue
            if (defaultValue.isNotEmpty()) {
                settings.defaultValue = defaultValue
            }
            // Called even for an empty format; applyDateFormat then returns early and leaves any
            // earlier format in place.
            applyDateFormat(settings, spec.format)
            val label: String = spec.label
            if (label.isNotEmpty()) {
                settings.label = label
            }
            // Example: ignore false with spec.serialize false gives ignore true, while ignore true
            // stays true whatever the spec says.
            if (!settings.ignore) {
                settings.ignore = !spec.serialize
            }
            if (spec.unwrapped) {
                // Three spec flags set the same bits as Jackson annotations in applyAnnotations.
                // This bit is the one JsonAnyGetter sets, 0x1000000000000L below is the one
                // JsonValue sets, and 0x4000000000000L is the one JsonRawValue sets.
                settings.features = settings.features or 0x2000000000000L
            }

            for (feature in spec.serializeFeatures) {
                settings.features = settings.features or feature.mask
            }
            val ordinal: Int = spec.ordinal
            if (0 != ordinal) {
                settings.ordinal = ordinal
            }

            if (spec.value) {
                settings.features = settings.features or 0x1000000000000L
            }
            if (spec.jsonDirect) {
                settings.features = settings.features or 0x4000000000000L
            }
        }

        /**
         * Stores a trimmed date pattern and quotes every bare T so that it is read as a literal.
         * For example, "yyyy-MM-ddTHH:mm" becomes "yyyy-MM-dd'T'HH:mm", while a pattern that
         * already contains 'T' is left as it is. A whitespace-only format trims to empty and is
         * rejected by the second check.
         */
        @JvmStatic
        fun applyDateFormat(settings: FieldSettings, format: String) {
            if (format.isEmpty()) {
                return
            }
            var s = format.trim()
            val idxT: Int = s.indexOf('T')
            if (idxT != -1 && !s.contains("'T'")) {
                s = s.replace("T", "'T'")
            }
            if (s.isEmpty()) {
                return
            }
            settings.format = s
        }
    }
    /**
     * General form: stores any target with the given kind, for targets that are not one of the
     * containers the kind-only constructor creates.
     */
    constructor(t: Any?, k: Int) {
        kind = k
        target = t
    }
    /**
     * kind is always 29 here, and the k and bytes arguments are not stored.
     */
    constructor(u: UUID, k: Int, bytes: ByteArray) {
        kind = 29
        target = u
    }
    /**
     * The TextView is wrapped in a new TextViewWrapper, so target holds the wrapper, not the view
     * itself.
     */
    constructor(t: TextView) {
        kind = 14
        target = TextViewWrapper(t)
    }
    /**
     * kind is fixed at 25 whatever k is. Because 25 is not 21, onAdImpression and onAdFailed treat
     * target as this NativeAdViewHolder.
     */
    constructor(t: NativeAdViewHolder, k: Int) {
        kind = 25
        target = t
    }
    /**
     * The three arguments build a ModelProviderImpl, which becomes target; kind is fixed at 1.
     */
    constructor(store: ModelStore, factory: ModelFactory, defaultCreationExtras: ModelCreationExtras) {
        kind = 1
        target = ModelProviderImpl(store, factory, defaultCreationExtras)
    }
    /**
     * Holds the flag in an AtomicBoolean; kind is fixed at 4.
     */
    constructor(b: Boolean) {
        kind = 4
        target = AtomicBoolean(b)
    }
    private fun noop() {}

    /**
     * Stores the handler as target, replacing whatever was there, and from then on
     * onAnalyticsEvent forwards events to it. Level 3 is Log.DEBUG, so the confirmation is logged
     * only when debug logging is enabled for the tag.
     */
    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler) {
        target = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }
    /**
     * target must be the suspended Continuation. Resuming it with a failure makes the waiting
     * coroutine throw e at its suspension point.
     */
    override fun onFailure(e: Exception) {
        val continuation = target as Continuation<Any?>
        continuation.resumeWith(Result.failure(e))
    }
    // Collection stops early by throwing an exception tagged with its owner.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call creates a new object here, so only an AbortFlowException raised by
        // this call's CountingCollector is swallowed. One thrown by another collection, such as a
        // nested collect on an inner flow, carries a different owner and is rethrown.
        val owner = Any()
        // Shared with CountingCollector and starting at 0 for each collection, so counts do not
        // carry over between collect calls.
        val counter = Ref.IntRef()
        try {
            (target as Flow<Any?>).collect(CountingCollector(counter, collector, owner))
        } catch (e: AbortFlowException) {
            if (e.owner !== owner) {
                throw e
            }
        }
    }
    /**
     * Logs the error, then reports it through the renderer's event dispatcher on that dispatcher's
     * handler. When the dispatcher has no handler, the error is only logged. target must be the
     * AudioCodecRenderer.
     */
    fun onAudioSinkError(e: Exception) {
        PlayerLog.error("MediaCodecAudioRenderer", "Audio sink error", e)
        val dispatcher = (target as AudioCodecRenderer).eventDispatcher
        val handler: Handler? = dispatcher.handler
        if (handler != null) {
            handler.post(EventRunnable(dispatcher, e, 4))
        }
    }
    /**
     * For any kind other than 21, target is a NativeAdViewHolder. On impression it gets a
     * paid-event listener that carries the ad, the string resolved from nativeIdRes and the item's
     * context. If the holder has no NativeAd yet, nothing is attached.
     */
    override fun onAdImpression() {
        val kind: Int = kind
        if (kind != 21) {
            val holder = target as NativeAdViewHolder
            val adNative: NativeAd? = holder.nativeAd
            if (adNative != null) {
                adNative.setOnPaidEventListener(AdmobNativeAdRevenueListener(
                    adNative,
                    holder.itemView.context.getString(holder.nativeIdRes),
                    holder.itemView.context,
                    1)
                )
            }
            return
        }
        // Kind 21 shows btnAccept2 and hides the loading indicator. onAdLoaded and onAdFailed make
        // the same change for kind 21, so the button appears after whichever of these callbacks
        // arrives first, and repeating the change does nothing more.
        val activity = target as LanguageActivity
        val binding = activity.getBinding() as LanguageBinding
        val button: ImageButton = binding.btnAccept2
        button.visible()
        val indicator: CircularProgressIndicator = binding.loading
        indicator.gone()
    }
    /**
     * Looks for a finished cache file in the order JSON, ZIP, GZIP and returns the first one that
     * exists, or null. Only non-temp names are checked, so a file still under the temp name from
     * writeCacheFile is never returned here.
     */
    fun findCachedFile(url: String): File? {
        var file = File(networkCacheDir(), cacheFileName(url, CacheFileExtension.JSON, false))
        if (file.exists()) {
            return file
        }
        file = File(networkCacheDir(), cacheFileName(url, CacheFileExtension.ZIP, false))
        if (file.exists()) {
            return file
        }
        file = File(networkCacheDir(), cacheFileName(url, CacheFileExtension.GZIP, false))
        return if (file.exists()) {
            file
        } else null
    }
    /**
     * target must be a ContextHolder, and the directory lives under the app cache dir. A plain
     * file at that path is deleted first, because mkdirs cannot create a directory where a file
     * already sits.
     */
    fun networkCacheDir(): File {
        val context = (this.target as ContextHolder).context as Context
        val file = File(context.cacheDir, "lottie_network_cache")
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }
    @Throws(IOException::class)
    fun writeCacheFile(url: String, stream: InputStream, extension: CacheFileExtension): File {
        val fileName = cacheFileName(url, extension, true)
        val file = File(networkCacheDir(), fileName)
        stream.use { input ->
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(1024)
                var read: Int
                while (input.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
        }
        return file
    }
    /**
     * target must be the ChatActivity, and a finishing activity gets no dialog. gptDialog.tag is
     * read before the dialog is added, so it is null and the dialog is shown without a tag.
     */
    override fun onReportRequested() {
        val gptDialog = DialogReportContentGPT()
        val activity: ChatActivity = target as ChatActivity
        if (!activity.isFinishing) {
            gptDialog.show(
                activity.supportFragmentManager,
                gptDialog.tag
            )
        }
    }
    override fun onAnalyticsEvent(bundle: Bundle, eventType: String) {
        // The event is dropped silently while target is null, which lasts until
        // registerBreadcrumbHandler runs. A non-null target of another type throws
        // ClassCastException.
        val handler = this.target as BreadcrumbHandler? ?: return
        try {
            // The breadcrumb is the "$A$:" marker followed by the bundleToJson text, for example
            // "$A$:{"name":"login","parameters":{}}" for an empty bundle.
            val breadcrumb = "\$A\$:" + bundleToJson(bundle, eventType)
            val core = handler.core
            // l is the time in milliseconds since core.startTime; a start at 1000 and a current
            // time of 4500 give 3500.
            val l = System.currentTimeMillis() - core.startTime
            (core.workers.executor as SerialTaskRunner).submit(BreadcrumbWriteTask(core, l, breadcrumb, 0))
        } catch (e: JSONException) {
            // A bundle value that JSONObject rejects ends up here: the event is dropped and only a
            // warning is logged.
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
        }
    }
    override fun onItemSelected(data: Any) {
    }
    override fun onImageClick(urlImage: String) {
    }

    /**
     * For kind 21 the language screen's accept button is shown even though the ad failed. For
     * every other kind the shimmer, the native ad view and the main layout are all hidden, which
     * collapses the whole ad item.
     */
    override fun onAdFailed(adError: String) {
        val kind: Int = kind
        if (kind == 21) {
            val activity = target as LanguageActivity
            val binding = activity.getBinding() as LanguageBinding
            val button: ImageButton = binding.btnAccept2
            button.visible()
            val indicator: CircularProgressIndicator = binding.loading
            indicator.gone()
        } else {
            val holder: NativeAdViewHolder = target as NativeAdViewHolder
            holder.hideShimmer()
            val nativeAdContainer: NativeAdView = holder.nativeAdView
            nativeAdContainer.gone()
            val layoutMain: ConstraintLayout = holder.layoutMain
            layoutMain.gone()
        }
    }

    /**
     * Only kind 21 reacts. For NativeAdViewHolder targets a successful load changes nothing here.
     */
    override fun onAdLoaded() {
        if (kind == 21) {
            val activity = target as LanguageActivity
            val binding = activity.getBinding() as LanguageBinding
            val button: ImageButton = binding.btnAccept2
            button.visible()
            val indicator: CircularProgressIndicator = binding.loading
            indicator.gone()
        }
    }
    /**
     * Passes the token on unchanged, including null, to the SignalCallbacks held as target.
     */
    override fun onBiddingTokenCollected(bidToken: String?) {
        (target as SignalCallbacks).onSuccess(bidToken)
    }

    /**
     * These four methods forward list-change events one to one to the RecyclerView adapter held as
     * target, passing positions through unchanged. onChanged also keeps the payload, which allows
     * partial rebinds.
     */
    override fun onInserted(position: Int, itemCount: Int) {
        (target as RecyclerView.Adapter<*>).notifyItemRangeInserted(position, itemCount)
    }
    override fun onRemoved(position: Int, itemCount: Int) {
        (target as RecyclerView.Adapter<*>).notifyItemRangeRemoved(position, itemCount)
    }
    override fun onChanged(position: Int, itemCount: Int, payload: Any?) {
        (target as RecyclerView.Adapter<*>).notifyItemRangeChanged(position, itemCount, payload)
    }
    override fun onMoved(fromPosition: Int, toPosition: Int) {
        (target as RecyclerView.Adapter<*>).notifyItemMoved(fromPosition, toPosition)
    }
    override fun onTextReceived(data: String) {
    }
    // Kind 22 chains the tutorial tooltips: dismissing one shows the TooltipDialog held here.
    override fun onDismiss() {
        (target as TooltipDialog).show()
    }
    /**
     * data must be a ConversationData and target the ChatMainFragment. The conversation id and
     * prompt id travel under the keys "conversationIdIntent" and "promptIdConvertsation", which
     * ChatActivity has to read with the same spelling. The activity is started through
     * launchAfterAd rather than directly.
     */
    override fun onConversationClick(data: Any) {
        val chatDTO: ConversationData = data as ConversationData
        val fragment: ChatMainFragment = target as ChatMainFragment
        val intent = Intent(fragment.requireContext(), ChatActivity::class.java)
        intent.putExtra("conversationIdIntent", chatDTO.conversationId)
        intent.putExtra("promptIdConvertsation", chatDTO.prompt_id)
        fragment.launchAfterAd(StartActivityAction(fragment, intent, 11))
    }
    /**
     * Routes an IntentSender result back to the fragment that started it. target is the
     * FragmentManager, and the record polled from it names the fragment (who) and its requestCode.
     * If there is no record, or no fragment with that who exists any more, the result is logged
     * and dropped. Otherwise the fragment's onActivityResult receives requestCode, resultCode and
     * data.
     */
    override fun onActivityResult(result: Any?) {
        val activityResult: ActivityResultData = result as ActivityResultData
        val manager: FragmentManager = target as FragmentManager
        val record: LaunchedFragmentRecord? = FragmentManagerAccess.pollLaunchedFragment(manager)
        if (record == null) {
            Log.w("FragmentManager", "No IntentSenders were started for $this")
        } else {
            val who: String = record.who
            val requestCode: Int = record.requestCode
            val fragment: Fragment? = FragmentManagerAccess.findFragmentByWho(manager, who)
            if (fragment == null) {
                Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
            } else {
                fragment.onActivityResult(
                    requestCode,
                    activityResult.resultCode,
                    activityResult.data
                )
            }
        }
    }
    /**
     * Accessibility command on a DrawerLayout target. It closes view with animation when view is a
     * drawer not in lock mode 2 (DrawerLayout.LOCK_MODE_LOCKED_OPEN), and returns true. Otherwise
     * it returns false, reporting the command as not handled.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val drawerLayout = target as DrawerLayout
        if (DrawerLayoutAccess.isDrawerView(drawerLayout, view) && drawerLayout.getDrawerLockMode(view) != 2) {
            drawerLayout.closeDrawer(view, true)
            return true
        }
        return false
    }
    /**
     * target is a list of TrimSegment entries, walked from last to first, so the last segment
     * trims the path first and each earlier one trims the result. Null and hidden entries are
     * skipped. start and end are divided by 100 and offset by 360 to get fractions: start 25, end
     * 75 and offset 90 give 0.25, 0.75 and 0.25.
     */
    fun applyTrimPaths(path: Path) {
        val segments = target as ArrayList<*>
        for (i in segments.size - 1 downTo 0) {
            val segment = segments[i] as TrimSegment?
            if (segment != null && !segment.hidden) {
                TrimPathUtils.applyTrim(
                    path,
                    segment.start.floatValue() / 100.0f,
                    segment.end.floatValue() / 100.0f,
                    segment.offset.floatValue() / 360.0f
                )
            }
        }
    }
    /**
     * Copies entries into the HashMap target, and keys must be Strings. Null values are stored as
     * null. Boxed Boolean, Byte, Integer, Long, Float, Double, String and arrays of those are
     * stored by reference. Primitive arrays are copied into boxed arrays, so IntArray [1, 2]
     * becomes an Integer array [1, 2]. Any other type, such as Short, Char or a List, throws
     * IllegalArgumentException after earlier entries were already written, which leaves the map
     * partly updated.
     */
    fun applyMapValues(values: HashMap<*, *>) {
        for ((key1, value) in values) {
            val key = key1 as String
            if (value == null) {
                (target as HashMap<String, Any?>)[key] = null
                continue
            }
            val valueClass: Class<*> = value.javaClass
            val map = target as HashMap<String, Any?>
            // Comparing exact classes instead of using instanceof matches every instance, because
            // these boxed types and String are final.
            if (valueClass == java.lang.Boolean::class.java
                || valueClass == java.lang.Byte::class.java
                || valueClass == Integer::class.java
                || valueClass == java.lang.Long::class.java
                || valueClass == java.lang.Float::class.java
                || valueClass == java.lang.Double::class.java
                || valueClass == java.lang.String::class.java
                || valueClass == Array<java.lang.Boolean>::class.java
                || valueClass == Array<java.lang.Byte>::class.java
                || valueClass == Array<Integer>::class.java
                || valueClass == Array<java.lang.Long>::class.java
                || valueClass == Array<java.lang.Float>::class.java
                || valueClass == Array<java.lang.Double>::class.java
                || valueClass == Array<java.lang.String>::class.java
            ) {
                map[key] = value
            } else if (valueClass == BooleanArray::class.java) {
                val bools = value as BooleanArray
                map[key] = Array(bools.size) { i -> bools[i] }
            } else if (valueClass == ByteArray::class.java) {
                val bytes = value as ByteArray
                map[key] = Array(bytes.size) { i -> bytes[i] }
            } else if (valueClass == IntArray::class.java) {
                val ints = value as IntArray
                map[key] = Array(ints.size) { i -> ints[i] }
            } else if (valueClass == LongArray::class.java) {
                val longs = value as LongArray
                map[key] = Array(longs.size) { i -> longs[i] }
            } else if (valueClass == FloatArray::class.java) {
                val floats = value as FloatArray
                map[key] = Array(floats.size) { i -> floats[i] }
            } else if (valueClass == DoubleArray::class.java) {
                val doubles = value as DoubleArray
                map[key] = Array(doubles.size) { i -> doubles[i] }
            } else {
                throw IllegalArgumentException("Key $key has invalid type $valueClass")
            }
        }
    }
    /**
     * Applies each annotation to settings. An annotation that is, or carries, a JsonFieldSpec goes
     * to applyJsonField and skips the name checks. The rest are matched by class name, accepting
     * both the Jackson names and the fastjson2 adapter copies. Jackson annotations take effect
     * only while JsonGlobalConfig.useJacksonAnnotation is on, and that flag is read again for each
     * annotation. "w22" and java.beans.Transient apply regardless of the flag, and unknown
     * annotations are ignored.
     */
    fun applyAnnotations(settings: FieldSettings, annotations: Array<Annotation>) {
        for (annotation in annotations) {
            val type: Class<*> = annotation.annotationClass.java
            val spec: JsonFieldSpec? =
                AnnotationLookup.findAnnotation(annotation, JsonFieldSpec::class.java) as JsonFieldSpec?
            if (spec != null) {
                applyJsonField(settings, spec)
                continue
            }
            val useJackson = JsonGlobalConfig.useJacksonAnnotation
            val name: String = type.name
            when (name) {
                "com.alibaba.fastjson2.adapter.jackson.databind.annotation.JsonSerialize", "com.fasterxml.jackson.databind.annotation.JsonSerialize" -> {
                    if (useJackson) {
                        BeanSupport.annotationMethods(annotation.javaClass, FieldAnnotationProcessor(
                            this,
                            annotation,
                            settings,
                            6
                        ))
                    }
                    continue
                }

                "w22" -> {
                    BeanSupport.annotationMethods(annotation.javaClass, FieldAnnotationProcessor(
                            this,
                            annotation,
                            settings,
                            7)
                    )
                    continue
                }

                "com.alibaba.fastjson2.adapter.jackson.annotation.JsonIgnore", "com.fasterxml.jackson.annotation.JsonIgnore" -> {
                    if (useJackson) {
                        BeanSupport.applyJsonIgnore(settings, annotation)
                    }
                }
                "com.alibaba.fastjson2.adapter.jackson.annotation.JsonRawValue", "com.fasterxml.jackson.annotation.JsonRawValue" -> {
                    if (useJackson) {
                        settings.features = settings.features or 0x4000000000000L
                    }
                }
                "com.alibaba.fastjson2.adapter.jackson.annotation.JsonFormat", "com.fasterxml.jackson.annotation.JsonFormat" -> {
                    if (useJackson) {
                        BeanSupport.annotationMethods(annotation.javaClass, FieldAnnotationProcessor(
                                 0,
                                 annotation,
                                 settings))
                    }
                }
                "com.alibaba.fastjson2.adapter.jackson.annotation.JsonValue", "com.fasterxml.jackson.annotation.JsonValue" -> {
                    if (useJackson) {
                        settings.features = settings.features or 0x1000000000000L
                    }
                }
                "com.alibaba.fastjson2.adapter.jackson.annotation.JsonProperty", "com.fasterxml.jackson.annotation.JsonProperty" -> {
                    if (useJackson) {
                        BeanSupport.annotationMethods(annotation.javaClass, FieldAnnotationProcessor(
                            8,
                            annotation,
                            settings
                        ))
                    }
                    continue
                }
                "com.alibaba.fastjson2.adapter.jackson.annotation.JsonAnyGetter", "com.fasterxml.jackson.annotation.JsonAnyGetter" -> {
                    if (useJackson) {
                        settings.features = settings.features or 0x2000000000000L
                    }
                }
                "java.beans.Transient" -> settings.ignore = true
                else -> {}
            }
        }
    }
    // A subtype listed in seeAlso takes its type name from the matching seeAlsoNames entry.
    fun applyClassAnnotations(beanSettings: BeanSettings, type: Class<*>) {
        // Superclasses are handled first, recursing upward until Object, Enum or a null superclass
        // (as for interfaces) stops it. A type's own annotations are therefore applied after its
        // ancestors' and overwrite them.
        val superclass = type.superclass
        if (superclass != Any::class.java && superclass != null && superclass != Enum::class.java) {
            applyClassAnnotations(beanSettings, superclass)
            val seeAlso = beanSettings.seeAlso
            val seeAlsoNames = beanSettings.seeAlsoNames
            if (seeAlso != null && seeAlsoNames != null) {
                for (index in seeAlso.indices) {
                    // The index check keeps a seeAlsoNames shorter than seeAlso from throwing;
                    // types beyond its length keep whatever typeName was set so far.
                    if (seeAlso[index] == type && index < seeAlsoNames.size) {
                        val alias = seeAlsoNames[index]
                        if (alias != null && alias.length != 0) {
                            beanSettings.typeName = alias
                            break
                        }
                    }
                }
            }
        }
        var jsonType: JsonTypeSpec? = null
        // If several annotations on type are or carry a JsonTypeSpec, the last one wins, because a
        // null lookup keeps the previous value. An annotation that is itself the JsonTypeSpec gets
        // no further checks. One that only carries a JsonTypeSpec is still matched by name below.
        for (annotation in AnnotationLookup.getAnnotations(type)) {
            val annotationType: Class<*> = annotation.annotationClass.java
            jsonType = (AnnotationLookup.findAnnotation(annotation, JsonTypeSpec::class.java) as JsonTypeSpec?) ?: jsonType
            if (jsonType === annotation) {
                continue
            }
            // JsonWriterSpec always adds the writer feature bit, and its writer name replaces
            // writerName only when it is non-empty.
            if (annotationType == JsonWriterSpec::class.java) {
                beanSettings.writerFeatures = 0x20000000000000L or beanSettings.writerFeatures
                val writerName = (annotation as JsonWriterSpec).writer
                if (writerName.isNotEmpty()) {
                    beanSettings.writerName = writerName
                }
                continue
            }
            val useJackson = JsonGlobalConfig.useJacksonAnnotation
            when (annotationType.name) {
                "com.alibaba.fastjson2.adapter.jackson.annotation.JsonFormat", "com.fasterxml.jackson.annotation.JsonFormat" -> {
                    if (useJackson) {
                        BeanSupport.annotationMethods(annotation.javaClass, TypeAnnotationProcessor(annotation, beanSettings, 1))
                    }
                }
                "com.alibaba.fastjson2.adapter.jackson.annotation.JsonTypeInfo", "com.fasterxml.jackson.annotation.JsonTypeInfo" -> {
                    if (useJackson) {
                        BeanSupport.annotationMethods(annotation.javaClass, TypeAnnotationProcessor(annotation, beanSettings, 9))
                    }
                }
                "com.alibaba.fastjson2.adapter.jackson.annotation.JsonTypeName", "com.fasterxml.jackson.annotation.JsonTypeName" -> {
                    if (useJackson) {
                        BeanSupport.annotationMethods(annotation.javaClass, TypeAnnotationProcessor(annotation, beanSettings, 0))
                    }
                }
                "com.alibaba.fastjson2.adapter.jackson.annotation.JsonIgnoreProperties", "com.fasterxml.jackson.annotation.JsonIgnoreProperties" -> {
                    if (useJackson) {
                        BeanSupport.annotationMethods(annotation.javaClass, TypeAnnotationProcessor(annotation, beanSettings, 7))
                    }
                }
                "com.fasterxml.jackson.databind.annotation.JsonSerialize", "com.alibaba.fastjson2.adapter.jackson.databind.annotation.JsonSerialize" -> {
                    if (useJackson) {
                        BeanSupport.annotationMethods(annotation.javaClass, TypeAnnotationProcessor(this, annotation, beanSettings, 6))
                        // An enum type that has a Jackson serializer set is marked to be written
                        // as a bean.
                        if (beanSettings.serializer != null && Enum::class.java.isAssignableFrom(type)) {
                            beanSettings.writeEnumAsJavaBean = true
                        }
                    }
                }
                "com.fasterxml.jackson.annotation.JsonSubTypes", "com.alibaba.fastjson2.adapter.jackson.annotation.JsonSubTypes" -> {
                    if (useJackson) {
                        BeanSupport.annotationMethods(annotation.javaClass, TypeAnnotationProcessor(annotation, beanSettings, 8))
                    }
                }
                "com.fasterxml.jackson.annotation.JsonPropertyOrder", "com.alibaba.fastjson2.adapter.jackson.annotation.JsonPropertyOrder" -> {
                    if (useJackson) {
                        BeanSupport.annotationMethods(annotation.javaClass, TypeAnnotationProcessor(annotation, beanSettings, 10))
                    }
                }
                "kotlin.Metadata" -> {
                    // kotlin.Metadata is present on Kotlin-compiled classes. It marks the bean as
                    // Kotlin and records its creator and parameter names, which
                    // applyMethodAnnotations later uses to pick up annotations placed on
                    // constructor parameters.
                    beanSettings.kotlinClass = true
                    BeanSupport.readKotlinCreator(beanSettings, type)
                    beanSettings.creatorParameterNames = BeanSupport.kotlinParameterNames(type)
                }
            }
        }
        if (jsonType == null) {
            // A mix-in is looked up only when the type itself gave no JsonTypeSpec. From the
            // mix-in, only JsonTypeSpec and JsonWriterSpec are honoured; Jackson annotations on it
            // are not read here. target must be the WriterProvider.
            val mixInClass = (target as WriterProvider).context.mixInCache[type] as Class<*>?
            if (mixInClass != null) {
                beanSettings.mixIn = true
                for (annotation in AnnotationLookup.getAnnotations(mixInClass)) {
                    val annotationType: Class<*> = annotation.annotationClass.java
                    jsonType = (AnnotationLookup.findAnnotation(annotation, JsonTypeSpec::class.java) as JsonTypeSpec?) ?: jsonType
                    if (jsonType !== annotation && annotationType == JsonWriterSpec::class.java) {
                        beanSettings.writerFeatures = beanSettings.writerFeatures or 0x20000000000000L
                        val writerName = (annotation as JsonWriterSpec).writer
                        if (writerName.isNotEmpty()) {
                            beanSettings.writerName = writerName
                        }
                    }
                }
            }
        }
        if (jsonType != null) {
            val seeAlso = jsonType.seeAlso
            // Empty strings and arrays in the spec mean "not given" and keep earlier values.
            // Naming is the exception: it is overwritten every time a JsonTypeSpec is found.
            if (seeAlso.size != 0) {
                beanSettings.seeAlso = Array(seeAlso.size) { seeAlso[it].java }
            }
            val typeKey = jsonType.typeKey
            if (typeKey.isNotEmpty()) {
                beanSettings.typeKey = typeKey
            }
            val typeName = jsonType.typeName
            if (typeName.isNotEmpty()) {
                beanSettings.typeName = typeName
            }
            for (feature in jsonType.serializeFeatures) {
                beanSettings.writerFeatures = beanSettings.writerFeatures or feature.mask
            }
            beanSettings.namingStrategy = jsonType.naming.name
            val ignores = jsonType.ignores
            if (ignores.size > 0) {
                beanSettings.ignores = ignores
            }
            val includes = jsonType.includes
            if (includes.size > 0) {
                beanSettings.includes = includes
            }
            val orders = jsonType.orders
            if (orders.size > 0) {
                beanSettings.orders = orders
            }
            // Only serializer classes that implement ValueWriter are stored; any other class
            // leaves serializer untouched.
            val serializerClass = jsonType.serializer.java
            if (ValueWriter::class.java.isAssignableFrom(serializerClass)) {
                beanSettings.serializer = serializerClass
            }
            val serializeFilters = jsonType.serializeFilters
            if (serializeFilters.size != 0) {
                beanSettings.serializeFilters = Array(serializeFilters.size) { serializeFilters[it].java }
            }
            val format = jsonType.format
            if (format.isNotEmpty()) {
                beanSettings.format = format
            }
            val locale = jsonType.locale
            if (locale.isNotEmpty()) {
                // Only a language_country pair is used. "en_US" gives Locale("en", "US"), while
                // "en" or "zh_Hant_TW" splits into 1 or 3 parts and is ignored.
                val parts = locale.split("_").toTypedArray()
                if (parts.size == 2) {
                    beanSettings.locale = Locale(parts[0], parts[1])
                }
            }
            // alphabetic can only be switched off here, never back on.
            if (!jsonType.alphabetic) {
                beanSettings.alphabetic = false
            }
            if (jsonType.writeEnumAsJavaBean) {
                beanSettings.writeEnumAsJavaBean = true
            }
        }
        // When seeAlso is set but no type name was found, a type listed in seeAlso falls back to
        // its simple name. With seeAlso [Cat, Dog] and type Dog, typeName becomes "Dog".
        val seeAlsoTypes = beanSettings.seeAlso
        if (seeAlsoTypes != null && seeAlsoTypes.size != 0) {
            val typeName = beanSettings.typeName
            if (typeName == null || typeName.length == 0) {
                for (candidate in seeAlsoTypes) {
                    if (candidate == type) {
                        beanSettings.typeName = type.simpleName
                        return
                    }
                }
            }
        }
    }
    /**
     * The mix-in comes first. If the declaring class has a mix-in with a field of the same name, a
     * recursive call applies that field's annotations before this field's own, which can then
     * override them. A mix-in without such a field is skipped, because the lookup exception is
     * ignored. target must be the WriterProvider.
     */
    fun applyFieldAnnotations(settings: FieldSettings, fieldClass: Class<*>, field: Field) {
        val context = (target as WriterProvider).context
        val superFieldClass = context.mixInCache[fieldClass] as Class<*>?
        var fieldSpec: JsonFieldSpec? = null
        if (superFieldClass != null && superFieldClass != fieldClass) {
            var superField: Field? = null
            try {
                superField =
                    superFieldClass.getDeclaredField(field.name)
            } catch (_: Exception) {
            }
            if (superField != null) {
                applyFieldAnnotations(
                    settings,
                    superFieldClass,
                    superField
                )
            }
        }
        // hasMixIn is set when the field's declared type has its own mix-in, independent of the
        // declaring class's mix-in handled above.
        val valueClass = context.mixInCache[field.type] as Class<*>?
        if (valueClass != null) {
            settings.hasMixIn = true
        }
        // The Java transient modifier marks the field as ignored; unlike applyAnnotations, this
        // method does not match java.beans.Transient.
        if (Modifier.isTransient(field.modifiers)) {
            settings.ignore = true
        }
        for (annotation in AnnotationLookup.getAnnotations(field)) {
            val annotationType = annotation.annotationClass.java
            // Only the first annotation that is or carries a JsonFieldSpec is kept, and it skips
            // the name checks only when it is the spec itself. The spec is applied after the loop,
            // so its non-empty values override whatever the Jackson annotations set.
            if (fieldSpec == null) {
                fieldSpec = AnnotationLookup.findAnnotation(annotation, JsonFieldSpec::class.java) as JsonFieldSpec?
                if (fieldSpec === annotation) {
                    continue
                }
            }
            val useJackson = JsonGlobalConfig.useJacksonAnnotation
            when (annotationType.name) {
                "com.fasterxml.jackson.databind.annotation.JsonSerialize", "com.alibaba.fastjson2.adapter.jackson.databind.annotation.JsonSerialize" -> {
                    if (useJackson) {
                        BeanSupport.annotationMethods(annotation.javaClass, FieldAnnotationProcessor(
                             this,
                             annotation,
                            settings,
                            6))
                    }
                }
                "com.alibaba.fastjson2.adapter.jackson.annotation.JsonFormat", "com.fasterxml.jackson.annotation.JsonFormat" -> {
                    if (useJackson) {
                        BeanSupport.annotationMethods(annotation.javaClass, FieldAnnotationProcessor(
                            0,
                            annotation,
                            settings))
                    }
                }
                "com.alibaba.fastjson2.adapter.jackson.annotation.JsonValue", "com.fasterxml.jackson.annotation.JsonValue" -> {
                    if (useJackson) {
                        settings.features = settings.features or 0x1000000000000L
                    }
                }
                "com.alibaba.fastjson2.adapter.jackson.annotation.JsonIgnore", "com.fasterxml.jackson.annotation.JsonIgnore" -> {
                    if (useJackson) {
                        BeanSupport.applyJsonIgnore(settings, annotation)
                    }
                }
                "w22" -> BeanSupport.annotationMethods(annotation.javaClass, FieldAnnotationProcessor(
                        this,
                        annotation,
                            settings,
                        7))
                "com.alibaba.fastjson2.adapter.jackson.annotation.JsonProperty", "com.fasterxml.jackson.annotation.JsonProperty" -> {
                    if (useJackson) {
                        BeanSupport.annotationMethods(annotation.javaClass, FieldAnnotationProcessor(
                            8,
                            annotation,
                            settings))
                    }
                }
                "com.alibaba.fastjson2.adapter.jackson.annotation.JsonRawValue", "com.fasterxml.jackson.annotation.JsonRawValue" -> {
                    if (useJackson) {
                        settings.features = 0x4000000000000L or settings.features
                    }
                }

                "com.alibaba.fastjson2.adapter.jackson.annotation.JsonAnyGetter", "com.fasterxml.jackson.annotation.JsonAnyGetter" -> {
                    if (useJackson) {
                        settings.features = settings.features or 0x2000000000000L
                    }
                }
            }
        }
        if (fieldSpec != null) {
            applyJsonField(settings, fieldSpec)
            val writeUsing = fieldSpec.writeUsing.java
            if (ValueWriter::class.java.isAssignableFrom(writeUsing)) {
                settings.writeUsing = writeUsing
            }
            // serializeUsing is checked after writeUsing, so when both implement ValueWriter,
            // serializeUsing is the one that ends up in settings.writeUsing.
            val serializeUsing = fieldSpec.serializeUsing.java
            if (ValueWriter::class.java.isAssignableFrom(serializeUsing)) {
                settings.writeUsing = serializeUsing
            }
            if (fieldSpec.jsonDirect) {
                settings.features = settings.features or 0x4000000000000L
            }
        }
    }
    /**
     * Writes value as JSON text using the features, indent, line separator and null setting of the
     * JsonOutputSettings target. It then finishes and flushes the writer so all buffered text
     * reaches the StringWriter. An IOException is caught, and the text written before it, possibly
     * empty, is returned.
     */
    fun serializeToString(value: Any?): String {
        val output = StringWriter()
        try {
            val outputSettings = this.target as JsonOutputSettings
            val jsonWriter = JsonTextWriter(
                output,
                outputSettings.features,
                outputSettings.indent,
                outputSettings.lineSeparator,
                outputSettings.serializeNulls
            )
            jsonWriter.writeValue(value)
            jsonWriter.finish()
            jsonWriter.out.flush()
        } catch (e: IOException) {
        }
        return output.toString()
    }
    /**
     * Applies annotations in this order: a same-signature method from the declaring class's mix-in
     * (recursively), the method's own annotations, annotations on a matching declared field, and
     * finally annotations on a matching Kotlin constructor parameter. Each later step can
     * overwrite values set by earlier ones.
     */
    fun applyMethodAnnotations(ctx: BeanSettings, settings: FieldSettings, methodClass: Class<*>, method: Method) {
        val beanInfo = (target as WriterProvider).context
        val superMethodClass: Class<*>? = beanInfo.mixInCache[methodClass] as Class<*>?
        val name: String = method.name
        if (superMethodClass != null && superMethodClass != methodClass) {
            var superMethod: Method? = null
            try {
                superMethod =
                    superMethodClass.getDeclaredMethod(name, *method.parameterTypes)
            } catch (_: Exception) {
            }
            if (superMethod != null) {
                applyMethodAnnotations(
                    ctx,
                    settings,
                    superMethodClass,
                    superMethod
                )
            }
        }
        // As in the field case, hasMixIn marks a return type that has its own mix-in.
        if (beanInfo.mixInCache[method.returnType] as Class<*>? != null) {
            settings.hasMixIn = true
        }
        applyAnnotations(settings, AnnotationLookup.getAnnotations(method))
        // Field matching is skipped for classes whose name starts with java.lang and for records.
        if (!methodClass.name.startsWith("java.lang") && !BeanSupport.isRecord(methodClass)) {
            val functionName = BeanSupport.getterName(method, null)
            var fieldNameBeanFirst: String? = null
            // fieldNameBeanFirst is an alternative field name with the case of the first letter
            // flipped: "URL" gives "uRL" and "m_name" gives "M_name". A lowercase name whose
            // second character is not '_', such as "name", gives null. The shift of 32 is the
            // ASCII distance between the two cases and is applied only inside the a–z and A–Z
            // ranges.
            val charAt0: Char = functionName[0]
            if ((charAt0 in 'a'..'z')) {
                if (functionName.length > 2 && functionName[1] == '_') {
                    val chars = functionName.toCharArray()
                    chars[0] = (charAt0.code - 32).toChar()
                    fieldNameBeanFirst = String(chars)
                }
            } else if ((charAt0 in 'A'..'Z')) {
                val chars = functionName.toCharArray()
                chars[0] = (charAt0.code + 32).toChar()
                fieldNameBeanFirst = String(chars)
            }
            BeanSupport.declaredFields(
                methodClass, FieldAnnotationMatcher(
                    this, functionName, name,
                    fieldNameBeanFirst, settings, ctx, methodClass
                )
            )
        }
        // For Kotlin beans with a known creator, a getter whose name equals a constructor
        // parameter name gets that parameter's annotations. With parameter names ["id", "name"]
        // and getter name "name", parameterAnnotations[1] are applied; only the first match is
        // used.
        if (ctx.kotlinClass && ctx.creatorConstructor != null && ctx.creatorParameterNames != null) {
            val functionName = BeanSupport.getterName(method, null)
            var i = 0
            while (i < ctx.creatorParameterNames!!.size) {
                if (functionName == ctx.creatorParameterNames!![i]) {
                    applyAnnotations(settings, ctx.creatorConstructor!!.parameterAnnotations[i])
                    break
                }
                ++i
            }
        }
    }
    /**
     * target is the kind 19 LinkedHashMap, so initializers come out in registration order. An
     * empty map gives a factory with no initializers.
     */
    fun buildInitializers(): InitializerFactory {
        val values = (target as LinkedHashMap<*, ModelInitializer>).values
        val initializers = values.toTypedArray()
        return InitializerFactory(*initializers)
    }
    /**
     * A second registration for the same clazz makes require throw IllegalArgumentException before
     * anything is stored, so the first initializer stays in place. The message shows the class's
     * qualifiedName, or "null" when it has none.
     */
    fun validateAndRegisterInitializerInternal(clazz: ModelClass, initializer: (Any) -> Any?) {
        @Suppress("UNCHECKED_CAST")
        val currentInitializers = target as LinkedHashMap<ModelClass, Any?>
        require(clazz !in currentInitializers) {
            "A `initializer` with the same `clazz` has already been added: ${clazz.qualifiedName ?: "null"}."
        }
        currentInitializers[clazz] = ModelInitializer(clazz, initializer)
    }
}
