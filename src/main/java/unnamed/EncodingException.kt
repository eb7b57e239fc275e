package unnamed

/** Thrown when contents cannot be encoded in the requested barcode format. */
class EncodingException(message: String) : Exception(message)
