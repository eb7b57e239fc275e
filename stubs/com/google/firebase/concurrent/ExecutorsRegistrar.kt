// Stand-in for Firebase's executors registrar (not served): its three shared executors (a, b, c),
// each run its task at once on the calling thread.
package com.google.firebase.concurrent

import java.util.concurrent.Executor

class ExecutorsRegistrar {
    class Holder {
        private val executor = Executor { it.run() }

        fun get(): Executor = executor
    }

    companion object {
        @JvmField
        val a = Holder()

        @JvmField
        val b = Holder()

        @JvmField
        val c = Holder()
    }
}
