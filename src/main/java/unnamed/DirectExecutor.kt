package unnamed

import java.util.concurrent.Executor

/** An [Executor] that directly runs the given [Runnable] in the current thread.  */
internal enum class DirectExecutor : Executor {
    INSTANCE;

    /**
     * Runs on the caller's thread; anything the command throws reaches the caller.
     */
    override fun execute(command: Runnable) {
        command.run()
    }

    override fun toString(): String {
        return "DirectExecutor"
    }
}
