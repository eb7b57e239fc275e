package unnamed

/** The concrete process record that ProcessRecordBuilder builds: the same value as [ProcessDetails]. */
typealias ProcessRecord = ProcessDetails
