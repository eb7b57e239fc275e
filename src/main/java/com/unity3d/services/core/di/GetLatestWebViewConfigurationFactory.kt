/*
 * Builds a new GetLatestWebViewConfiguration on each invoke, passing it the
 * WebviewConfigurationDataSource looked up in the shared ServicesRegistry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration

internal class GetLatestWebViewConfigurationFactory(private val registry: ServicesRegistry) : Function0<GetLatestWebViewConfiguration> {
    override fun invoke(): GetLatestWebViewConfiguration {
        // The resolved service is cast with as, so a registered object of another type makes
        // invoke throw ClassCastException.
        return GetLatestWebViewConfiguration(
            registry.resolveService(
                ServiceKey(
                    "",
                    WebviewConfigurationDataSource::class
                )
            ) as WebviewConfigurationDataSource
        )
    }
}
