package unnamed

/** Which profile field DialogChangeProfile edits: the full name, or the e-mail (checked as an address). */
enum class ProfileChangeType {
    FULL_NAME,
    EMAIL
}
