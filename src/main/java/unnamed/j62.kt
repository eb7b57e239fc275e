/*
 * A three-argument function reference to l62.onAwaitInternalProcessResFunc, shared through the
 * companion field b.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class j62(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), ul1 {

    // Rethrows the cause of an exceptional result, otherwise passes the result through.
    override fun invoke(receiver: Any?, param: Any?, result: Any?): Any? {
        // The cast only checks that the receiver is an l62, and the receiver is not used
        // afterwards.
        receiver as l62
        if (result is v80) {
            throw result.a
        }
        return result
    }

    companion object {
        @JvmField
        val b = j62(
            3, l62::class.java, "onAwaitInternalProcessResFunc",
            "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0
        )
    }
}
