/*
 * An Error with a default message; because it is an Error, catch blocks for Exception don't catch
 * it.
 */
package unnamed

class OperationNotImplementedError(message: String = "An operation is not implemented.") : Error(message)
