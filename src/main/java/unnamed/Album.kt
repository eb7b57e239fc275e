package unnamed

import android.net.Uri

data class Album(
    val name: String,
    val thumbnailUri: Uri,
    val mediaUris: List<Uri>
) {
    /**
     * Fixed at construction as the size of mediaUris.
     */
    val mediaCount: Int = mediaUris.size
}
