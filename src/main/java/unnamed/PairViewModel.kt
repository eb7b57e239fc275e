package unnamed

/**
 * A screen model that loads a title and text pair (MultiActionCoroutine action 8 publishes it):
 * [loading] is true while it loads, [resultPair] holds the (title, text) pair.
 */
class PairViewModel : BaseViewModel2() {
    val loading = LiveValue()
    val resultPair = LiveValue()
}
