package unnamed

/**
 * Content committed by an IME: a CallbackWrapper built from (uri, description, link), whose impl is
 * the InputContentInfoImpl for this API level.
 */
typealias ClipDataSource = CallbackWrapper
