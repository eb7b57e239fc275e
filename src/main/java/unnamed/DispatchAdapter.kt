/*
 * A single multi-interface callback whose integer kind selects behaviour inside each overridden
 * method. a() reflectively finds a media extractor constructor, apply() encodes a session event or
 * wraps a value, and create() builds component instances or returns an executor. invoke() forwards
 * a player event or marks a callback, and then() maps its kind to a status code. Each method
 * handles only some kinds and sends all other kinds to its else branch.
 */
package unnamed

import android.content.Context
import android.util.Log

import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.concurrent.ExecutorsRegistrar

import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

import kotlin.text.Charsets

class DispatchAdapter : bh2, u90, Transformer<Any?, Any?>, sl1, Continuation<Any?, Any?>, ae2 {
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * All arguments are ignored. Only the kind, 2, is kept, and that kind makes invoke set v on
     * its callback.
     */
    constructor(info: db?, period: nh2?, data: qr2?, error: IOException?, canceled: Boolean) {
        this.kind = 2
    }

    /**
     * The logger is not stored. Kind 19 selects the session-event encoding in apply().
     */
    constructor(sessionEvents: SessionEventLogger?) {
        this.kind = 19
    }

    // Looks up optional extension extractors by reflection.
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
    )
    override fun a(): Constructor<*>? {
        return when (kind) {
            14 -> {
                // Throws ClassNotFoundException when the FLAC module is absent. The @Throws list
                // passes that on to the caller.
                val libVersion = Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                val getMethod = libVersion.getMethod("isAvailable")
                val boolean = getMethod.invoke(null)
                // isAvailable is static, so it is invoked on null. Comparing against TRUE treats a
                // null or non-Boolean result as unavailable and returns null.
                if (java.lang.Boolean.TRUE == boolean) {
                    val extractorClazz =
                        Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                            .asSubclass(Extractor::class.java)
                    // Looks up the FlacExtractor constructor that takes a single int.
                    extractorClazz.getConstructor(Int::class.javaPrimitiveType)
                } else {
                    null
                }
            }
            else -> {
                val mediaExtractor =
                    Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                        .asSubclass(Extractor::class.java)
                // The MIDI extractor is looked up by its no-argument constructor and has no
                // availability check.
                mediaExtractor.getConstructor()
            }
        }
    }

    override fun apply(wrapper: Any?): Any? {
        return when (kind) {
            19 -> {
                val sessionEvent = wrapper as SessionEvent
                val sessionEventEncoded =
                    k24.b.u(sessionEvent)
                // The log line always names SESSION_START, whatever the event holds.
                Log.d("FirebaseSessions", "Session Event Type: SESSION_START")
                sessionEventEncoded.toByteArray(Charsets.UTF_8)
            }
            else -> {
                dn0(wrapper as sf4?)
            }
        }
    }

    override fun c(context: Context): String {
        // Falls back to an empty string when the context has no applicationInfo.
        return context.applicationInfo?.targetSdkVersion?.toString() ?: ""
    }

    override fun create(container: q90): Any? {
        return when (kind) {
            16 -> {
                val libVersion = TypeKey.of(LibraryVersion::class.java)
                val libraryVersions =
                    (container as he).e(libVersion)
                // Double-checked creation of the shared xn1: a read outside the lock, then a
                // re-read under the class lock, so that two racing threads build only one
                // instance.
                var registrar = xn1.instance
                if (registrar == null) {
                    synchronized(xn1::class.java) {
                        registrar = xn1.instance
                        if (registrar == null) {
                            registrar = xn1(0)
                            xn1.instance = registrar
                        }
                    }
                }
                rq0(libraryVersions, registrar)
            }

            // Kinds 20, 21 and 22 each return a different ExecutorsRegistrar field (a, c and b)
            // through get().
            20 -> ExecutorsRegistrar.a.get()

            21 -> ExecutorsRegistrar.c.get()

            22 -> ExecutorsRegistrar.b.get()

            else -> lr4.INSTANCE
        }
    }

    /**
     * Of kinds 0 to 13, only kind 2 changes the callback by setting v to 1. The others only check
     * that it is a vr2.
     */
    override fun invoke(callback: Any?) {
        when (kind) {
            0 -> {
                callback as vr2
            }

            1 -> {
                callback as vr2
            }

            2 -> {
                (callback as vr2).v = 1
            }

            3 -> {
                callback as vr2
            }

            4 -> {
                callback as vr2
            }

            5 -> {
                callback as vr2
            }

            6 -> {
                callback as vr2
            }

            7 -> {
                callback as vr2
            }

            8 -> {
                callback as vr2
            }

            9 -> {
                callback as vr2
            }

            10 -> {
                callback as vr2
            }

            11 -> {
                callback as vr2
            }

            12 -> {
                callback as vr2
            }

            13 -> {
                callback as vr2
            }

            // Reports a release timeout to the listener as a player error built with the values 2
            // and 1003.
            25 ->
                (callback as ah3).onPlayerError(
                    y31(
                        2,
                        w80("Player release timed out."),
                        1003,
                    )
                )

            else -> (callback as ah3).onRenderedFirstFrame()
        }
    }

    /**
     * The task is not read. Kind 27 yields 403 and every other kind yields -1.
     */
    override fun then(task: Task<Any?>): Any? {
        var status = -1
        when (kind) {
            27 -> status = 403
        }
        return status
    }
}
