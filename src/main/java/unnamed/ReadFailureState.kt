/*
 * Store state holding the exception from a failed read and its version.
 */
package unnamed

class ReadFailureState(val readException: Throwable, version: Int) : StoreState(version)
