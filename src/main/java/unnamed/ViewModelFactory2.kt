/*
 * Serves as a ViewModel factory whose creation paths all end in createHolder; the extras and
 * KClass overloads drop the extras and forward to the single-argument Class create.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

open class ViewModelFactory2 : ViewModelProvider.Factory {
    companion object {
        var instance: ViewModelFactory2? = null
    }

    fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }

    fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return create(modelClass.java, extras)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return createHolder(modelClass)
    }
}
