// Stand-in for Firebase's data-transport registrar (not served): each of its component factories
// (a, b, c) gives a transport factory whose transports send nothing.
package com.google.firebase.datatransport

import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.Transport
import com.google.android.datatransport.TransportFactory

object TransportRegistrar {
    private val factory = object : TransportFactory {
        override fun <T> getTransport(name: String, payloadType: Class<T>, encoding: Encoding, transformer: Transformer<in T, *>): Transport<T> =
            object : Transport<T> {}
    }

    @JvmStatic
    fun a(container: Any?): TransportFactory = factory

    @JvmStatic
    fun b(container: Any?): TransportFactory = factory

    @JvmStatic
    fun c(container: Any?): TransportFactory = factory
}
