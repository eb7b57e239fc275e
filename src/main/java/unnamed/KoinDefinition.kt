/*
 * Pairs a Koin module with one instance factory of type R.
 */
package unnamed

import org.koin.core.module.Module

import org.koin.core.instance.InstanceFactory

data class KoinDefinition<R>(
    val module: Module,
    val factory: InstanceFactory<R>
)
