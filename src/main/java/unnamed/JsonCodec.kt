package unnamed

import kotlinx.serialization.json.Json

/** The JSON format the session data is stored in. */
object JsonCodec {
    val instance: Json = Json
}
