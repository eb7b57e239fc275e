package unnamed

/**
 * Icon options with one selected by key. LambdaDispatcher2 kind 9 selects a key: it rebuilds the
 * options, hands them to the adapter and then tells [onKeySelected].
 */
class IconKeySelector(
    var options: List<IconKeyOption>,
    val adapterDelegate: Lazy<IconKeyAdapter> = lazy { IconKeyAdapter() },
    var onKeySelected: ((IconKeySelector, String) -> Unit)? = null,
) {
    var selectedKey: String? = null
}
