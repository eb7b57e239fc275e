package unnamed

/** Settings shared by all JSON writers. */
object JsonGlobalConfig {
    /** Whether Jackson annotations (either package) are read too. */
    @JvmField
    var useJacksonAnnotation: Boolean = true

    /** Read by the writer settings as they are made. */
    @JvmField
    var enabled: Boolean = false
}
