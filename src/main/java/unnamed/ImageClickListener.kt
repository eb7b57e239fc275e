package unnamed

/** Told when an image is tapped: its URL. */
fun interface ImageClickListener {
    fun onImageClick(urlImage: String)
}
