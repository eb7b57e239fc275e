package unnamed

/**
 * Collects a process record's fields. setFlags marks which of pid (1), importance (2) and
 * isDefaultProcess (4) were set; build fails unless all three are.
 */
class ProcessRecordBuilder {
    var processName: String? = null
    var pid: Int = 0
    var importance: Int = 0
    var isDefaultProcess: Boolean = false
    var setFlags: Byte = 0

    fun build(): ProcessRecord {
        val name = processName
        if (setFlags.toInt() != 7 || name == null) {
            throw IllegalStateException("Missing required properties: processName, pid, importance or defaultProcess")
        }
        return ProcessRecord(name, pid, importance, isDefaultProcess)
    }
}
