/*
 * Acts as a no-argument factory that returns a value chosen by index, and each index has its own
 * fixed result. Branches build helper objects, fetch shared instances, return Unit, or register
 * initializers and event handlers as side effects. Index 28 and any index outside 0 to 27 both
 * subscribe to DispatchedEvent, differing only in the handler type.
 */
package unnamed

import com.talsania.aiassistant.AIAnywhereApplication
import com.talsania.aiassistant.base.BaseActivity
import com.talsania.aiassistant.ui.activities.MainActivity
import com.talsania.aiassistant.ui.services.floatings.screenCircling.ProgressBorderView
import com.talsania.aiassistant.ui.services.utils.QuickTileService
import com.inmobi.media.K4
import com.inmobi.media.Lc
import com.inmobi.media.Og
import com.inmobi.media.Oj
import com.inmobi.media.P9
import com.inmobi.media.Qi

class SwitchedInitializer(val index: Int) : () -> Any? {
    /**
     * The index is fixed at construction, so one instance always returns the same kind of value.
     * Repeated calls can still create new objects, as in the FactoryProduct branches.
     */
    override fun invoke(): Any? = when (index) {
        0 -> K4.b()
        1 -> Lc.a()
        2 -> {
            BaseActivity.DEFAULT_VALUE
            Unit
        }
        3 -> ClassNameHelper(ScopedComponent::class)
        4 -> JsonHelper.getInstance()
        5 -> Unit
        6 -> Unit
        7 -> InstanceHolder()
        8 -> {
            // Registers an initializer for RegisteredType on a holder built with 19, then returns
            // what buildInitializers makes from it.
            val builder = DelegateHolder(19)
            builder.validateAndRegisterInitializerInternal(RegisteredType::class, Callback(8))
            builder.buildInitializers()
        }
        9 -> FactoryProduct()
        // RewardAdsUtils.premiumStatus: the app component that answers the premium state.
        10 -> AppComponent()
        11 -> FactoryProduct()
        12 -> Og.a()
        13 -> Og.f()
        14 -> Oj.a()
        15 -> Unit
        16 -> P9.b()
        17 -> {
            ProgressBorderView.DEFAULT_PROGRESS
            ClassNameHelper(ProgressBorderView::class)
        }
        18 -> Qi.a()
        19 -> Qi.b()
        20 -> FactoryProduct()
        21 -> {
            QuickTileService.DEFAULT_VALUE
            ClassNameHelper(QuickTileService::class)
        }
        22 -> Unit
        23 -> ClassNameHelper(OcrFragment::class)
        24 -> ClassNameHelper(ScopedService::class)
        25 -> JsonHelper.getInstance()
        26 -> ClassNameHelper(PenInsertReceiver::class)
        27 -> AIAnywhereApplication.instance
        28 -> {
            EventDispatcher.lazyValue
            EventDispatcher.subscribe(arrayOf(DispatchedEvent::class), SuspendHandler(2, null, 1))
            Unit
        }
        else -> {
            EventDispatcher.lazyValue
            EventDispatcher.subscribe(arrayOf(DispatchedEvent::class), SuspendCallback(2, null, 1))
            Unit
        }
    }
}
