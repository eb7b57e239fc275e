package unnamed

/**
 * Options with one selected by key. LambdaDispatcher2 kind 18 selects a key: it rebuilds the
 * options, hands them to the adapter and then tells [onKeySelected].
 */
class KeySelector(
    var options: List<KeyOption>,
    val adapterDelegate: Lazy<KeyAdapter> = lazy { KeyAdapter() },
    var onKeySelected: ((KeySelector, String) -> Unit)? = null,
) {
    var selectedKey: String? = null
}
