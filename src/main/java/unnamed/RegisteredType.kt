package unnamed

/** The class key SwitchedInitializer branch 8 registers its initializer under. */
class RegisteredType
