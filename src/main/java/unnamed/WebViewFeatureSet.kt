package unnamed

/** WebView features the app asks about. The WebView support library is not here, so none is supported. */
object WebViewFeatureSet {
    @JvmField
    val webMessageArrayBuffer = Feature("WEB_MESSAGE_ARRAY_BUFFER")

    class Feature(@JvmField val name: String) {
        fun isSupportedByWebView(): Boolean = false
    }
}
