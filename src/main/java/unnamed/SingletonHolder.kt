package unnamed

import android.content.Context

/** Creates a class's single instance on first use; kind 21 holds [ConsentManager]'s. */
class SingletonHolder(private val kind: Int) {
    fun getInstance(context: Context): Any = when (kind) {
        21 -> ConsentManager.instance ?: synchronized(this) {
            ConsentManager.instance ?: ConsentManager(context.applicationContext).also { ConsentManager.instance = it }
        }
        else -> throw IllegalArgumentException("No singleton of kind $kind")
    }
}
