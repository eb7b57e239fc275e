package unnamed

import java.io.IOException

/** Why a DRM session failed. */
class DrmSessionError(cause: Throwable?) : IOException(cause)
