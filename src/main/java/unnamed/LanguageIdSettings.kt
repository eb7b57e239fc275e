package unnamed

/** Language-id options: bundled selects the bundled model over the Play services one. */
class LanguageIdSettings(val bundled: Boolean)
