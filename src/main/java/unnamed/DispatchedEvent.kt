package unnamed

/** The event type SwitchedInitializer's last branches subscribe their handlers to. */
class DispatchedEvent
