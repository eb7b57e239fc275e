package unnamed

/** An analytics event [kind] sent to every analytics listener (kind 29: the player was released). */
class ParamEvent(val kind: Int)
