package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json

/** Event logging for the screens, and the naming check the JSON name map runs first. */
object AnalyticsLogger {
    /** Logs a named app event (through [Analytics]). */
    @JvmStatic
    fun log(event: String) = Analytics.logEvent(event)

    /** Whether [format] matches the names of the enum [descriptor] without regard to case. */
    @JvmStatic
    @OptIn(ExperimentalSerializationApi::class)
    fun prepareDescriptor(format: Json, descriptor: SerialDescriptor): Boolean =
        format.configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
}
