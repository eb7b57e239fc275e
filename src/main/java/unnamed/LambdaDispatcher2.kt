/*
 * Packs many one-argument callbacks into a single class: kind chooses a branch and target holds
 * the object that branch works on. Each branch casts target and the argument to the types it
 * expects, so a mismatched pair throws ClassCastException. Kind 0 starts the Koin container. It
 * first loads a module that kind 15 fills with the Android Context, and only then loads the app
 * modules, so their definitions can resolve the Context. Other branches update chat, selector and
 * settings views, trim stored day stamps, build serialization text and forward to other handlers.
 */
@file:OptIn(KoinInternalApi::class)

package unnamed

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.WebView

import com.talsania.aiassistant.AIAnywhereApplication
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.BaseActivity
import com.talsania.aiassistant.datas.models.ResBodyData
import com.talsania.aiassistant.datas.models.ResChatSetting
import com.talsania.aiassistant.datas.models.ResMessageNew
import com.talsania.aiassistant.datas.models.ResQuestionGPT
import com.talsania.aiassistant.ui.activities.ChatActivity
import com.talsania.aiassistant.ui.activities.PremiumActivity
import com.talsania.aiassistant.ui.bottomsheets.BottomsheetSelectIconCustom
import com.talsania.aiassistant.ui.dialogs.DialogChatSetting
import com.google.gson.Gson
import com.inmobi.media.Bh
import com.inmobi.media.I2
import com.inmobi.media.La
import com.inmobi.media.Q5
import com.inmobi.media.V5
import com.inmobi.media.m4

import java.util.Collections
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

import androidx.datastore.core.CorruptionException
import okhttp3.internal.cache.DiskLruCache

import org.json.JSONObject
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.StringQualifier
import com.google.gson.reflect.TypeToken
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.ext.getFullName
import kotlin.reflect.KClass
import kotlin.time.DurationUnit
import kotlin.time.TimeSource

/**
 * Shared one-argument callback; [kind] selects which body runs against [target].
 */
class LambdaDispatcher2(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * The completion source is not kept; the callback only runs branch 19, which completes the
     * task with null.
     */
    constructor(task: PendingTask, source: CompletionSource) : this(task, 19)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val application = target as AIAnywhereApplication
                val app = p1 as KoinApplication
                val container = app.koin
                // KoinApplication keeps its allowOverride flag private; the app never changes it
                // from the default, true.
                val allowOverride = true
                val level = Level.INFO
                val threshold = Level.NONE
                // The timed load and the definition count are logged only when the threshold is at
                // or below INFO; otherwise the modules load without timing.
                if (threshold.compareTo(level) <= 0) {
                    container.logger.log(level, "[init] declare Android Context")
                }
                // Loaded before AppModules with override allowed, so the Context definitions exist
                // when the app modules are registered.
                @Suppress("UNCHECKED_CAST")
                container.loadModules(listOf(module(moduleDeclaration = LambdaDispatcher2(application, 15) as Module.() -> Unit)), true)
                val modules = AppModules.modules
                if (threshold.compareTo(level) <= 0) {
                    val start = TimeSource.Monotonic.markNow()
                    container.loadModules(modules, allowOverride)
                    val elapsed = start.elapsedNow()
                    val size = container.instanceRegistry.instances.size
                    val message = StringBuilder("Started ").append(size).append(" definitions in ")
                        .append(elapsed.toDouble(DurationUnit.MICROSECONDS) / 1000.0)
                        .append(" ms")
                        .toString()
                    container.logger.display(level, message)
                } else {
                    container.loadModules(modules, allowOverride)
                }
                Unit
            }
            1 -> {
                // Prints a self-reference as a marker instead of recursing. A collection that
                // contains itself would otherwise call its own toString without end.
                if (p1 === target as AbstractCollection<*>) "(this Collection)" else p1.toString()
            }
            2 -> Bh.a(target as Set<*>, p1 as m4)
            3 -> {
                val chatView = target as ChatActivity
                val typingLayout = (chatView.binding as ChatBinding).typingLayout
                // The argument is the typing flag: true shows the typing layout and false hides
                // it.
                if (p1 as Boolean) {
                    ActivityUtils.show(typingLayout)
                } else {
                    ActivityUtils.hide(typingLayout)
                }
                Unit
            }
            4 -> {
                val holder = target as TextHolder
                holder.label.setText(p1 as String)
                Unit
            }
            5 -> {
                val sheet = target as BottomsheetSelectIconCustom
                val code = sheet.iconChoosed.code
                // A chosen icon needs a non-empty code. Without one the sheet stays open and shows
                // a toast, and the callback does not run.
                if (code != null && code.length != 0) {
                    sheet.onItemClicked.invoke(sheet.iconChoosed)
                    sheet.dismiss()
                } else {
                    val context = sheet.requireContext()
                    val text = sheet.getString(R.string.please_select_icon)
                    ActivityUtils.showToast(context, text)
                }
                Unit
            }
            6 -> {
                val options = target as RemoteConfigOptions
                val settings = p1 as RemoteSettingsBuilder
                // A null interval leaves the settings builder unchanged. Zero is accepted; −5, for
                // example, throws before anything is set.
                val interval = options.fetchIntervalSeconds
                if (interval != null) {
                    val longValue = interval.toLong()
                    if (longValue < 0L) {
                        val message =
                            "Minimum interval between fetches has to be a non-negative number. $longValue is an invalid argument"
                        throw IllegalArgumentException(message)
                    }
                    settings.minimumFetchIntervalInSeconds = longValue
                }
                Unit
            }
            7 -> {
                val setting = target as DialogChatSetting
                // A null or empty JSON string leaves both option lists and their adapters as they
                // were.
                val json = p1 as String?
                if (!json.isNullOrEmpty()) {
                    val data = Gson().fromJson(json, TypeToken.get(ResChatSetting.Data::class.java))
                    val lengthOptions = setting.lengthOptions
                    val toneOptions = setting.toneOptions
                    lengthOptions.clear()
                    lengthOptions.addAll(data.response_length)
                    // The adapter gets a copy, so the later clear and addAll on the backing list
                    // do not change the list it already holds.
                    setting.adapterLength.submitList(ArrayList(lengthOptions))
                    toneOptions.clear()
                    toneOptions.addAll(data.response_tone)
                    setting.adapterTone.submitList(ArrayList(toneOptions))
                }
                Unit
            }
            8 -> {
                val cache = target as DiskLruCache
                // Only the flag is set here. Nothing is thrown from this callback. The field is
                // private in okhttp, so it is set through reflection.
                DiskLruCache::class.java.getDeclaredField("hasJournalErrors").apply { isAccessible = true }.setBoolean(cache, true)
                Unit
            }
            9 -> {
                val selector = target as IconKeySelector
                val key = p1 as String
                selector.selectedKey = key
                val options = selector.options
                // The list is rebuilt with new option objects rather than changed in place, and
                // the selected key is stored first. For options with keys a, b and c and the key
                // b, only b comes out marked selected.
                val updated = ArrayList<IconKeyOption>(CollectionHelpers.sizeOrDefault(options, 10))
                val size = options.size
                var index = 0
                while (index < size) {
                    val option = options[index] as IconKeyOption
                    index++
                    val selected = option.key == selector.selectedKey
                    updated.add(IconKeyOption(option.key, option.name, selected, option.iconRes))
                }
                (selector.adapterDelegate.value as IconKeyAdapter).setItems(updated)
                // The listener runs after the adapter has the new list and receives the selector
                // together with the chosen key.
                selector.onKeySelected?.invoke(selector, key)
                Unit
            }
            10 -> {
                val serializer = target as SessionSerializer
                val exception = p1 as CorruptionException
                // A corrupt session file is replaced with a fresh session entry from the
                // serializer's generator, and nothing is rethrown.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)
                SessionData(serializer.sessionGenerator.createEntry(null), null, null)
            }
            11 -> {
                val uri = target as Uri
                val bundle = p1 as Bundle
                // Fills the arguments bundle with the image URI as a string and a flag that marks
                // the image as coming from the service.
                bundle.putString("data_image", uri.toString())
                bundle.putBoolean("image_from_service", true)
                Unit
            }
            12 -> {
                val host = target as NavigationHost
                val entry = p1 as StackEntry
                EntryLambda(1, host, entry)
            }
            13 -> {
                val iterator = target as Iterator<*>
                // Yields the next message's content, or a fixed placeholder once the iterator is
                // exhausted.
                if (iterator.hasNext()) (iterator.next() as ResMessageNew.Message).content else "______"
            }
            14 -> {
                val tracker = target as DayStampTracker
                val prefs = p1 as MutablePrefs
                val countKey = DayStampTracker.countKey
                var count = 0L
                // Only set-valued preferences are touched. A set that contains today's stamp is
                // cut down to just that stamp, and any other set is removed.
                for (entry in prefs.asMap().entries) {
                    if (entry.value is Set<*>) {
                        val key = entry.key as PrefKey
                        val value = entry.value as Set<*>
                        // Today's stamp is computed again for every entry, so a run that spans a
                        // day boundary can compare entries against different days.
                        val today = tracker.dayStamp(System.currentTimeMillis())
                        if (value.contains(today)) {
                            val elements = arrayOf<Any?>(today)
                            val set = HashSet<Any?>(1)
                            val element = elements[0]
                            Objects.requireNonNull(element)
                            if (!set.add(element)) {
                                throw IllegalArgumentException("duplicate element: $element")
                            }
                            // An unmodifiable one-element set replaces the stored one. Three sets
                            // with two holding today's stamp leave two entries, each set to that
                            // stamp, and a count of 2.
                            prefs.set(key, Collections.unmodifiableSet(set))
                            count += 1L
                            continue
                        }
                        prefs.remove(key)
                    }
                }
                // With no kept sets the count key is removed rather than stored as zero.
                if (count == 0L) {
                    prefs.remove(countKey)
                } else {
                    prefs.set(countKey, count)
                }
                null
            }
            15 -> {
                val context = target as Context
                val module = p1 as Module
                // An Application is registered as a root-scope singleton under the Application
                // type. Context is then added as a secondary type with its own mapping, so both
                // types resolve to the same factory.
                if (context is Application) {
                    val definitionBody = ContextDefinition(context, 0)
                    val scopeQualifier = StringQualifier("_root_") // Koin's root scope qualifier
                    val noSecondaryTypes = emptyList<KClass<*>>()
                    val primaryType = Application::class
                    val definition = BeanDefinition(scopeQualifier, primaryType, null, definitionBody, Kind.Singleton, noSecondaryTypes)
                    val factory = SingleInstanceFactory(definition)
                    module.indexPrimaryType(factory)
                    val binding = KoinDefinition(module, factory)
                    val contextClass = Context::class
                    definition.secondaryTypes = definition.secondaryTypes + contextClass
                    // The mapping key is the Context class's full name, then "::", then the root
                    // qualifier; it points at the same factory as the Application entry.
                    val mapping = contextClass.getFullName() + "::" + scopeQualifier
                    module.mappings.put(mapping, factory)
                } else {
                    // Any other Context is indexed only under the Context type, with no secondary
                    // mapping.
                    val definitionBody = ContextDefinition(context, 1)
                    val scopeQualifier = StringQualifier("_root_") // Koin's root scope qualifier
                    val noSecondaryTypes = emptyList<KClass<*>>()
                    val primaryType = Context::class
                    val definition = BeanDefinition(scopeQualifier, primaryType, null, definitionBody, Kind.Singleton, noSecondaryTypes)
                    val factory = SingleInstanceFactory(definition)
                    module.indexPrimaryType(factory)
                }
                Unit
            }
            16 -> La.a(target as La, p1 as I2)
            17 -> (target as IndexedLookup).valueAt(p1 as Int)
            18 -> {
                val selector = target as KeySelector
                val key = p1 as String
                selector.selectedKey = key
                val options = selector.options
                // Works like branch 9 but uses options without an icon: only the option whose key
                // matches the new selection comes out selected.
                val updated = ArrayList<KeyOption>(CollectionHelpers.sizeOrDefault(options, 10))
                val size = options.size
                var index = 0
                while (index < size) {
                    val option = options[index] as KeyOption
                    index++
                    val selected = option.key == selector.selectedKey
                    updated.add(KeyOption(option.key, option.name, selected))
                }
                (selector.adapterDelegate.value as KeyAdapter).setItems(updated)
                selector.onKeySelected?.invoke(selector, key)
                Unit
            }
            // Completes the pending task with a null result.
            19 -> {
                (target as PendingTask).complete(null)
                Unit
            }
            20 -> {
                val viewModel = target as GroupChatViewModel
                val body = p1 as ResBodyData
                var decrypted = ""
                try {
                    // Uses the key held by the view model's callApiViewModel. A failed decrypt
                    // leaves the empty string, and parsing that gives a null result, which is
                    // still passed to the task.
                    decrypted = SaltedAesDecryptor.decrypt(body.data, viewModel.callApiViewModel.secretKey)
                } catch (e: Exception) {
                    // an undecryptable body leaves the result empty
                }
                val result = Gson().fromJson(decrypted, TypeToken.get(ResQuestionGPT.Data::class.java))
                // Parsing happens on the calling thread, and the launched ChatResultTask then
                // takes the parsed result on the view model's scope.
                CoroutineBuilders.launch(viewModel.scope, null, ChatResultTask(result, viewModel, null), 3)
                Unit
            }
            21 -> {
                val holder = target as SerialTypeHolder
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.annotations = holder.annotations
                Unit
            }
            22 -> {
                val descriptor = target as SerialDescriptor
                // Formats one element of the descriptor as its name and the serial name of its
                // type; an element id of type kotlin.Int gives "id: kotlin.Int".
                val index = p1 as Int
                "${descriptor.getElementName(index)}: ${descriptor.getElementDescriptor(index).serialName}"
            }
            23 -> {
                // The argument is the loading flag: true shows the loading view and false hides
                // it.
                val activity: BaseActivity<*, *> = target as PremiumActivity
                if (p1 as Boolean) {
                    activity.showLoading()
                } else {
                    activity.hideLoading()
                }
                Unit
            }
            24 -> Q5.a(target as Q5, p1 as JSONObject)
            25 -> {
                // Runs the stored no-argument function and returns whatever it returns.
                @Suppress("UNCHECKED_CAST")
                (target as () -> Any?).invoke()
            }
            26 -> {
                val descriptor = target as SerialDescriptor
                val index = p1 as Int
                "${descriptor.getElementName(index)}: ${descriptor.getElementDescriptor(index).serialName}"
            }
            27 -> {
                target as TypeReference
                // TypeReference's own projection formatter is private; the projection's toString
                // gives the same text: "*", "in T", "out T" or T.
                (p1 as KTypeProjection).toString()
            }
            28 -> V5.a(target as V5, p1 as JSONObject)
            else -> {
                // The argument is the URL, loaded into the web view that is the binding's root
                // view.
                val host = target as WebViewHost
                (host.binding.root as WebView).loadUrl(p1 as String)
                Unit
            }
        }
    }
}
