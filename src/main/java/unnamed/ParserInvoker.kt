/*
 * Wraps one of two calls to the static Fl.a as a no-argument function, so the call can be handed
 * on and run later. Each public constructor fixes the mode and stores its arguments in the shared
 * fields. invoke then casts each field back to the type that constructor took.
 */
package unnamed

import com.inmobi.media.Fl

import java.io.Serializable
import java.util.ArrayList

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

import org.xmlpull.v1.XmlPullParser

/** Deferred call to one of two parser routines, chosen by [mode]. */
class ParserInvoker private constructor(
    private val mode: Int,
    private val parser: XmlPullParser,
    private val helper: Fl,
    private val results: ArrayList<*>,
    private val firstRef: Serializable,
    private val secondRef: Serializable,
) : Function0<Any?> {

    constructor(
        parser: XmlPullParser,
        helper: Fl,
        results: ArrayList<*>,
        firstRef: Ref.ObjectRef<*>,
        secondRef: ArrayList<*>,
    ) : this(0, parser, helper, results, firstRef, secondRef)

    /**
     * Mode 1 passes its arguments to Fl.a in the same order they arrive here, with both
     * BooleanRefs held in the Serializable fields.
     */
    constructor(
        parser: XmlPullParser,
        helper: Fl,
        secondRef: Ref.BooleanRef,
        firstRef: Ref.BooleanRef,
        results: ArrayList<*>,
    ) : this(1, parser, helper, results, firstRef, secondRef)

    override fun invoke(): Any? =
        when (mode) {
            // These casts hold because mode 0 is only set by the constructor that takes an
            // ObjectRef and a list.
            0 -> Fl.a(parser, helper, results, firstRef as Ref.ObjectRef<*>, secondRef as ArrayList<*>)
            else -> Fl.a(parser, helper, secondRef as Ref.BooleanRef, firstRef as Ref.BooleanRef, results)
        }
}
