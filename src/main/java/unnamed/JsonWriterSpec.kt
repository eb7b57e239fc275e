package unnamed

/** Names the writer to use for a class. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class JsonWriterSpec(val writer: String = "")
