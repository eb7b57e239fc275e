package unnamed

/** The messaging token source whose registration replies CallbackDispatcher.then reads. */
interface BaseRepository
