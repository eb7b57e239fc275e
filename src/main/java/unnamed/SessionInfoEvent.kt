package unnamed

/** Event 25: the player's session info changed; listeners read [info]. */
class SessionInfoEvent(val info: Any?)
