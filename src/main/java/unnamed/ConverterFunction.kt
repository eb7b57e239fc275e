package unnamed

/** A function from one value to another; kind 28 turns a list item into its Bundle. */
class ConverterFunction(val kind: Int) {
    fun apply(item: Any?): Any? = when (item) {
        null -> null
        is android.os.Bundle -> item
        is android.os.Parcelable -> android.os.Bundle().apply { putParcelable("a", item) }
        else -> android.os.Bundle().apply { putString("a", item.toString()) }
    }
}
