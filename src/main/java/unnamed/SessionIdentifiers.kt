package unnamed

/** The installation id and auth token a session is reported with; either may be empty. */
data class SessionIdentifiers(val firebaseInstallationId: String, val firebaseToken: String)
