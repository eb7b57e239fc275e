package unnamed

/** Marks the executor meant for blocking work. */
@Retention(AnnotationRetention.RUNTIME)
annotation class BlockingQualifier
