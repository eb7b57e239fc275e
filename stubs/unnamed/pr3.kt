// Stand-in for ML Kit's translate-model manager (obfuscated pr3; RemoteModelManagerInterface):
// a gives the downloaded models, b downloads one. ML Kit is not served: a download completes at
// once and is only recorded.
package unnamed

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class pr3 {
    private val downloaded = LinkedHashSet<fo4>()

    @Synchronized
    fun a(): Task<Set<fo4>> = Tasks.forResult(downloaded.toSet())

    @Synchronized
    fun b(model: fo4, conditions: ax0): Task<Void> {
        downloaded.add(model)
        return Tasks.forResult(null)
    }
}
