package unnamed

/** Keeps records; [runner] runs the store's tasks and hands back what they give. */
class RecordStore {
    val runner = Runner()

    /** Runs a store task in the caller's coroutine. */
    class Runner {
        suspend fun run(task: suspend () -> Any?): Any? = task()
    }
}
