package unnamed

/**
 * Posted 200 ms after a fixed category grid is filled (kind 1): the grid is shown from its top.
 */
class PromptBindingRunnable(private val binding: MainPromptBinding, private val kind: Int) : Runnable {
    override fun run() {
        binding.rcvPromptNoChange.scrollToPosition(0)
    }
}
