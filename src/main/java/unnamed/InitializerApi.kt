package unnamed

/** What a DataStore's initializers get before its first read: a way to update the stored data. */
interface InitializerApi {
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any?
}
