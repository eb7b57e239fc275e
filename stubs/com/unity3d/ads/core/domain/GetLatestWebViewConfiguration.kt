// Stand-in for Unity Ads' GetLatestWebViewConfiguration (SDK not served): holds its data source.
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource

class GetLatestWebViewConfiguration(val dataSource: WebviewConfigurationDataSource)
