/*
 * Acts as a single callback and adapter object for many unrelated interfaces: Retrofit conversion
 * and call adaptation, notification parameter lookup in a Bundle, menu hover and presenter
 * callbacks, ContentInfo access, permission results, billing product details, ad SDK init, media
 * scanning and a settings Task continuation. Each constructor stores one object in payload, and
 * each method casts payload to the type it needs, so only the methods matching the constructor
 * used can run without a ClassCastException. kind is set by every constructor, but among the
 * methods only toString reads it. The notification getters build on getStringValue and
 * getJsonArray, and they report bad input by logging and returning null rather than by throwing.
 */
package unnamed

import android.content.ClipData
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.media.AudioAttributes
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.widget.EditText
import androidx.appcompat.view.menu.SubMenuBuilder
import com.android.billingclient.api.ProductDetails
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.emoji2.viewsintegration.EmojiTextWatcher
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManagerAccess
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.Strictness
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import kotlinx.coroutines.CompletableDeferred
import com.talsania.aiassistant.R
import com.talsania.aiassistant.ui.activities.ChatActivity
import com.talsania.aiassistant.ui.customview.typerwriter.TypeWriterTextView
import com.talsania.aiassistant.ui.dialogs.DialogAskPermissionOverlay
import com.talsania.aiassistant.ui.dialogs.DialogSaleInAppPurchase
import com.talsania.aiassistant.ui.fragments.mainactivities.MainPromtFragment
import com.google.ads.mediation.ironsource.IronSourceMediationAdapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.InitListener
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.util.MissingFormatArgumentException
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException

open class xn1 : MenuPresenterCallback, retrofit2.Converter<Any?, Any?>, MenuItemHoverListener, TypeWriterListener,
    ContentInfoSource, retrofit2.Callback<Any?>, SuccessContinuation<Any?, Any?>, TooltipDismissListener, ActivityResultListener,
    OnFailureListener, retrofit2.CallAdapter<Any?, Any?>, InitListener, ProductDetailsListener, androidx.viewpager.widget.ViewPager.OnPageChangeListener {

    /**
     * Set once by each constructor; the int constructor also uses it to pick the initial payload.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the object that the interface methods cast to their expected type; it stays null for
     * kind 27.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Kind 1 builds a message info provider, 18 a ValueRegistry, 26 a HashMap for registerHandler,
     * 28 an ArrayList, and every other value except 27 a HashSet.
     */
    constructor(i: Int) {
        this.kind = i
        when (i) {
            1 -> {
                // Kind 1 builds a composite provider: the generated provider is listed first, then
                // the descriptor-based one.
                // Prefer the descriptor-based factory when it is on the classpath
                val descriptorFactory: MessageInfoProvider = try {
                    // Any exception from the reflective lookup, such as a missing class or method
                    // or a failed cast, falls back to defaultFactory, so construction does not
                    // fail.
                    Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance").invoke(null) as MessageInfoProvider
                } catch (e: Exception) {
                    defaultFactory
                }
                val providers = arrayOf<MessageInfoProvider>(DefaultMessageInfoProvider.instance, descriptorFactory)
                val composite = CompositeMessageInfoProvider()
                composite.providers = providers
                val utf8 = Charsets.UTF_8
                payload = composite
            }
            18 -> payload = ValueRegistry()
            26 -> payload = HashMap<Any?, Any?>()
            27 -> {}
            28 -> payload = ArrayList<Any?>()
            else -> payload = HashSet<Any?>()
        }

    }

    /**
     * No check ties payload to kind; the caller must pass a payload whose type matches the methods
     * that will be called.
     */
    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * The setters are chained on one builder, and the result is stored as an AudioAttributes
     * payload under kind 5.
     */
    constructor(attributes: PlayerAudioAttributes) {
        kind = 5
        val builder = AudioAttributes.Builder()
                .setContentType(0)
                .setFlags(0)
                .setUsage(1)
        val sdkInt = DeviceUtil.sdkInt
        // setAllowedCapturePolicy exists only from API 29 and setSpatializationBehavior only from
        // API 32, so these guards keep older devices from calling missing methods.
        if (sdkInt >= 29) {
            builder.setAllowedCapturePolicy(1)
        }
        if (sdkInt >= 32) {
            builder.setSpatializationBehavior(0)
        }
        payload = builder.build()
    }

    /**
     * Only the adapter is kept; convert later reads the response body with it.
     */
    constructor(gson: Gson, adapter: TypeAdapter<*>) {
        kind = 21
        payload = adapter
    }

    /**
     * A null bundle throws NullPointerException with the message "data". Otherwise the mappings
     * are copied, so later changes to the caller's bundle do not affect lookups.
     */
    constructor(bundle: Bundle?) {
        kind = 29
        payload = Bundle(bundle ?: throw NullPointerException("data"))
    }

    constructor(info: ContentInfo) {
        kind = 11
        payload = info
    }

    constructor(text: EditText) {
        kind = 17
        payload = EmojiTextWatcher(text)
    }

    constructor(type: Type) {
        kind = 12
        payload = type
    }


    /**
     * Looks up the exact key first. If it is absent and starts with "gcm.n.", it retries the long
     * form; for example "gcm.n.title" falls back to "gcm.notification.title". It returns null when
     * neither key exists.
     */
    fun getStringValue(s: String): String? {
        var key = s
        val bundle: BaseBundle = payload as Bundle
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            val oldKey = if (!key.startsWith("gcm.n.")) key else key.replace("gcm.n.", "gcm.notification.")
            if (bundle.containsKey(oldKey)) {
                key = oldKey
            }
        }
        return bundle.getString(key)
    }

    /**
     * Only "1" or a case-insensitive "true" give true; a missing key gives null, which
     * parseBoolean treats as false.
     */
    fun getBoolean(s: String): Boolean {
        val val1 = getStringValue(s)
        return "1" == val1 || java.lang.Boolean.parseBoolean(val1)
    }

    /**
     * A missing or empty value gives null quietly; malformed JSON is logged with the short key and
     * also gives null.
     */
    fun getJsonArray(s: String): JSONArray? {
        val parse = getStringValue(s)
        return if (!TextUtils.isEmpty(parse)) {
            try {
                JSONArray(parse)
            } catch (e: JSONException) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(s) + ": " + parse + ", falling back to default")
                null
            }
        } else {
            null
        }
    }

    /**
     * Any value that Integer.parseInt rejects, for example "12abc", is logged and yields null
     * instead of throwing.
     */
    fun getInteger(s: String): Int? {
        val val1 = getStringValue(s)
        return if (!TextUtils.isEmpty(val1)) {
            try {
                Integer.parseInt(val1)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(s) + "(" + val1 + ") into an int")
                null
            }
        } else {
            null
        }
    }



    /**
     * Expects exactly three entries: a color string, then two ints. For example ["#FF0000", 100,
     * 200] gives [-65536, 100, 200]. A wrong length, a color string parseColor rejects, or the
     * rejected color value all lead to a logged warning and null.
     */
    fun getLightSettings(): IntArray? {
        val lightsArray = getJsonArray("gcm.n.light_settings")
        if (lightsArray == null) {
            return null
        }
        val lightSettings = IntArray(3)
        return try {
            if (lightsArray.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            val parsedColor = Color.parseColor(lightsArray.optString(0))
            if (parsedColor == -16777216) {
                throw IllegalArgumentException("Transparent color is invalid")
            }
            lightSettings[0] = parsedColor
            lightSettings[1] = lightsArray.optInt(1)
            lightSettings[2] = lightsArray.optInt(2)
            lightSettings
        } catch (e: JSONException) {
            Log.w("NotificationParams", "LightSettings is invalid: $lightsArray. Skipping setting LightSettings")
            null
        } catch (e2: IllegalArgumentException) {
            Log.w("NotificationParams",
                "LightSettings is invalid: " + lightsArray + ". " + e2.message + ". Skipping setting LightSettings")
            null
        }
    }

    fun getLocalizationKey(s: String): String? {
        return getStringValue(s + "_loc_key")
    }

    fun getLocalizationArgs(s: String): Array<out Any?>? {
        // optString turns each entry into a string, so numeric arguments are passed as text; a
        // missing or malformed array gives null.
        val argsArray = getJsonArray("${s}_loc_args") ?: return null

        val args = Array<String>(argsArray.length()) {
            argsArray.optString(it)
        }
        return args
    }

    /**
     * s is the package name used to resolve the resource. Order: a literal value for s2 wins;
     * otherwise the "_loc_key" string resource is used, formatted with "_loc_args" if present. Any
     * failure returns null so the caller can use its default.
     */
    fun getLocalizedString(s: String, resources: Resources, s2: String): String? {
        val val1 = getStringValue(s2)
        if (!TextUtils.isEmpty(val1)) {
            return val1
        }
        val key = getLocalizationKey(s2)
        if (TextUtils.isEmpty(key)) {
            return null
        }
        val identifier = resources.getIdentifier(key, "string", s)
        if (identifier == 0) {
            Log.w("NotificationParams", "${stripNotificationPrefix(s2 + "_loc_key")} resource not found: $s2 Default value will be used.")
            return null
        }
        // Without an args array, the resource string is returned unformatted.
        val localizationArgs = getLocalizationArgs(s2) ?: return resources.getString(identifier)
        try {
            return resources.getString(identifier, *localizationArgs)
        } catch (e: MissingFormatArgumentException) {
            Log.w("NotificationParams",
                "Missing format argument for ${stripNotificationPrefix(s2)}: ${localizationArgs.contentToString()} Default value will be used.",
                e
                )
            return null
        }
    }

    /**
     * Needs at least two entries, so ["100","200"] gives [100, 200] while [500] is logged and
     * gives null.
     */
    fun getVibrateTimings(): LongArray? {
        val array = getJsonArray("gcm.n.vibrate_timings") ?: return null
        return try {
            if (array.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            LongArray(array.length()).apply {
                for (i in indices) {
                    set(i, array.optLong(i))
                }
            }
        } catch (e: JSONException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: $array. Skipping setting vibrateTimings.")
            null
        } catch (e2: NumberFormatException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: $array. Skipping setting vibrateTimings.")
            null
        }
    }

    /**
     * A missing value gives null, and a non-numeric value is logged and gives null.
     */
    fun getEventTime(): Long? {
        val stringValue = getStringValue("gcm.n.event_time")
        return if (!TextUtils.isEmpty(stringValue)) {
            try {
                java.lang.Long.parseLong(stringValue)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix("gcm.n.event_time") + "(" + stringValue + ") into a long")
                null
            }
        } else {
            null
        }
    }

    companion object {

        /**
         * Marked volatile, so a write from one thread is visible to readers on other threads.
         */
        @JvmField
        @Volatile
        var instance: xn1? = null


        /**
         * Used as the second provider for kind 1 when the descriptor-based factory cannot be
         * loaded.
         */
        @JvmField
        val defaultFactory = DefaultMessageInfoProvider(1)


        /**
         * Checks both the short "gcm.n.e" key and its "gcm.notification.e" long form; only the
         * exact string "1" counts.
         */
        @JvmStatic
        fun isNotificationEvent(bundle: Bundle): Boolean {
            return "1" == bundle.getString("gcm.n.e") || "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        /**
         * Used only in log messages, for example "gcm.n.title" becomes "title"; keys without the
         * prefix are returned unchanged.
         */
        @JvmStatic
        fun stripNotificationPrefix(s: String): String {
            return if (s.startsWith("gcm.n.")) s.substring("gcm.n.".length) else s
        }

    }

    /**
     * The emitter is handed to the observer before scanning starts, so the observer can dispose
     * it. The payload must be a MediaScanRequest, and only the URI path is passed to the scanner.
     */
    fun scanMediaFile(observer: CompletionObserver) {
        val emitter = CompletionEmitter(observer)
        observer.onSubscribe(emitter)
        try {
            val request = this.payload as MediaScanRequest
            val context = request.context as Context
            val uri = request.uri as Uri
            MediaScannerConnection.scanFile(
                        context,
                        arrayOf(uri.path),
                        null,
                        MediaScanListener(emitter)
                    )
        } catch (th: Throwable) {
            FatalErrors.throwIfFatal(th)
            // Fatal throwables are rethrown first. Otherwise getAndSet marks the emitter disposed,
            // so onError reaches the observer at most once and any held resource is disposed. If
            // the emitter was already disposed, the error goes to the global handler instead.
            if (emitter.get() !== DisposableState.DISPOSED) {
                val andSet = emitter.getAndSet(DisposableState.DISPOSED) as DisposableResource?
                if (andSet !== DisposableState.DISPOSED) {
                    try {
                        (emitter.downstream as CompletionObserver).onError(th)
                    } finally {
                        andSet?.dispose()
                    }
                    return
                }
            }
            GlobalErrorHandler.onError(th)
        }

    }


    /**
     * Keys are removed from the copy while iterating the source's keys, so the set being iterated
     * is never modified. For example {from, google.c.a.e, title} becomes {from, google.c.a.e}.
     */
    fun filterGoogleKeys(): Bundle {
        val src = (payload as Bundle)
        val bundle = Bundle(src)
        for (str in src.keySet()) {
            if (str.startsWith("google.c.a.") || str == "from") {
            } else {
                bundle.remove(str)
            }
        }
        return bundle
    }

    /**
     * Needs the HashMap payload of kind 26; registering the same class again replaces the earlier
     * handler.
     */
    fun <T> registerHandler(c: Class<T>, handler: ClassHandler) {
        (this.payload as HashMap<Any?, Any?>)[c] = handler
    }


    override fun getSource(): Int {
        return (payload as ContentInfo).source
    }

    override fun convert(o: Any?): Any? {
        val body = o as ResponseBody
        val reader = body.charStream()
        val jsonReader = JsonReader(reader)
        // STRICT makes the reader reject lenient JSON syntax such as comments or unquoted names
        // instead of accepting it.
        jsonReader.strictness = Strictness.STRICT
        val result: Any?
        try {
            result = (this.payload as TypeAdapter<*>).read(jsonReader)
            // The value must be followed by the end of the document, otherwise the call fails
            // with "not fully consumed". The body is closed in either case.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
        } finally {
            body.close()
        }
        return result
    }

    /**
     * Removes only callbacks posted with this menu as token, which is how onItemHoverEnter
     * schedules its delayed runnable.
     */
    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) {
        (payload as CascadingMenu).subMenuHoverHandler.removeCallbacksAndMessages(menu)
    }

    /**
     * The task runner gets a weak reference to the activity; any exception is printed rather than
     * passed back into the typewriter view.
     */
    override fun onTypeFinished(view: TypeWriterTextView) {
        val activity = payload as ChatActivity
        try {
            ActivityTaskRunner(WeakReference(activity)).run(ChatActivityTask(activity, 15))

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Records that the prompt tooltip was shown before deciding on the overlay. The tag lookup
     * keeps a second overlay from being shown while one is already added.
     */
    override fun onDismiss() {
        (this.payload as MainPromtFragment).apply {
            val editor = this.getDiComponent().preferenceStore.sharedPreferences.edit()
            editor.putBoolean("key_is_show_tooltip_use_prompt", true)
            editor.apply()
            val existing = childFragmentManager.findFragmentByTag("DialogAskPermissionOverlay")
            if (existing != null && existing.isAdded) {
                return
            }
            val onAccept = PromptActionHandler(this, 11)
            val onDeny = PromptActionHandler(this, 12)
            val overlay = DialogAskPermissionOverlay()
            overlay.onAcceptCallback = onAccept
            overlay.onDenyCallback = onDeny
            askPermissionDialog = overlay
            overlay.show(
                childFragmentManager, "DialogAskPermissionOverlay")

        }
    }

    /**
     * A transport failure resumes the suspended caller with a failed Result.
     */
    override fun onFailure(call: ApiCall, t: Throwable) {
        (payload as CallContinuation).resumeWith(Result.failure(t))
    }

    override fun onTypeProgress(view: TypeWriterTextView) {
        val activity = payload as ChatActivity
        val viewModel = activity.getViewModel()
    }

    override fun responseType(): Type {
        return payload as Type
    }

    /**
     * Replaces the dialog's plan list with the new details. The weekly product sets the root price
     * text, while the weekly sale product becomes selectedPlan and shows its price; other product
     * ids change nothing. Both cases read pricingPhases[0], so the product must have at least one
     * pricing phase.
     */
    override fun onProductDetails(productDetails: List<*>) {
        (payload as DialogSaleInAppPurchase).apply {
            plans.apply {
                clear()
                addAll(productDetails as Collection<ProductInfo>)
            }
            for (productDetail in productDetails as List<ProductInfo>) {
                when (productDetail.productType) {
                    PurchaseType.inapp -> {
                        when (productDetail.productId) {
                            "inapp_product_id_1" -> {

                            }

                            "inapp_product_id_2" -> {

                            }
                        }

                    }

                    else -> {
                        when (productDetail.productId) {

                            "com.talsania.aianywhere.yearly", "com.talsania.aianywhere.monthly" -> {

                            }

                            "com.talsania.aianywhere.weekly" -> {
                                val formattedPrice = (productDetail.pricingPhases[0] as ProductDetails.PricingPhase).formattedPrice
                                binding.tvRootPrice.text = getString(
                                    R.string.price_format,
                                    formattedPrice
                                )
                            }

                            "com.talsania.aianywhere.weeklysale" -> {
                                selectedPlan = productDetail
                                binding.run {
                                    ViewUtils2.show(loading)
                                    layoutTextPrice.gone()
                                    selectedPlan = productDetail

                                    val formattedPrice = (productDetail.pricingPhases[0] as ProductDetails.PricingPhase).formattedPrice
                                    txtNowPrice.text = getString(
                                        R.string.just_39_99,
                                        formattedPrice
                                    )
                                }
                            }
                        }
                    }
                }

            }
            binding.run {

                // The buttons are enabled and bound only after every product is processed, so both
                // buy the last weekly sale product seen, or whatever selectedPlan held before.
                btnBuy.isEnabled = true

                ViewUtils2.onSingleClick(btnBuy) { purchaseSelectedPlan() }

                ViewUtils2.onSingleClick(pKWeekPlanNoTrial) { purchaseSelectedPlan() }

            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Clears every pending hover callback, then finds the hovered menu among the showing menus.
     * For example, with showing menus [A, B], hovering in A targets B and hovering in B targets
     * null. A menu that is not showing posts nothing. The runnable runs 200 ms later and uses the
     * menu as its token, so onItemHoverExit can cancel it.
     */
    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem) {
        val popup = payload as CascadingMenu
        val handler = popup.subMenuHoverHandler
        handler.removeCallbacksAndMessages(null)
        val showingMenus = popup.showingMenus
        val size = showingMenus.size
        var i = 0
        while (true) {
            if (i >= size) {
                i = -1
                break
            }
            if (menu === (showingMenus[i] as ShowingMenuInfo).menu) {
                break
            }
            i++
        }
        if (i == -1) {
            return
        }
        i++
        val nextInfo = if (i < showingMenus.size) showingMenus[i] as ShowingMenuInfo else null
        handler.postAtTime(HoverRunnable(0, this, nextInfo, item, menu), menu, SystemClock.uptimeMillis() + 200L)
    }

    /**
     * Retrofit calls onResponse for error HTTP statuses too, so every response, whatever its code,
     * resumes the caller with success.
     */
    override fun onResponse(call: ApiCall, response: ApiResponse<Any?>) {
        (payload as CallContinuation).resumeWith(Result.success(response))
    }

    override fun getWrapped(): ContentInfo {
        return payload as ContentInfo
    }

    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
    }

    /**
     * The presenter's own root menu is not handled here. For a submenu, its item id is recorded
     * before the callback is asked whether to open it; without a callback the answer is false.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val presenter = payload as ActionMenuHandler
        if (menu === presenter.menu) {
            return false
        }
        presenter.openSubMenuId = (menu as SubMenuBuilder).item.itemId
        val callback = presenter.callback
        if (callback != null) {
            return callback.onOpenSubMenu(menu)
        }
        return false
    }

    override fun getClip(): ClipData {
        return (payload as ContentInfo).clip
    }

    /**
     * Keys and values come from the same map, so permissions[i] matches grants[i]. For example
     * {CAMERA=true, RECORD_AUDIO=false} gives grant results [0, -1]. The result goes to the
     * fragment recorded for the oldest pending launch; if there is no pending launch or that
     * fragment no longer exists, it is only logged.
     */
    override fun onActivityResult(result: Any?) {
        val map = result as Map<String, Boolean>
        val fragmentManager = payload as FragmentManager
        val permissions = map.keys.toTypedArray()
        val grants = ArrayList(map.values)
        val grantResults = IntArray(grants.size)
        for (i in 0 until grants.size) {
            grantResults[i] = if (grants[i]) {
                PackageManager.PERMISSION_GRANTED
            } else {
                PackageManager.PERMISSION_DENIED
            }
        }
        val info = FragmentManagerAccess.pollLaunchedFragment(fragmentManager)
        if (info == null) {
            Log.w("FragmentManager",
                "No permissions were requested for $this")
            return
        }
        val who = info.who
        val requestCode = info.requestCode
        val fragment = FragmentManagerAccess.findFragmentByWho(fragmentManager, who)
        if (fragment == null) {
            Log.w("FragmentManager",
                "Permission request result delivered for unknown Fragment $who")
            return
        }
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)

    }

    /**
     * Closing a submenu also closes its root menu without closing all menus, and the close is then
     * forwarded to the presenter's callback if one is set.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        if (menu is SubMenuBuilder) {
            menu.rootMenu.close(false)
        }
        val callback = (payload as ActionMenuHandler).callback
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing)
        }

    }

    override fun onError(message: String) {
    }

    /**
     * A failed Play services Task also resumes the caller with a failed Result.
     */
    override fun onFailure(e: Exception) {
        (payload as CallContinuation).resumeWith(Result.failure(e))
    }

    override fun onInitFailed(error: IronSourceError) {
        (payload as InitializationCompleteCallback).onInitializationFailed(error.errorMessage)
    }

    override fun onInitSuccess() {
        IronSourceMediationAdapter.a.set(true)
        (payload as InitializationCompleteCallback).onInitializationSucceeded()
    }

    /**
     * Returns a CompletableDeferred at once and enqueues the call asynchronously. Cancelling the
     * deferred cancels the underlying call, and the enqueued callback wraps the deferred.
     */
    override fun adapt(call: ApiCall): Any? {
        val deferred = CompletableDeferred<Any?>()
        deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
        call.enqueue(MultiRoleHolder(deferred, 11))
        return deferred
    }

    override fun getFlags(): Int {
        return (payload as ContentInfo).flags
    }

    override fun onPageSelected(position: Int) {
    }

    /**
     * Null settings only log a warning. Otherwise cached reports are prepared and uploaded on the
     * background executor, and unsentReportsHandled is completed. Both paths return an already
     * completed Task with a null result.
     */
    override fun then(o: Any?): Task<Any?> {
        val receivedSettings = o as AppSettings?
        val settingsContext = payload as SettingsTaskContext
        if (receivedSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult(null)
        }
        val controller = settingsContext.controller as CrashReportController
        CrashReportController.prepareReports(controller)
        controller.reportUploader.uploadReports(null, controller.backgroundWorker.executor as BackgroundExecutor)
        controller.unsentReportsHandled.trySetResult(null)
        return Tasks.forResult(null)
    }

    /**
     * Only kind 11 formats its wrapped ContentInfo; other kinds use the default identity string.
     */
    override fun toString(): String {
        return when (this.kind) {
            11 -> "ContentInfoCompat{${(payload as ContentInfo)}}"
            else -> super.toString()
        }
    }

}
