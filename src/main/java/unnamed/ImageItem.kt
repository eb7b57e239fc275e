/*
 * Holds one image's album name, content URI and time added in seconds, with a readable toString.
 */
package unnamed

import android.net.Uri

data class ImageItem(
    override val albumName: String,
    override val uri: Uri,
    override val dateAddedSecond: Long
) : MediaItem() {
    override fun toString(): String =
        "Image(albumName=$albumName, uri=$uri, dateAddedSecond=$dateAddedSecond)"
}
