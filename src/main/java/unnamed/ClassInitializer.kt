package unnamed

/** The HTTP transport Google's public-key source would fetch the certificates with. */
class ClassInitializer
