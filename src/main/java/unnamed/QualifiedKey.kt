package unnamed

/** A dependency key: the type together with the qualifier annotation it is registered under. */
data class QualifiedKey(val qualifier: Class<out Annotation>, val type: Class<*>)
