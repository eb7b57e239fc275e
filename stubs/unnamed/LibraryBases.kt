// Stand-ins for obfuscated library internals (not served) that merged library classes of the first
// commit extend, implement or hold, names as the code spells them; only the members called:
// FactoryBackedExecutor (an executor made from a thread factory), BaseState (a state object with
// an int), ProtoSuperBase (a message base of eight fields), CodedException (an exception with a
// code), InstanceBase, Identifier, CollapsibleHost, Wrapper, AdCallback, MediatedAd, Config, AssertionsConfig (plain types),
// ListIteratorWrapper (passes a list iterator through), WorkerThread (a thread for a runnable),
// RegistryBinding (holds a saved-state registry), BitsetTable (seven ints and a flag), HttpRequest
// (a URL connection), Provider (supplies a value), ResourceHolder2 (holds one value), yi0 (a
// custom-tabs session token with its callback).
package unnamed

import java.util.concurrent.ThreadFactory

open class FactoryBackedExecutor(@JvmField val threadFactory: ThreadFactory)

open class BaseState @JvmOverloads constructor(@JvmField val state: Int = 0)

abstract class ProtoSuperBase(
    a: Any?, b: Any?, c: Any?, d: Long, e: Any?, f: Any?, g: Any?, h: Any?
)

open class CodedException(cause: Exception, @JvmField val code: Int) : Exception(cause)

open class InstanceBase

abstract class Identifier

interface CollapsibleHost

interface Wrapper

interface AdCallback

open class MediatedAd

open class Config

open class AssertionsConfig

class ListIteratorWrapper(
    @JvmField val owner: Any?,
    private val iterator: MutableListIterator<Any?>,
    @JvmField val kind: Int,
) : MutableListIterator<Any?> by iterator

class WorkerThread(runnable: Runnable) : Thread(runnable)

open class RegistryBinding(@JvmField val registry: androidx.savedstate.SavedStateRegistry)

/** A table of seven ints and a flag; subclasses give the codes (CodeTable). */
abstract class BitsetTable(
    @JvmField val first: Int, @JvmField val second: Int, @JvmField val third: Int, @JvmField val fourth: Int,
    @JvmField val fifth: Int, @JvmField val sixth: Int, @JvmField val seventh: Int, @JvmField val enabled: Boolean,
) {
    abstract fun getCode(i: Int): Int
    abstract fun getCount(): Int

    /** How many data codewords the symbol holds (AlphanumericEncoder reads it). */
    @JvmField var dataCapacity = 0
}

/** A request over a URL connection (ContentLengthInputStream reads its Content-Length). */
open class HttpRequest(@JvmField val connection: java.net.URLConnection)

/** Supplies a value (ProviderSupplier). */
interface Provider {
    fun get(): Any?
}

/** Holds one value in field z (ProviderSupplier reads it). */
open class ResourceHolder2(@JvmField val z: Any?)

/** A custom-tabs session token (yi0): its callback gets relationship validation results. */
open class yi0(@JvmField val b: Callback) {
    interface Callback {
        fun onRelationshipValidationResult(relation: Int, uri: android.net.Uri, validated: Boolean, extras: android.os.Bundle?)
    }
}
