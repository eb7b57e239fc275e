package unnamed

import android.Manifest

/** What voice input in the chat needs granted before it listens. */
object RecordPermissions {
    @JvmField
    val permissions: Array<String> = arrayOf(Manifest.permission.RECORD_AUDIO)
}
