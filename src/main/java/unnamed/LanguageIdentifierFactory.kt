package unnamed

/** The language-identifier factory component that AppUtilities.create builds; kind selects its role. */
class LanguageIdentifierFactory(val kind: Int)
