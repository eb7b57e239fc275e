/*
 * Immutable record of one process: its name, pid, importance and default-process flag.
 */
package unnamed

data class ProcessDetails(
    val processName: String,
    val pid: Int,
    val importance: Int,
    val isDefaultProcess: Boolean
)
