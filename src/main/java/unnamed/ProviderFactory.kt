/*
 * One class serves several interfaces, and kind chooses what create builds. Kind 6 and the default
 * build objects from lookups in the he registry, and kind 7 builds an n50 with a daemon cleanup
 * thread. The other overrides ignore kind and either return fixed values or cast and forward their
 * argument.
 */
package unnamed

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbkf
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zboi
import com.google.android.gms.internal.mlkit_vision_text_common.zzu

open class ProviderFactory : ab3, zbkf, u90, zzu {
    val kind: Int
    constructor(kind: Int) {
        this.kind = kind
    }
    override fun a(fileSize: v51): Long {
        return -1
    }

    fun isSupportedSequence(sequence: CharSequence?): Boolean {
        return sequence is zh3
    }

    override fun create(serviceRegistry: q90): Any {
        when (kind) {
            6 -> {
                return or3((serviceRegistry as he).e(
                    nm3.a(
                        nr3::class.java
                    )
                ))
            }

            7 -> {
                val cleaner = n50()
                // The n50's own queue and set go both to the registered jf5 entry and to the
                // thread's zl1 task.
                val cleanup = r01(3)
                val queue = cleaner.a
                val set = cleaner.b
                set.add(jf5(cleaner, queue, set, cleanup))
                val thread = Thread(
                    zl1(27, queue, set),
                    "MlKitCleaner"
                )
                // As a daemon thread, it never keeps the process from exiting.
                thread.isDaemon = true
                thread.start()
                return cleaner
            }

            else -> {
                // Each cast throws ClassCastException if the registry or a looked-up service has
                // another type.
                val heVar = serviceRegistry as he
                return wg5(
                    heVar.a(ug5::class.java) as ug5,
                    heVar.a(wf5::class.java) as wf5
                )
            }
        }
    }

    override fun createSeekMap(): sz3 {
        return yo(-9223372036854775807L)
    }

    override fun startSeek(timeUs: Long) {
    }

    override fun zba(instance: Any?): Any? {
        return (instance as zboi).zbc()
    }

    override fun zza(instance: Any?): Any? {
        return (instance as oh4).d()
    }

    companion object {
        var sharedInstance: ProviderFactory? = null

        /**
         * Created ViewModels are built by the given factory and kept in the owner's
         * ViewModelStore.
         */
        fun createViewModelProvider(owner: androidx.lifecycle.ViewModelStoreOwner, ly: androidx.lifecycle.ViewModelProvider.Factory): androidx.lifecycle.ViewModelProvider {
            val defaultViewModelCreationExtras =
                if (owner is cr1)
                    owner.getDefaultViewModelCreationExtras()
                else
                    vh0.b
            // The served lifecycle's provider takes no creation extras.
            return androidx.lifecycle.ViewModelProvider(owner.viewModelStore, ly)
        }
    }
}
