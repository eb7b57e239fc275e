package unnamed

/** Reports DRM session events to listeners. */
class DrmEventDispatcher
