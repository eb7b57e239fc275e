package unnamed

/** A loaded title and text, published as a pair by MultiActionCoroutine action 8. */
class PairData(val title: String, val text: String)
