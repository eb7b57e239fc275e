/*
 * Sends each session event through a transport fetched per call from the provider's
 * TransportFactory, named FIREBASE_APPQUALITY_SESSION, JSON-encoded, with a DispatchAdapter on
 * this logger as transformer.
 */
package unnamed

import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Event
import com.google.android.datatransport.TransportFactory

class SessionEventLogger(val transportFactoryProvider:ModelManagerProvider) {

    fun logSessionEvent(sessionEvent: SessionEvent) {
        val transport = (transportFactoryProvider.get() as TransportFactory).getTransport(
            "FIREBASE_APPQUALITY_SESSION",
            SessionEvent::class.java,
            Encoding.of("json"),
            DispatchAdapter(this)
        )

        transport.send(Event.ofData(sessionEvent))
    }
}
