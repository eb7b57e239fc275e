// Stand-ins for Unity Ads' data sources (SDK not served): the web-view configuration source
// (plain), and the app-set id source's success hand-off, which passes the result to the listener.
package com.unity3d.ads.core.data.datasource

class WebviewConfigurationDataSource

class AndroidAppSetIdDataSource {
    companion object {
        @JvmStatic
        fun a(result: Any?, listener: (Any?) -> Any?) {
            listener(result)
        }
    }
}
