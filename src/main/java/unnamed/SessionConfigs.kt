/*
 * Serializable session settings; every field is nullable, so each may be absent.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SessionConfigs(
  val sessionsEnabled: Boolean?,
  val sessionSamplingRate: Double?,
  val sessionTimeoutSeconds: Int?,
  val cacheDurationSeconds: Int?,
  val cacheUpdatedTimeSeconds: Long?
)
