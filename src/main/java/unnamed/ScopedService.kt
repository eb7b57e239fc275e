package unnamed

/** The service class SwitchedInitializer branch 24 names through a ClassNameHelper. */
class ScopedService
