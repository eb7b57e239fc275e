package unnamed

/** The app-installation service: an installation id and an auth token. */
interface InstallationsApi
