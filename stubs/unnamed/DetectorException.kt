// Stand-in for ML Kit's MlKitException (renamed): a message and an error code (3 invalid
// argument, 14 unavailable).
package unnamed

class DetectorException(message: String, val code: Int) : Exception(message)
