package unnamed

/** The groups config settings are refreshed by. */
enum class ConfigCategory {
    GENERAL,
}
