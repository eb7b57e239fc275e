/*
 * Holds one lazily created value per bean definition: getOrCreate runs the creation block under
 * this factory's lock, then returns value, throwing if it is still null.
 */
package unnamed

import org.koin.core.instance.InstanceContext as ResolutionContext

class SingleInstanceFactory<T>(@JvmField val beanDefinition: BeanDefinition) {
    @JvmField
    var value: T? = null

    fun getOrCreate(context: ResolutionContext): T {
        val block = CreateInstanceBlock(6, this, context)
        synchronized(this) {
            block.invoke()
        }
        return value ?: throw IllegalStateException("Single instance created couldn't return value")
    }
}
