/*
 * Packs many unrelated zero-argument actions into one Function0 and picks one by number on each
 * invoke. The target is cast to whatever type that branch expects, so a mismatched pair of target
 * and number fails with ClassCastException only when invoked. Some branches return a value: a
 * ViewModelStore, a Koin scope, a certificate list, a SavedStateHandle, a NavController, a serial
 * descriptor or a UUID string. The others perform a UI side effect and return Unit. The object
 * itself keeps no state between calls, so each invoke repeats its work; only branches that write
 * into the target (the retained scope ViewModel, the NavController set-up) leave anything behind.
 * Any number not matched by 0 to 28 falls through to the PromtsFragment branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class, InternalSerializationApi::class)

package unnamed

import android.os.Bundle
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.NavHostFragment
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.fragment.BaseDialogFragment
import com.talsania.aiassistant.base.fragment.BaseFragment
import com.talsania.aiassistant.ui.activities.AuthenticationActivity
import com.talsania.aiassistant.ui.bottomsheets.BottomSheetLanguageAds
import com.talsania.aiassistant.ui.bottomsheets.BottomsheetSelectIconCustom
import com.talsania.aiassistant.ui.dialogs.DialogEditNameConversation
import com.talsania.aiassistant.ui.dialogs.DialogViewImage
import com.talsania.aiassistant.ui.fragments.PromtsFragment
import com.talsania.aiassistant.utils.thirdpartylogin.LinkedInAuthorizationActivity
import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.identity.Identity
import com.inmobi.media.A0
import com.inmobi.media.Ed
import com.inmobi.media.Ic
import com.inmobi.media.L0
import java.io.IOException
import java.security.cert.X509Certificate
import java.util.UUID
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import okhttp3.Handshake
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import org.koin.androidx.scope.RetainedScopeActivity
import org.koin.androidx.scope.ScopeActivity
import org.koin.androidx.scope.ScopeFragment
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.getScopeId
import org.koin.core.qualifier.TypeQualifier

/**
 * Shared function object: [branch] selects which action is run on [target].
 */
class DispatchFunction4(
    @JvmField val target: Any?,
    @JvmField val branch: Int,
) : Function0<Any?> {

    override fun invoke(): Any? = when (branch) {
        0 -> A0.b(this.target as A0)
        // Each call returns a new iterator that starts at the array's first element.
        1 -> (this.target as Array<*>).iterator()
        2 -> {
            val ctx = this.target as AuthenticationActivity
            val ctx2 = ctx.applicationContext
            // The helper and the sign-in client both get the application context rather than the
            // activity, and each call builds a new client and a new helper.
            val oneTapClient = Identity.getSignInClient(ctx.applicationContext)
            GoogleSignInHelper(ctx2, oneTapClient)
        }
        // Branches 3 and 4 return the fragment's own store, so view models obtained through it
        // share that fragment's lifetime.
        3 -> (this.target as BaseDialogFragment<*, *>).viewModelStore
        4 -> (this.target as BaseFragment<*, *>).viewModelStore
        5 -> {
            val fragment = this.target as BottomSheetLanguageAds
            // The optional close callback runs before the sheet is dismissed; when it is null,
            // only the dismiss happens.
            fragment.onClose?.invoke()
            fragment.dismiss()
            Unit
        }
        6 -> {
            (this.target as BottomsheetSelectIconCustom).dismiss()
            Unit
        }
        7 -> {
            (this.target as ActivityChatBinding).sendBtn.callOnClick()
            Unit
        }
        8 -> {
            // Reuses the activity's existing scope, or creates one
            val scopeActivity = this.target as ScopeActivity
            val koin = KoinAccess.koinOf(scopeActivity)
            val scopeId = scopeActivity.getScopeId()
            val scopeRegistry = koin.scopeRegistry
            val scope = scopeRegistry.getScopeOrNull(scopeId)
            // The lookup by the activity's scope id comes first, so repeated calls return the
            // registered scope; createScope is reached only on a miss.
            scope ?: ScopeFactory.createScope(scopeActivity, scopeActivity)
        }
        9 -> {
            // Scope kept in a ViewModel so it survives configuration changes
            val retainedActivity = this.target as RetainedScopeActivity
            val factoryProducer = RetainedScopeViewModelLambda(retainedActivity, 0)
            val kClass = RetainedScopeViewModel::class
            val storeProducer = RetainedScopeViewModelLambda(retainedActivity, 1)
            // The store and factory producers are the same lambda class with different selectors,
            // wrapped for ViewModelLazy; the view model is obtained when value is first read.
            val modelLazy = ViewModelLazy(kClass, { storeProducer() as ViewModelStore }, { factoryProducer() as ViewModelProvider.Factory })
            val scopeViewModel = ((modelLazy)
                .value) as RetainedScopeViewModel
            // Only the first call for a given view model creates the Koin scope, using the
            // activity's runtime class as qualifier. Later calls, including after a configuration
            // change that keeps that view model, return the stored scope.
            if (scopeViewModel.scope == null) {
                val koin = KoinAccess.koinOf(retainedActivity)
                val scopeId = retainedActivity.getScopeId()
                val qualifier = TypeQualifier(retainedActivity::class)
                val koinScope = koin.createScope(scopeId, qualifier, null)
                scopeViewModel.scope = koinScope
            }
            // The null branch above has just filled scope whenever it was empty.
            scopeViewModel.scope!!
        }
        10 -> {
            val handshake = this.target as Handshake
            val certs = handshake.peerCertificates as Iterable<*>
            val result = ArrayList<X509Certificate>(CollectionUtils.sizeOrDefault(certs, 10))
            // Every peer certificate is cast to X509Certificate, so any other certificate type
            // throws ClassCastException; the order of the handshake's list is kept.
            for (cert in certs) {
                result.add(cert as X509Certificate)
            }
            result
        }
        11 -> {
            val dialog = this.target as DialogEditNameConversation
            dialog.dismiss()
            Unit
        }
        12 -> {
            val dialog = this.target as DialogViewImage
            dialog.dismiss()
            Unit
        }
        13 -> Ed.a(this.target as Ed)
        14 -> {
            // Fragment scope, linked to the parent activity's scope when there is one
            val scopeFragment = this.target as ScopeFragment
            val koin = KoinAccess.koinOf(scopeFragment)
            val scopeId = scopeFragment.getScopeId()
            val scopeRegistry = koin.scopeRegistry
            val scope = scopeRegistry.getScopeOrNull(scopeId)
            // Looks up or creates the scope the same way as branch 8, then links it only when the
            // hosting activity is an AndroidScopeOwner with a non-null scope. Linking lets lookups
            // that miss in the fragment scope fall back to the activity scope.
            val koinScope = scope ?: ScopeFactory.createScope(scopeFragment, scopeFragment)
            val logger = koinScope.getKoin().logger
            val parentActivity = scopeFragment.activity
            val parentScope = if (parentActivity is AndroidScopeOwner) parentActivity.scope else null
            if (parentScope != null) {
                logger.debug("Link to parent activity scope: '" + parentScope.id + "'")
                koinScope.linkTo(parentScope)
            } else {
                // Without a parent scope the fragment scope is still returned, just unlinked; the
                // only trace of this is a debug log line.
                logger.debug("Fragment '" + scopeFragment + "' can't be linked to parent activity scope. No Parent Activity Scope found.")
            }
            koinScope
        }
        // Returns the target list itself; nothing is done beyond the cast.
        15 -> this.target as List<*>
        16 -> {
            val connection = this.target as Http2Connection
            try {
                // Sends a non-ack ping frame. If the write fails, the whole connection is closed
                // with PROTOCOL_ERROR as both the connection and the stream code, and the
                // IOException is passed as the cause; the branch returns Unit either way.
                connection.writer.ping(false, 2, 0)
            } catch (e: IOException) {
                connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
            }
            Unit
        }
        17 -> Ic.a(this.target as Ic)
        18 -> L0.a(this.target as L0)
        // The WebView is looked up again on every call; findViewById gives null when the current
        // layout has no wv_login view.
        19 -> (this.target as LinkedInAuthorizationActivity).findViewById<WebView>(R.id.wv_login)
        20 -> {
            val menuView = this.target as FloatingMenuView
            menuView.hide()
            Unit
        }
        21 -> {
            val overlay = this.target as OverlayWindow
            overlay.hide()
            Unit
        }
        22 -> {
            val savedStateHandle = (this.target as BackStackEntry).state
            // Access is refused both before the entry's saved state is ready and after its
            // lifecycle reaches DESTROYED; the readiness check runs first, so an entry that was
            // never added gets the first message.
            if (!savedStateHandle.isSavedStateReady) {
                throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
            } else if (savedStateHandle.lifecycleRegistry.currentState == Lifecycle.State.DESTROYED) {
                throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
            } else {
                val provider = ViewModelProvider(
                    savedStateHandle.owner,
                    savedStateHandle.defaultFactory.value as ViewModelProvider.Factory
                )
                // The key copies ViewModelProvider's default key format, so this returns the same
                // SavedStateViewModel that a plain get of that class on the same owner would.
                // requireNotNull guards against local and anonymous classes, whose qualifiedName
                // is null.
                val modelClass = SavedStateViewModel::class
                val qualifiedName = modelClass.qualifiedName
                requireNotNull(qualifiedName) { "Local and anonymous classes can not be ViewModels" }
                (provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass.java) as SavedStateViewModel)
                    .handle
            }
        }

        23 -> {
            (this.target as StackAction).invoke()
            Unit
        }

        // Creates the NavHostFragment's controller and restores its saved state
        24 -> {
            val navHostFragment = this.target as NavHostFragment
            val context = navHostFragment.context
            // A null context means the fragment is not yet attached; checkNotNull then throws
            // IllegalStateException with this message.
            checkNotNull(context) { "NavController cannot be created before the fragment is attached" }
            val controller = HostNavController(context)
            val navController = controller.impl
            val onBackPressedCallback = navController.lifecycleObserver
            val fragmentOnAttachListener = navController.navigatorProvider
            // Moves the controller's lifecycle observer from any previous owner to this fragment,
            // so the observer stays registered on just one lifecycle; when the fragment is already
            // the owner, nothing is added twice.
            if (navHostFragment != navController.lifecycleOwner) {
                val previous = navController.lifecycleOwner
                if (previous != null) {
                    val lifecycle = previous.lifecycle
                    lifecycle?.removeObserver(onBackPressedCallback)
                }
                navController.lifecycleOwner = navHostFragment
                navHostFragment.lifecycle.addObserver(onBackPressedCallback)
            }
            val viewModelStoreOwner = navHostFragment.viewModelStore
            // The nav ViewModel can be swapped for this store's only while backQueue is empty;
            // once it holds entries, a different store throws IllegalStateException.
            if (navController.viewModel != NavViewModelStores.viewModelFor(viewModelStoreOwner)) {
                check(navController.backQueue.isEmpty()) {
                    "ViewModelStore should be set before setGraph call"
                }
                navController.viewModel = NavViewModelStores.viewModelFor(viewModelStoreOwner)
            }
            fragmentOnAttachListener.addNavigator(
                FragmentManagerNavigator(navHostFragment.requireContext(), navHostFragment.childFragmentManager)
            )
            // The container id falls back to R.id.nav_host_fragment_container when the fragment's
            // id is 0 or -1.
            fragmentOnAttachListener.addNavigator(
                ContainerFragmentNavigator(navHostFragment.requireContext(), navHostFragment.childFragmentManager, navHostFragment.id.let { id -> if (id != 0 && id != -1) id else R.id.nav_host_fragment_container })
            )
            // The registry hands out a restored bundle only once and gives null on a fresh start,
            // so this restore block runs at most once per restoration.
            val bundle = navHostFragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
            if (bundle != null) {
                // The class loader is set so that parcelables inside nested bundles can be rebuilt
                // with the app's classes.
                bundle.classLoader = context.classLoader
                val backStackStates = navController.backStackStates
                // Navigator state and back stack are only held here for a later restore; each
                // becomes null when its key is absent.
                navController.navigatorStateToRestore = if (bundle.containsKey("android-support-nav:controller:navigatorState")) BundleReader.requireBundle(bundle, "android-support-nav:controller:navigatorState") else null
                navController.backStackToRestore = if (bundle.containsKey("android-support-nav:controller:backStack")) (BundleReader.requireBundleList(bundle, "android-support-nav:controller:backStack") as List<Bundle>).toTypedArray() else null
                // Cleared first so that restored states replace any existing entries instead of
                // merging with them.
                backStackStates.clear()
                // The two arrays are read only when both keys exist, and they pair up by index.
                // For example, destIds [5, 9] with ids ["a", ""] stores 5→"a" and 9→null. A key
                // that exists but holds null is reported through MissingKeyErrors and then throws
                // NullPointerException.
                if (bundle.containsKey("android-support-nav:controller:backStackDestIds") && bundle.containsKey("android-support-nav:controller:backStackIds")) {
                    val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    if (destIds == null) {
                        MissingKeyErrors.keyNotFound("android-support-nav:controller:backStackDestIds")
                        throw NullPointerException()
                    }
                    val ids = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    if (ids == null) {
                        MissingKeyErrors.keyNotFound("android-support-nav:controller:backStackIds")
                        throw NullPointerException()
                    }
                    var i = 0
                    val j = destIds.size
                    while (i < j) {
                        val destId = destIds[i]
                        val backStackId = ids.get(i)
                        val map = navController.backStackMap
                        // An empty id is stored as null
                        val storedId = if (backStackId != "") backStackId else null
                        map.put(destId, storedId)
                        i++
                    }
                }
                if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                    val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds == null) {
                        MissingKeyErrors.keyNotFound("android-support-nav:controller:backStackStates")
                        throw NullPointerException()
                    }
                    // For each state id, the bundle list under "backStackStates:<id>" is wrapped
                    // item by item in order via addLast; ids without such a key are skipped and
                    // get no deque.
                    for (id in stateIds) {
                        if (BundleReader.hasKey(bundle, "android-support-nav:controller:backStackStates:$id")) {
                            val list = BundleReader.requireBundleList(bundle, "android-support-nav:controller:backStackStates:$id")
                            val deque = BackStackDeque(list.size)
                            for (item in list) {
                                deque.addLast(SavedEntryState(item as Bundle))
                            }
                            backStackStates.put(id, deque)
                        }
                    }
                }
                // The flag is read twice, with defaults false and then true. A stored true gives
                // true; a stored false reads false both times and stays false; an absent key reads
                // false then true, which gives null.
                val handled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                // A missing key reads as null and falls back to false
                val restoredHandled: Boolean? = if (!handled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) null else handled
                controller.deepLinkHandled = restoredHandled ?: false
            }
            // Registering after consuming the restored bundle lets the same key be written again
            // on the next save; registerSavedStateProvider throws if the key is already
            // registered.
            navHostFragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState", SavedStateProviderFunction(controller, 2))
            val graphId = navHostFragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
            if (graphId != null) {
                navHostFragment.c = graphId.getInt("android-support-nav:fragment:graphId")
            }
            navHostFragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", SavedStateProviderFunction(navHostFragment, 3))
            val navInflater = controller.navInflaterLazy
            // A nonzero stored value is inflated and set with null start arguments. Otherwise the
            // graph id from the arguments is used together with their start destination args, and
            // a missing or zero id leaves the graph unset.
            if (navHostFragment.c != 0) {
                val graph = (navInflater.value as NavGraphInflater).inflate(navHostFragment.c)
                navController.setGraph(graph, null)
            } else {
                val args = navHostFragment.arguments
                val graphResId = args?.getInt("android-support-nav:fragment:graphId") ?: 0
                val startArgs = args?.getBundle("android-support-nav:fragment:startDestinationArgs")
                if (graphResId != 0) {
                    val graph = (navInflater.value as NavGraphInflater).inflate(graphResId)
                    navController.setGraph(graph, startArgs)
                }
            }
            // Returns the wrapper controller, not its impl; the restored deep-link flag was
            // written on this wrapper.
            controller
        }

        25 -> {
            val serializer = this.target as SerialTypeHolder
            // Builds an OBJECT-kind descriptor named "kotlin.Unit" with no type parameters; the
            // builder's element set-up is delegated to LambdaDispatcher2 with the serializer as
            // its target.
            buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT, *arrayOf<SerialDescriptor>()) { LambdaDispatcher2(serializer, 21).invoke(this) }
        }

        // Advances the tutorial one step; past the last step it finishes
        26 -> {
            val pager = this.target as TutorialTooltipView
            val pos = pager.priority
            val description = pager.textView
            val icon = pager.imageView
            val ctx = pager.hostContext
            // priority serves as the step counter and is raised before the when. For example, 0
            // becomes 1 and shows the crop icon and text, while 3 becomes 4, falls to else and
            // finishes the tutorial.
            pager.priority = pos + 1
            when (pager.priority) {
                1 -> {
                    // Each step loads its icon through Glide, bound to the view's context, and
                    // sets the matching description string.
                    Glide.with(ctx).load(R.drawable.ic_crop_rotate_br).into(icon)
                    description.setText(ctx.getString(R.string.allows_you_to_crop_images_before_sending_them))
                }
                2 -> {
                    Glide.with(ctx).load(R.drawable.ic_multi_bubble).into(icon)
                    description.setText(ctx.getString(R.string.opens_a_chat_window_to_communicate_with_the_ai))
                }
                3 -> {
                    Glide.with(ctx).load(R.drawable.ic_home_alt).into(icon)
                    description.setText(ctx.getString(R.string.likely_takes_you_back_to_the_main_screen_of_the_app))
                }
                else -> {
                    pager.finishTutorial()
                }
            }
            Unit
        }
        27 -> {
            (this.target as ActivityPremiumBinding).trialSwitch.performClick()
            Unit
        }

        // Ignores the target; each call returns a new random UUID in its standard string form.
        28 -> UUID.randomUUID().toString()

        else -> {
            (this.target as PromtsFragment).dismissPopup()
            Unit
        }
    }
}
