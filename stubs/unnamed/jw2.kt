// Stand-in for ML Kit's MlKitException (obfuscated jw2): a message and an error code.
package unnamed

class jw2(message: String, val code: Int) : Exception(message)
