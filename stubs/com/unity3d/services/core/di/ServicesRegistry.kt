// Stand-in for Unity Ads' service registry (SDK not served): a service's key, and a registry in
// which no service is registered, so resolving one fails.
package com.unity3d.services.core.di

import kotlin.reflect.KClass

data class ServiceKey(val named: String, val instanceClass: KClass<*>)

class ServicesRegistry {
    fun resolveService(key: ServiceKey): Any = throw IllegalStateException("No service registered for $key")
}
