package unnamed

/** Settings shared by all JSON writers. */
object JsonGlobalConfig {
    /** Whether Jackson annotations (either package) are read too. */
    @JvmField
    var useJacksonAnnotation: Boolean = true
}
