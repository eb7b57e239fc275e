// LifecycleCoroutineScopeImpl is internal to androidx.lifecycle.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import com.talsania.aiassistant.utils.thirdpartylogin.LinkedInAuthorizationActivity
import java.io.OutputStreamWriter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * One suspend lambda whose action number picks the work done in invokeSuspend, with arg0 and arg1
 * holding that action's inputs.
 */
internal class MultiActionCoroutine(
    private var arg0: Any?,
    private val arg1: Any?,
    completion: Continuation<Any?>?,
    private val action: Int
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * Leaves arg0 null; for the actions that take it, create fills it in later.
     */
    constructor(arg1: Any?, completion: Continuation<Any?>?, action: Int) : this(null, arg1, completion, action)

    /**
     * Actions 7, 9, 3, 4 and 0 take the lambda's argument as arg0, so action 3 called with a
     * Preferences gets it as arg0; every other action keeps its own arg0.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        val next = completion as Continuation<Any?>
        return when (action) {
            7 -> MultiActionCoroutine(value, arg1, next, 7)
            9 -> MultiActionCoroutine(value, arg1, next, 9)
            3 -> MultiActionCoroutine(value, arg1, next, 3)
            4 -> MultiActionCoroutine(value, arg1, next, 4)
            0 -> MultiActionCoroutine(value, arg1, next, 0)
            else -> MultiActionCoroutine(arg0, arg1, next, action)
        }
    }

    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? {
        val result = (create(scope, completion) as MultiActionCoroutine).invokeSuspend(Unit)
        if (action == 7) throw NullPointerException()
        return result
    }

    override fun invokeSuspend(result: Any?): Any? {
        // A failed resumption result is rethrown before any action runs.
        CoroutineResults.throwOnFailure(result)
        when (action) {
            0 -> {
                val state = arg0 as DataState
                // Only a DataReadyState compares versions: true when its version is at most arg1's,
                // e.g. 3 against 5; any other state gives false.
                return if (state is DataReadyState) state.version <= (arg1 as DataState).version else false
            }
            1 -> {
                val nameHelper = AppStateManager.getLogger()
                val upperRect = arg0 as Rect
                val lowerRect = arg1 as Rect
                lowerRect.width(); lowerRect.height()
                upperRect.toString(); lowerRect.toString()
                nameHelper.javaClass
                // The state changes only when it is not already CapturingImage; then arg1 becomes
                // the thumbnail rect and arg0 the preview rect.
                if (AppStateManager.getCurrentState() != CaptureStateCapturingImage) {
                    AppStateManager.changeState(CaptureStateCapturingImage)
                }
                AppStateManager.thumbnailRect = lowerRect
                AppStateManager.previewRect = upperRect
                return Unit
            }
            // Hands the bitmap in arg1 to the callback in arg0.
            2 -> {
                (arg0 as Function1<Bitmap, Unit>).invoke(arg1 as Bitmap)
                return Unit
            }
            // Hands the preferences to the callback held in arg1.
            3 -> {
                val preferences = arg0 as Preferences
                (arg1 as Function1<Preferences, Unit>).invoke(preferences)
                return Unit
            }
            4 -> {
                val scope = arg0 as CoroutineScope
                val obs = arg1 as LifecycleCoroutineScopeImpl
                val lOwner = obs.lifecycle
                // DESTROYED is the only state ordered below INITIALIZED, so only a destroyed
                // lifecycle cancels the scope instead of registering the observer.
                if (lOwner.currentState.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    lOwner.addObserver(obs)
                } else {
                    scope.coroutineContext.cancel()
                }
                return Unit
            }
            5 -> {
                // Flushing pushes the written string through to the underlying stream right away.
                val writer = arg0 as OutputStreamWriter
                writer.write(arg1 as String)
                writer.flush()
                return Unit
            }
            6 -> {
                // The credential may be null; it goes back under "authorizationInfo" with
                // RESULT_OK before the activity closes.
                val intent = Intent().putExtra("authorizationInfo", arg0 as CredentialResult?)
                val activity = arg1 as LinkedInAuthorizationActivity
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
                return Unit
            }
            7 -> {
                val scope = arg0 as CoroutineScope
                throw NullPointerException()
            }
            8 -> {
                // Loading is cleared first, then the title and text are published as a pair.
                val vm = arg0 as PairViewModel
                val pairData = arg1 as PairData
                vm.loading.setValue(false)
                vm.resultPair.setValue(Pair(pairData.title, pairData.text))
                return Unit
            }
            else -> {
                // Returns true for the shared registry set itself (identity check) and false for
                // an empty set. Otherwise it is true when any selected name is not a key: keys {a,
                // b} with {a, c} gives true, with {a} gives false.
                val preferences = arg0 as Preferences
                val prefDesc = preferences.asMap().keys
                val descList = ArrayList<String>(prefDesc.size)
                prefDesc.forEach { descList.add(it.name) }
                val selected = arg1 as Set<String>
                return if (selected === ListenerRegistry.registry) true
                else if (selected.isEmpty()) false
                else selected.any { it !in descList }
            }
        }
    }
}
