package unnamed

/** The component class SwitchedInitializer branch 3 names through a ClassNameHelper. */
class ScopedComponent
