/*
 * Adapts three kinds of observer to a single onStateChanged entry point, with the kind fixed by
 * the constructor. Kind 0 forwards create, resume and destroy to a default-style observer and then
 * passes every event to an optional inner observer. Kind 1 acts only on ON_START, calling b(this)
 * on its fe2 and d() on its ow3. Kind 2 dispatches through a per-class handler table looked up
 * once at construction.
 */
package unnamed

class LifecycleObserverWrapper : je2 {
    val kind: Int
    val obj: Any?
    val ref: Any?

    constructor(lifecycle: fe2?, target: ow3?) {
        this.kind = 1
        this.obj = lifecycle
        this.ref = target
    }

    constructor(observer: ke2) {
        this.kind = 2
        this.obj = observer
        val cache = m50.c
        val observerClass = observer.javaClass
        // The handler table is read from the shared cache first and computed through cache.a only
        // when it is absent.
        val info = cache.a[observerClass] as k50?
        this.ref = info ?: cache.a(observerClass, null)
    }

    constructor(defaultLifecycleObserver: yo0, lifecycleEventObserver: je2?) {
        this.kind = 0
        this.obj = defaultLifecycleObserver
        this.ref = lifecycleEventObserver
    }

    override fun onStateChanged(source: LifecycleOwner, event: de2) {
        when (kind) {
            0 -> {
                when (event) {
                    de2.ON_CREATE -> {
                        (obj as yo0).c(source)
                    }
                    de2.ON_START -> {
                        // the default observer does nothing on this event
                    }
                    de2.ON_RESUME -> {
                        (obj as yo0).a(source)
                    }
                    de2.ON_PAUSE -> {
                        // the default observer does nothing on this event
                    }
                    de2.ON_STOP -> {
                        // the default observer does nothing on this event
                    }
                    de2.ON_DESTROY -> {
                        (obj as yo0).onDestroy(source)
                    }
                    de2.ON_ANY -> {
                        // ON_ANY is not a real event here, so receiving it throws instead of being
                        // forwarded.
                        throw IllegalArgumentException("ON_ANY must not been send by anybody")
                    }
                }
                (ref as je2?)?.onStateChanged(source, event)
            }
            1 -> {
                if (event === de2.ON_START) {
                    (obj as fe2?)!!.b(this)
                    (ref as ow3?)!!.d()
                }
            }
            else -> {
                val hashMap = (ref as k50).a
                // Handlers registered for this exact event run first, then the ON_ANY handlers,
                // each receiving the actual event.
                k50.a(hashMap[event] as List<*>?, source, event, obj)
                k50.a(hashMap[de2.ON_ANY] as List<*>?, source, event, obj)
            }
        }
    }
}
