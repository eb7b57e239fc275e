package unnamed

/** MIME type checks. */
object MimeTypeUtils {
    @JvmStatic
    fun isImage(mimeType: String?): Boolean = mimeType != null && mimeType.startsWith("image/")
}
