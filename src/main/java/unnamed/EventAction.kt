package unnamed

/** Event 1020 for the analytics listeners: the event stamp and the decoder counters. */
class EventAction(val eventStamp: Any?, val counters: Any?, val kind: Int)
