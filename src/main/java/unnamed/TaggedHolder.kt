/*
 * Stores two untyped slots whose meaning is fixed by an integer kind chosen at construction, and
 * implements several unrelated callback, flow and holder interfaces on that single object. Each
 * constructor sets kind and fills first and second with what one role needs. Each method then
 * casts the slots back to the types that role expects, so calling a method on an instance built
 * for another role fails with a ClassCastException. Collection picks a flow operator from kind,
 * and the lifecycle methods forward to a parent fragment manager before reading a local list. The
 * network callbacks retry token requests under a counter shared through AppUtils, and the database
 * method reads dependent ids through a pooled query.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.emoji2.viewsintegration.EmojiEditableFactory
import androidx.emoji2.viewsintegration.EmojiTextWatcher
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManagerAccess
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.impl.WorkDatabase_Impl
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.BaseActivity
import com.talsania.aiassistant.base.fragment.BaseFragment
import com.talsania.aiassistant.datas.models.AppConfigModel
import com.talsania.aiassistant.datas.models.ConversationData
import com.talsania.aiassistant.datas.models.ReqChangeNameUser
import com.talsania.aiassistant.ui.activities.EditProfileActivity
import com.talsania.aiassistant.ui.dialogs.DialogSaleInAppPurchase
import com.talsania.aiassistant.ui.fragments.mainactivities.HistoryGroupChatFragment
import com.talsania.aiassistant.ui.fragments.mainactivities.MainPromtFragment
import com.google.android.material.internal.ViewUtils
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.lang.reflect.Constructor
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import androidx.room.RoomSQLiteQuery
import org.json.JSONException
import org.json.JSONObject

/**
 * Multi-purpose holder: [kind] selects the role of an instance and how
 * [first] and [second] are used.
 */
class TaggedHolder : PurchaseListener, Callback<Any?>, BindingHolder, Flow<Any?>, b00, pb3,
    TooltipDismissListener {

    /**
     * Role selector, set once by the constructor. collect reads it to choose dropWhile (12),
     * takeWhile (13), onEach (14) or the folding-feature mapping (any other value).
     */
    @JvmField
    val kind: Int

    /**
     * Primary slot, whose type depends on the constructor used: a HashMap for 23, an sl2 for 26,
     * an IntArray for 21, a FragmentManager for 18, and so on.
     */
    @JvmField
    var first: Any? = null

    /**
     * Secondary slot, often derived from first or paired with it: a DataOutputStream over first's
     * buffer, a cached read-only copy of first's map, a parallel FloatArray, a predicate or a
     * listener list.
     */
    @JvmField
    var second: Any? = null

    // ---------------- Constructors ----------------

    constructor(i: Int) {
        kind = i
        // Only 23 and 26 get special setup. Every other kind gets a buffer in first and a
        // DataOutputStream writing into it in second, so bytes written through second pile up in
        // first.
        when (i) {
            // second stays null here until getUnmodifiableMap builds a snapshot from this map.
            23 -> first = HashMap<Any?, Any?>()
            26 -> {
                first = sl2()
                second = null
            }
            else -> {
                val stream = ByteArrayOutputStream(512)
                first = stream
                second = DataOutputStream(stream)
            }
        }
    }

    constructor(x: Int, y: Int) {
        kind = 21
        // Positions pair with the ints by index: element 0 of first goes with 0f and element 1
        // with 1f.
        first = intArrayOf(x, y)
        second = floatArrayOf(0f, 1f)
    }

    constructor(a: Int, b: Int, c: Int) {
        kind = 21
        // Three values spread evenly, so the middle int sits at 0.5.
        first = intArrayOf(a, b, c)
        second = floatArrayOf(0f, 0.5f, 1f)
    }

    /**
     * Nothing is checked here. The caller must pass slot values whose types match what the methods
     * used for kind i will cast them to.
     */
    constructor(i: Int, obj: Any?, any: Any?) {
        kind = i
        first = obj
        second = any
    }

    /**
     * Both slots stay null. applySpan, for example, creates first on demand when it is later
     * called.
     */
    constructor(i: Int, z: Boolean) {
        kind = i
    }

    /**
     * The AtomicBoolean in second records a failed class lookup, so createExtractor stops looking
     * after the first ClassNotFoundException.
     */
    constructor(loader: an0) {
        kind = 0
        first = loader
        second = AtomicBoolean(false)
    }

    constructor(animator: Animator) {
        // first stays null. second is a set that holds only the given animator, and more can be
        // chained on it through play.
        kind = 17
        first = null
        val animatorSet = AnimatorSet()
        second = animatorSet
        animatorSet.play(animator)
    }

    constructor(context: Context) {
        // second is an fp0 built from the same context, and createRenderers later casts both slots
        // back.
        kind = 1
        first = context
        second = fp0(context)
    }

    constructor(editText: EditText) {
        kind = 6
        first = editText
        val watcher = EmojiTextWatcher(editText)
        second = watcher
        editText.addTextChangedListener(watcher)
        // Lazily creates the shared editable factory.
        if (EmojiEditableFactory.sInstance == null) {
            synchronized(EmojiEditableFactory.sInstanceLock) {
                if (EmojiEditableFactory.sInstance == null) {
                    val factory = EmojiEditableFactory()
                    try {
                        EmojiEditableFactory.sWatcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            EmojiEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                    }
                    // sInstance is assigned only after the sWatcherClass lookup has been attempted. A failed lookup is
                    // swallowed and the factory is still published, leaving sWatcherClass unset.
                    EmojiEditableFactory.sInstance = factory
                }
            }
        }
        // Every EditText set up this way shares the one factory instance that was published above.
        editText.setEditableFactory(EmojiEditableFactory.sInstance)
    }

    constructor(
        root: ConstraintLayout,
        button: ImageButton,
        button1: ImageButton,
        button2: ImageButton,
        button3: ImageButton,
        button4: ImageButton,
        button5: ImageButton,
        button6: ImageButton,
        button7: ImageButton,
        layout: SwipeRefreshLayout,
        webView: WebView,
        button8: ImageButton
    ) {
        // Only root and webView are kept, and getRoot returns root.
        kind = 11
        first = root
        second = webView
    }

    constructor(fragmentManager: FragmentManager) {
        kind = 18
        first = fragmentManager
        // A copy-on-write list lets the dispatch methods iterate a snapshot while other code adds
        // or removes entries.
        second = CopyOnWriteArrayList<Any?>()
    }

    constructor(database: WorkDatabase_Impl) {
        // second is a qr0 built on the same database. getDependentWorkSpecIds uses only first.
        kind = 2
        first = database
        second = qr0(database, 0)
    }

    constructor(b: c74) {
        // Same slot layout as kind 26 from the Int constructor, but second holds the c74 that
        // castSecond and configureAndFetch return.
        kind = 26
        first = sl2()
        second = b
    }

    constructor(obj: Any?, i: Int) {
        // Note the argument order: the object comes first and the kind second.
        kind = i
        first = obj
        second = null
    }

    constructor(list: ArrayList<*>, list1: ArrayList<*>) {
        kind = 21
        // The lists run in parallel: list[i] must be an Int and list1[i] a Float. If list1 is
        // shorter, get throws; if it is longer, its extra items are ignored. For example, [5, 7]
        // and [0f, 1f, 2f] give [5, 7] and [0, 1].
        val size = list.size
        first = IntArray(size)
        second = FloatArray(size)
        for (i in 0 until size) {
            (first as IntArray)[i] = list[i] as Int
            (second as FloatArray)[i] = list1[i] as Float
        }
    }

    // ---------------- Methods ----------------

    fun createExtractor(vararg args: Any?): u51? {
        // Needs the an0 constructor (kind 0). The flag also serves as the lock object.
        val holder = second as AtomicBoolean
        // Holding the lock makes the lookup and the miss mark one step, so concurrent callers
        // never both repeat a lookup already known to fail.
        val constructor: Constructor<*>? = synchronized(holder) {
            if (!holder.get()) {
                try {
                    (first as an0).a()
                } catch (e: ClassNotFoundException) {
                    // A missing class is remembered as a permanent miss and yields null. Any other
                    // failure is wrapped and thrown while the flag stays false, so the next call
                    // tries again.
                    holder.set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        // Null means the extension is absent, either now or from an earlier miss, so the caller
        // gets null instead of an exception.
        if (constructor == null) {
            return null
        }
        try {
            // args go to the constructor as given. A wrong count or type, or an exception thrown
            // by the constructor, ends up in the catch below as IllegalStateException.
            return constructor.newInstance(*args) as u51
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Synchronized so only one snapshot is ever built. Once it is set, second is returned on every
     * call, and later writes to the map in first do not show up in it. Needs kind 23.
     */
    @Synchronized
    fun getUnmodifiableMap(): Map<*, *> {
        if (second == null) {
            second = Collections.unmodifiableMap(
                HashMap<Any?, Any?>(first as HashMap<*, *>)
            )
        }
        return second as Map<*, *>
    }

    /**
     * Returns the c74 stored by the c74 constructor (kind 26).
     */
    fun castSecond(f: sl2): Any? {
        return second as c74
    }

    /**
     * Writes the seven arguments into the reusable sl2 in first, in order a through g, then
     * returns the c74 from second. The same sl2 is overwritten on each call, so it holds only the
     * latest values.
     */
    fun configureAndFetch(
        i: Float,
        imageUrl: Float,
        image: Any?,
        headers: Any?,
        blurRadius: Float,
        borderWidth: Float,
        borderColor: Float
    ): Any? {
        val req = first as sl2
        req.a = i
        req.b = imageUrl
        req.c = image
        req.d = headers
        req.e = blurRadius
        req.f = borderWidth
        req.g = borderColor
        return castSecond(req)
    }

    fun updateFullName(data: String) {
        // Expects first to be the profile binding and second the activity. The view model must be
        // a ChatRepository, or the cast fails.
        val fullnameBinding = first as EditProfileBinding
        val activity: BaseActivity<*, *> = second as EditProfileActivity
        val vm = activity.viewModel as ChatRepository
        vm.isLoading.setValue(true)
        // Only the name is filled in; the other field is passed as an empty string.
        val req = ReqChangeNameUser("", data)

        val appConfig: AppConfigModel = AppConfigHolder.config
        CoroutineBuilders.launch(vm.scope, null,
            TaskSuspendLambda(vm, req, null, 3), 3)
        // The keyboard is hidden right after the request is launched, without waiting for it to
        // finish.
        ViewUtils2.hideKeyboard(fullnameBinding.inputFullName)
        ActivityUtils.hideKeyboard(activity)
    }

    fun deleteConversation() {
        // Expects first to be the fragment and second the ConversationData whose id is appended to
        // the base address.
        val fragment = first as HistoryGroupChatFragment
        val vm = fragment.viewModel as ChatRepository
        val conversationId = (second as ConversationData).conversationId
        vm.loadingLiveData.postValue(true)
        val config: AppConfigModel = AppConfigHolder.config
        val url = HashUtils.k(
            "https://app.example/aieverywhere/api/v1/conversation/?conversation_id=",
            conversationId
        )
        vm.scope.launch { vm.deleteConversation(url) }
        // Runs without waiting for the launched deletion coroutine, so the fragment is notified
        // while the request may still be running.
        fragment.onConversationDeleted()
    }

    override fun applySpan(
        sequence: CharSequence,
        i: Int,
        i2: Int,
        bq: bq4
    ): Boolean {
        // When the 4 bit is set in bq.c, the call does nothing yet still reports true. For
        // example, c = 6 gives 6 and 4 = 4, so no span is added.
        if ((bq.c and 4) > 0) {
            return true
        }
        // The text is wrapped only once, reusing it directly when it is already Spannable. Later
        // calls add spans to that same ts4, which getResult returns, or null if no span was ever
        // applied.
        if (first == null) {
            first = ts4(
                if (sequence is Spannable) sequence
                else SpannableString(sequence)
            )
        }
        val span = cq4(bq)
        (first as ts4).setSpan(span, i, i2, 33)
        return true
    }

    override fun onDismiss() {
        // Expects first to be the prompt fragment and second the next tooltip dialog to show.
        val fragment: BaseFragment<*, *> = first as MainPromtFragment
        val editor = fragment.getDiComponent().appPreferences().prefs.edit()
        editor.putBoolean("key_is_show_tooltip_add_prompt", true)
        editor.apply()
        val config = fragment.getDiComponent().appPreferences().prefs.getBoolean("key_is_show_tooltip_use_prompt", false)
        // The next tooltip appears only while the use-prompt flag is still false, so it is offered
        // until that flag is set elsewhere.
        if (!config) {
            (second as TooltipDialog).show()
        }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // dropWhile: values are skipped while the predicate in second holds, then all pass.
            12 -> {
                // The upstream here must itself be a TaggedHolder, which works because this class
                // implements Flow.
                val m = first as TaggedHolder
                m.dropWhile(second as suspend (Any?) -> Boolean).collect(collector)
            }

            // takeWhile: the upstream is stopped at the first value the predicate in second
            // rejects. Only its own abort signal is absorbed, and a cancelled coroutine still
            // fails instead of returning as if finished normally.
            13 -> {
                (first as Flow<Any?>).takeWhile(second as suspend (Any?) -> Boolean).collect(collector)
            }

            // onEach: the action in second runs on each value, which is then passed on unchanged.
            14 -> {
                val flow = first as Flow<Any?>
                flow.onEach(second as suspend (Any?) -> Unit).collect(collector)
            }

            // mapNotNull: each window layout gives its first folding feature; a layout without one
            // emits nothing.
            else -> {
                (first as Flow<Any?>).mapNotNull { info ->
                    (info as WindowLayoutInfo2).displayFeatures.firstOrNull { it is HardwareFoldingFeature }
                }.collect(collector)
            }
        }
    }

    fun clearFields() {
        // Releases both references. After this, any method that casts a slot to a non-null type
        // throws.
        first = null
        second = null
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        // A transport failure asks for a token again and passes along the pending-request wrapper
        // from first. The shared counter used by onResponse is neither read nor changed here.
        AppUtils.requestAccessToken(second as Context, first as TaggedHolder?)
    }

    override fun onPurchaseSuccess(message: String) {
        // Expects first to be the purchase dialog and second the purchased product id, which may
        // be null.
        val fragment = first as DialogSaleInAppPurchase
        fragment.getDiComponent().appPreferences().setPremium(true)
        val preference = fragment.getDiComponent().appPreferences()
        val productId = second as String?
        preference.setPremiumProductId(productId)
        // Despite the name, true here means the purchase was already tracked. The flag is set
        // before any event is logged, so each event is sent at most once, and later successes go
        // straight to the toast.
        val isNotTracking = fragment.getDiComponent().appPreferences().prefs.getBoolean(
            "key_is_tracking_purchase", false
        )
        if (!isNotTracking) {
            PrefsUtils.putBoolean(fragment.getDiComponent().appPreferences().prefs, "key_is_tracking_purchase", true)
            // An unknown product id logs no product event, but the provider event below is still
            // checked.
            when (productId) {
                "com.talsania.aianywhere.weeklysale" -> {
                    AppUtils.logEvent("adr_buy_weekly_sale_success")
                }
                "com.talsania.aianywhere.weekly" -> {
                    AppUtils.logEvent("adr_buy_weekly_success")
                }
                "com.talsania.aianywhere.monthly" -> {
                    AppUtils.logEvent("adr_buy_monthly_success")
                }
                "com.talsania.aianywhere.yearly" -> {
                    AppUtils.logEvent("adr_buy_yearly_success")
                }
            }

            val localApi = fragment.getDiComponent().appPreferences().aiProvider
            // Only two provider values log an event; any other value logs none.
            when (localApi) {
                "GOOGLE" -> {
                    AppUtils.logEvent("adr_user_purchase_gemini")
                }
                "OPENAI" -> {
                    AppUtils.logEvent("adr_user_purchase_chatgpt")
                }
            }
        }

        fragment.getDiComponent().appPreferences().setPremium(true)
        // The success toast goes through the throttled helper, so it can be suppressed if it was
        // shown shortly before.
        ActivityUtils.showToastThrottled15s(
            fragment.requireContext(),
            fragment.getString(R.string.purchase_successful_you_have_become_our_premium_member)
        )

        // The follow-up work runs on the main dispatcher in a new scope that is not tied to the
        // fragment's lifecycle.
        CoroutineBuilders.launch(
            CoroutineScope(Dispatchers.Main),
            null,
            BranchingSuspendLambda(
                fragment,
                null, 7), 3)
    }

    /**
     * Returns the span holder built by applySpan, or null if no span was applied.
     */
    override fun getResult(): Any? = first as ts4?

    override fun getRoot(): View = first as ConstraintLayout

    override fun createRenderers(
        eventHandler: Handler,
        videoRendererEventListener: m41,
        audioRendererEventListener: m41,
        textRendererOutput: m41,
        metadataRendererOutput: m41
    ): Array<fr> {

        // Needs the Context constructor (kind 1). Renderers are added in a fixed order: video,
        // audio, text, metadata, then an m00 and an fv1. Code that indexes the array depends on
        // this order.
        val renderers = ArrayList<fr>()
        val context = first as Context
        val codecFactory = second as fp0

        renderers.add(
            gr2(
                context,
                codecFactory,
                eventHandler,
                videoRendererEventListener
            ))

        val sinkBuilder = ma0(context)
        // The builder's b flag is passed, negated, to b65.m and then set to true. d and f are
        // filled only when still null, so values set earlier are kept.
        b65.m(!sinkBuilder.b)
        sinkBuilder.b = true
        if (sinkBuilder.d == null) {
            sinkBuilder.d = hg(arrayOf<ik>())
        }
        if (sinkBuilder.f == null) {
            sinkBuilder.f = re(context as Any, 26)
        }
        val sink = qn0(sinkBuilder)

        // The same context and codec factory as the video renderer are used, together with the
        // sink built above.
        renderers.add(
            nq2(
                first as Context,
                codecFactory,
                eventHandler,
                audioRendererEventListener,
                sink
            ))
        renderers.add(
            si4(
                textRendererOutput,
                eventHandler.looper
            ))
        renderers.add(
            pv2(
                metadataRendererOutput,
                eventHandler.looper
            ))
        renderers.add(m00())
        renderers.add(fv1(wu1.K8))
        return renderers.toTypedArray()
    }

    fun dispatchOnFragmentLifecycleEvent(
        fragment: Fragment,
        z: Boolean
    ) {
        // The attached event. The parent fragment manager's dispatcher is called first, always with
        // true, before the local list is checked. An exception from the local list therefore comes after the parent
        // has already been notified.
        val f: Fragment? = FragmentManagerAccess.getParent(first as FragmentManager)
        if (f != null) {
            FragmentManagerAccess.dispatchOnFragmentAttached(f.parentFragmentManager, fragment, true)
        }
        val lifecycleIter: Iterator<Any?> =
            (second as CopyOnWriteArrayList<Any?>).iterator()
        if (lifecycleIter.hasNext()) {
            if (lifecycleIter.next() != null) {
                throw ClassCastException()
            }
            if (z) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchOnFragmentPreAttached(
        fragment: Fragment,
        z: Boolean
    ) {
        // Same order as the attached event: the parent manager is called first with true, whatever
        // z is, and the local list is read after that.
        val mFragmentManager: Fragment? = FragmentManagerAccess.getParent(first as FragmentManager)
        if (mFragmentManager != null) {
            FragmentManagerAccess.dispatchOnFragmentPreAttached(mFragmentManager.parentFragmentManager, fragment, true)
        }
        val iter: Iterator<Any?> =
            (second as CopyOnWriteArrayList<Any?>).iterator()
        // The method returns normally only when the local list is empty.
        if (iter.hasNext()) {
            if (iter.next() != null) {
                throw ClassCastException()
            }
            if (z) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchOnFragmentCreated(
        fragment: Fragment,
        z: Boolean
    ) {
        val context: Context = FragmentManagerAccess.getHostContext(first as FragmentManager)
        val mFragmentManager: Fragment? = FragmentManagerAccess.getParent(first as FragmentManager)
        if (mFragmentManager != null) {
            // Only the created event is forwarded to the parent; the host context is looked up
            // from the same manager before the parent is checked.
            FragmentManagerAccess.dispatchOnFragmentCreated(mFragmentManager.parentFragmentManager, fragment, true)
        }
        val iter: Iterator<Any?> =
            (second as CopyOnWriteArrayList<Any?>).iterator()
        if (iter.hasNext()) {
            if (iter.next() != null) {
                throw ClassCastException()
            }
            if (z) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchOnFragmentViewDestroyed(
        fragment: Fragment,
        z: Boolean
    ) {
        val mFragmentManager: Fragment? = FragmentManagerAccess.getParent(first as FragmentManager)
        if (mFragmentManager != null) {
            FragmentManagerAccess.dispatchOnFragmentViewDestroyed(mFragmentManager.parentFragmentManager, fragment, true)
        }
        val lifecycleIter: Iterator<Any?> =
            (second as CopyOnWriteArrayList<Any?>).iterator()
        if (lifecycleIter.hasNext()) {
            if (lifecycleIter.next() != null) {
                throw ClassCastException()
            }
            if (z) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchOnFragmentActivityCreated(
        fragment: Fragment,
        z: Boolean
    ) {
        val mFragmentManager: Fragment? = FragmentManagerAccess.getParent(first as FragmentManager)
        if (mFragmentManager != null) {
            FragmentManagerAccess.dispatchOnFragmentActivityCreated(mFragmentManager.parentFragmentManager, fragment, true)
        }
        val lifecycleIter: Iterator<Any?> =
            (second as CopyOnWriteArrayList<Any?>).iterator()
        if (lifecycleIter.hasNext()) {
            if (lifecycleIter.next() != null) {
                throw ClassCastException()
            }
            if (z) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchOnFragmentViewCreated(
        fragment: Fragment,
        view: View,
        z: Boolean
    ) {
        val f: Fragment? = FragmentManagerAccess.getParent(first as FragmentManager)
        if (f != null) {
            // The same view instance is passed up to the parent manager's view-created dispatch.
            FragmentManagerAccess.dispatchOnFragmentViewCreated(f.parentFragmentManager, fragment, view, true)
        }
        val lifecycleIter: Iterator<Any?> =
            (second as CopyOnWriteArrayList<Any?>).iterator()
        if (lifecycleIter.hasNext()) {
            if (lifecycleIter.next() != null) {
                throw ClassCastException()
            }
            if (z) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchOnFragmentPreCreated(
        fragment: Fragment,
        z: Boolean
    ) {
        val f: Fragment? = FragmentManagerAccess.getParent(first as FragmentManager)
        if (f != null) {
            // The pre-created event follows the parent-first order used by every dispatch method
            // here.
            FragmentManagerAccess.dispatchOnFragmentPreCreated(f.parentFragmentManager, fragment, true)
        }
        val lifecycleIter: Iterator<Any?> =
            (second as CopyOnWriteArrayList<Any?>).iterator()
        if (lifecycleIter.hasNext()) {
            if (lifecycleIter.next() != null) {
                throw ClassCastException()
            }
            if (z) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchOnFragmentPaused(
        fragment: Fragment,
        z: Boolean
    ) {
        val context: Context = FragmentManagerAccess.getHostContext(first as FragmentManager)
        val mFragmentManager: Fragment? = FragmentManagerAccess.getParent(first as FragmentManager)
        if (mFragmentManager != null) {
            // The parent manager is called with true regardless of z, as in the other dispatch
            // methods.
            FragmentManagerAccess.dispatchOnFragmentPaused(mFragmentManager.parentFragmentManager, fragment, true)
        }
        val iter: Iterator<Any?> =
            (second as CopyOnWriteArrayList<Any?>).iterator()
        if (iter.hasNext()) {
            if (iter.next() != null) {
                throw ClassCastException()
            }
            if (z) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchOnFragmentStarted(
        fragment: Fragment,
        z: Boolean
    ) {
        val f: Fragment? = FragmentManagerAccess.getParent(first as FragmentManager)
        if (f != null) {
            FragmentManagerAccess.dispatchOnFragmentStarted(f.parentFragmentManager, fragment, true)
        }
        val lifecycleIter: Iterator<Any?> =
            (second as CopyOnWriteArrayList<Any?>).iterator()
        if (lifecycleIter.hasNext()) {
            if (lifecycleIter.next() != null) {
                throw ClassCastException()
            }
            if (z) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchOnFragmentResumed(
        fragment: Fragment,
        z: Boolean
    ) {
        val f: Fragment? = FragmentManagerAccess.getParent(first as FragmentManager)
        if (f != null) {
            FragmentManagerAccess.dispatchOnFragmentResumed(f.parentFragmentManager, fragment, true)
        }
        val lifecycleIter: Iterator<Any?> =
            (second as CopyOnWriteArrayList<Any?>).iterator()
        if (lifecycleIter.hasNext()) {
            if (lifecycleIter.next() != null) {
                throw ClassCastException()
            }
            if (z) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchOnFragmentStopped(
        fragment: Fragment,
        z: Boolean
    ) {
        val f: Fragment? = FragmentManagerAccess.getParent(first as FragmentManager)
        if (f != null) {
            FragmentManagerAccess.dispatchOnFragmentStopped(f.parentFragmentManager, fragment, true)
        }
        val lifecycleIter: Iterator<Any?> =
            (second as CopyOnWriteArrayList<Any?>).iterator()
        if (lifecycleIter.hasNext()) {
            if (lifecycleIter.next() != null) {
                throw ClassCastException()
            }
            if (z) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchOnFragmentSaveInstanceState(
        fragment: Fragment,
        outState: Bundle,
        z: Boolean
    ) {
        val f: Fragment? = FragmentManagerAccess.getParent(first as FragmentManager)
        if (f != null) {
            // The same Bundle instance is forwarded to the parent, so both levels see one
            // outState.
            FragmentManagerAccess.dispatchOnFragmentSaveInstanceState(f.parentFragmentManager, fragment, outState, true)
        }
        val lifecycleIter: Iterator<Any?> =
            (second as CopyOnWriteArrayList<Any?>).iterator()
        if (lifecycleIter.hasNext()) {
            if (lifecycleIter.next() != null) {
                throw ClassCastException()
            }
            if (z) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchOnFragmentDestroyed(
        fragment: Fragment,
        z: Boolean
    ) {
        val f: Fragment? = FragmentManagerAccess.getParent(first as FragmentManager)
        if (f != null) {
            // The destroyed event follows the parent-first order; the local list is read only
            // after the parent returns.
            FragmentManagerAccess.dispatchOnFragmentDestroyed(f.parentFragmentManager, fragment, true)
        }
        val lifecycleIter: Iterator<Any?> =
            (second as CopyOnWriteArrayList<Any?>).iterator()
        if (lifecycleIter.hasNext()) {
            if (lifecycleIter.next() != null) {
                throw ClassCastException()
            }
            if (z) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchOnFragmentDetached(
        fragment: Fragment,
        z: Boolean
    ) {
        val f: Fragment? = FragmentManagerAccess.getParent(first as FragmentManager)
        if (f != null) {
            FragmentManagerAccess.dispatchOnFragmentDetached(f.parentFragmentManager, fragment, true)
        }
        val lifecycleIter: Iterator<Any?> =
            (second as CopyOnWriteArrayList<Any?>).iterator()
        if (lifecycleIter.hasNext()) {
            if (lifecycleIter.next() != null) {
                throw ClassCastException()
            }
            if (z) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    override fun onError(message: String) {
        // Expects first to be the purchase dialog. It shows a throttled error toast and logs a
        // single event, whatever the message is.
        val fragment: Fragment = first as DialogSaleInAppPurchase
        ActivityUtils.showToastThrottled15s(
            fragment.requireContext(),
            fragment.getString(R.string.an_error_occurred_please_try_again_later))
        AppUtils.logEvent("adr_purchase_error")
    }

    override fun onResponse(call: Call<Any?>, result: Response<Any?>) {
        // second holds the Context used for retries, and first holds the pending-request wrapper,
        // which may be null.
        val context = second as Context
        val wrapper = first as TaggedHolder?
        val response: okhttp3.Response = result.raw()
        val body = result.body()
        // A response that is not successful retries under the same shared limit. A body without
        // "accessToken" sets no token, sends nothing and does not retry.
        if (response.isSuccessful) {
            try {
                if (body != null &&
                    JSONObject((body as JsonObject).toString()).has("accessToken")
                ) {
                    AppUtils.accessToken = JSONObject((body as JsonObject)
                        .toString()).getString("accessToken")
                    println("set access token GSM")
                    // The pending request is resent only after the new token is stored. The
                    // wrapper must hold a Context in first and an JsonObject in second.
                    if (wrapper != null) {
                        AppUtils.sendPendingRequest(
                            wrapper.first as Context,
                            wrapper.second as JsonObject)
                    }
                }
            } catch (e: JSONException) {
                // The counter is post-incremented. If it starts at 0, retries happen for counts 0
                // through 3, four in all, and every later failure only advances the counter.
                if (AppUtils.tokenRetryCount++ < 4) {
                    AppUtils.requestAccessToken(context, wrapper)
                }
            }
        } else if (AppUtils.tokenRetryCount++ < 4) {
            AppUtils.requestAccessToken(context, wrapper)
        }
    }

    fun getDependentWorkSpecIds(id: String?): ArrayList<String> {
        // Needs the database constructor (kind 2). The query runs on the calling thread.
        val room = first as WorkDatabase_Impl
        val sql = "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?"
        // Gets a pooled statement with one argument slot. It must be released, which the finally
        // block does after closing the cursor.
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        // A null id binds SQL NULL. Since = never matches NULL, the result is then an empty list.
        if (id == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, id)
        }
        // Room rejects this blocking read when it is made inside a suspending transaction.
        room.assertNotSuspendingTransaction()
        val runQuery: Cursor = room.query(statement)
        try {
            // The cursor count presizes the list, and each row adds column 0, its work_spec_id.
            val arr = ArrayList<String>(runQuery.getCount())
            while (runQuery.moveToNext()) {
                arr.add(runQuery.getString(0))
            }
            return arr
        } finally {
            runQuery.close()
            statement.release()
        }
    }
}
