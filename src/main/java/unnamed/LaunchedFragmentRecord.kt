package unnamed

/** A fragment's IntentSender launch waiting for its result: the fragment's who key and request code. */
class LaunchedFragmentRecord(@JvmField val who: String, @JvmField val requestCode: Int)
