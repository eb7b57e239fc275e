/*
 * Packs many unrelated two-argument functions into one Function2 class, and the kind chosen at
 * construction decides which branch invoke runs. Kinds 0 to 4 and 19 to 22 are fold steps over
 * coroutine context elements, taking an accumulator and an element. Kinds 6 to 18 build service,
 * ad and repository objects, some resolving dependencies from a Koin scope passed as p1. The rest
 * forward to library methods. Arguments of the wrong type throw ClassCastException at call time.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Bundle

import com.talsania.aiassistant.R
import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.ThreadContextElement

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function2

import org.json.JSONObject

class DefinitionInvoker(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Kind 0 joins element descriptions with commas. Folding elements A and B from an
            // empty string gives "A" after the first step and "A, B" after the second.
            0 -> {
                val
                        acc = p1 as String
                val
                        element = p2 as CoroutineContext.Element
                return if (acc.length == 0) element.toString() else acc + ", " + element
            }
            // Kind 1 adds the element to left after removing any element with the same key, then
            // pulls the interceptor out and re-adds it last. For left = Job + Dispatcher and
            // element = Name, minusKey is Job + Dispatcher, left2 is Job, and the result is Job +
            // Name + Dispatcher.
            1 -> {
                val
                        left = p1 as CoroutineContext
                val
                        element = p2 as CoroutineContext.Element
                val
                        minusKey = left.minusKey(element.key)
                // Keeps the continuation interceptor as the outermost element
                return if (minusKey === EmptyCoroutineContext) element else {
                    val
                            interceptor = minusKey[ContinuationInterceptor.Key]
                    if (interceptor == null) {
                        minusKey + element
                    } else {
                        val
                                left2 = minusKey.minusKey(ContinuationInterceptor.Key)
                        if (left2 === EmptyCoroutineContext) {
                            element + interceptor
                        } else {
                            val
                                    folded = left2 + element
                            folded + interceptor
                        }
                    }
                }
            }
            2 -> {
                p1 as Boolean
                p2 as CoroutineContext.Element
                // Stays true once any copyable thread context element has been seen.
                return p1 || p2 is CopyableThreadContextElement<*>
            }
            // Kinds 3 and 4 behave identically: plain context addition, where plus replaces any
            // existing element with the same key.
            3 -> {
                (p1 as CoroutineContext).plus(
                    p2 as CoroutineContext.Element
                )
            }

            4 -> {
                (p1 as CoroutineContext).plus(
                    p2 as CoroutineContext.Element
                )
            }

            // Kind 5 passes both rectangles to a bounds task run for the parent and selected bound
            // targets, and returns Unit.
            5 -> {
                val
                        parent = p1 as Rect
                val
                        selected = p2 as Rect
                ClassTaskRunner.runWith(
                    arrayOf(ParentBoundsTarget::class, SelectedBoundsTarget::class),
                    BoundsTask(parent, selected, null, 1)
                )
                Unit
            }

            6 -> AdsManager()
            // Kinds 7 and 8 enqueue a queued task after creating the service and before returning
            // it.
            7 -> {
                val
                        service = CoreService()
                TaskQueue.enqueue(QueuedAction(20))
                service
            }
            8 -> {
                val
                        service = AdsService()
                TaskQueue.enqueue(QueuedCallback(3))
                service
            }
            9 -> AdmobNativeAdManager()
            10 -> BannerAdHolder()
            11 -> AdsManager()
            12 -> FrameAdsLoader()
            // Kind 13 resolves a ChatRepository from the Koin scope and wraps it in a new
            // GroupChatViewModel on each call.
            13 -> {
                val
                        scope = p1 as org.koin.core.scope.Scope
                val
                        repository = scope.get<ChatRepository>(ChatRepository::class)
                GroupChatViewModel(repository)
            }

            14 -> ChatRepository()

            15 -> {
                val
                        scope = p1 as org.koin.core.scope.Scope
                val
                        internetManager = scope.get<InternetManager>(InternetManager::class)
                val
                        sharedPreferences = scope.get<android.content.Context>()
                    .getSharedPreferences(scope.get<android.content.Context>().getString(R.string.app_name), 0)
                CacheHolder(0)
            }

            16 -> {
                val
                        scope = p1 as org.koin.core.scope.Scope
                val
                        connectivityManager = scope.get<android.content.Context>()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                InternetManager()
            }

            // Kind 17 opens the shared preferences file named after the app_name string resource
            // in private mode (0) and wraps it in a PreferenceStore.
            17 -> {
                val
                        scope = p1 as org.koin.core.scope.Scope
                val
                        sharedPreferences = scope.get<android.content.Context>()
                    .getSharedPreferences(scope.get<android.content.Context>().getString(R.string.app_name), 0)
                PreferenceStore(sharedPreferences)
            }

            18 -> RewardAdsUtils()
            19 -> (p1 as Int) + 1
            // Kind 20 counts thread context elements. A non-matching element leaves p1 unchanged.
            // With p1 = 2 a match gives 3, a p1 that is not an Int counts as 1 and gives 2, and p1
            // = 0 returns the element itself.
            20 -> {
                val
                        element = p2 as CoroutineContext.Element
                return if (element is ThreadContextElement<*>) {
                    val
                            incaseCount = p1 as? Int ?: 1
                    if (incaseCount == 0) element else incaseCount + 1
                } else p1
            }
            21 -> {
                val
                        // A non-null p1 wins, so the first ThreadContextElement found is kept.
                        countOrElement = p1 as ThreadContextElement<*>? ?: p2 as? ThreadContextElement<*>
                return countOrElement
            }
            22 -> {
                val
                        minusKey = p1 as ThreadStateHolder
                val
                        element = p2 as CoroutineContext.Element
                return minusKey
            }
            // Kinds 23, 24 and every other kind forward their cast arguments to library methods
            // and return whatever those return.
            23 -> TimeoutConfigurations.a(
                p1 as JSONObject,
                p2 as Int
            )
            24 -> com.inmobi.media.ci.a(
                p1 as String,
                p2 as Map<*, *>
            )
            else -> com.inmobi.media.zc.a(
                p1 as Bundle,
                p2 as String
            )
        }
    }
}
