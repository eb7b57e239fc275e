package unnamed

/** One record a RecordStore keeps (runRecordTask hands it to the store with its id). */
class Record
