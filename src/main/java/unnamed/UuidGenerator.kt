package unnamed

/** The source of session ids handed to an [EntryFactory]; the factory reads none of it. */
interface UuidGenerator
