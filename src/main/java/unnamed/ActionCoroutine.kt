/*
 * Runs one of several short actions as a two-argument suspend lambda, chosen by kind and applied
 * to target. invoke builds a fresh copy through create and runs its body at once, so calls share
 * only target and kind. The body never suspends, and returns a value only for kinds 2 and 5,
 * otherwise Unit.
 */
package unnamed

import android.graphics.Rect
import com.talsania.aiassistant.R
import com.talsania.aiassistant.ui.activities.MainActivity
import com.talsania.aiassistant.ui.activities.PremiumActivity
import com.talsania.aiassistant.ui.dialogs.DialogSaleInAppPurchase
import java.net.URL
import kotlin.coroutines.Continuation
import javax.net.ssl.HttpsURLConnection

class ActionCoroutine(val target: Any, completion: Continuation<Any?>?, val kind: Int) : SuspendLambda(2,completion),
    Function2<Any?, Continuation<Unit>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        // How target is cast depends on kind, so a target of the wrong type for its kind throws
        // ClassCastException.
        when (this.kind) {
            0 -> {
                ActivityUtils.startActivityClearTaskDefault((target as DialogSaleInAppPurchase).requireContext(), MainActivity::class.java)
            }
            1 -> {
                (target as ((Any?) -> Any?))(null)
            }
            2 -> {
                // A URL whose connection is not HTTPS fails this cast instead of returning a plain
                // connection.
                return (target as URL).openConnection() as HttpsURLConnection
            }
            3 -> {
                // When returning to the previous screen, a ready ad is consumed before action 9
                // runs; with no ad ready, action 10 runs instead.
                if((target as PremiumActivity).isReturnBeforeActivity) {
                    if((target ).getViewModel().getAdState().isReady()){
                        (target ).getViewModel().getAdState().consume()
                        (target ).runAction(PremiumActivityAction(target, 9))
                    }
                    else {
                        (target ).runAction(PremiumActivityAction(target, 10))
                    }
                }
                else {
                    ActivityUtils.startActivityClearTask((target as PremiumActivity), MainActivity::class.java)
                }
            }
            // Posts every purchase field back to its starting state: an empty list with an empty
            // Rect, nothing selected, no result or error, and input enabled.
            4 -> {
                (target as PurchaseViewModel).itemsAndBounds.postValue(Pair(emptyList<Any?>(), Rect()))
                target.isInitial.postValue(true)
                target.isLoading.postValue(false)
                target.selectedItem.postValue(null)
                target.result.postValue(null)
                target.isInputEnabled.postValue(true)
                target.isResultShown.postValue(false)
                target.error.postValue(null)
                target.isCompleted.postValue(false)
            }
            5 -> {
                return (target as SessionConfigs)
            }
            else -> {
                (target as ScopedStateViewModel).versionHistoryUrl.postValue(
                    ClipboardUtils.getContext().getString(
                        R.string.version_history_url
                    )
                )
            }
        }

        return Unit
    }

    override fun invoke(p1: Any?, p2: Continuation<Unit>): Any? {
        return  (create(p1, p2) as ActionCoroutine).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        // Copies target and kind into a new instance tied to the given completion; value, the
        // lambda's first argument, is dropped.
        return ActionCoroutine(this.target, completion as Continuation<Any?>?, this.kind)
    }
}
