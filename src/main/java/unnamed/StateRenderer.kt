package unnamed

/** Shows a screen state. */
interface StateRenderer {
    fun render(state: ScreenState)
}
