package unnamed

import android.graphics.Bitmap
import android.net.Uri

/**
 * Takes a block to ask about: [text] goes to [updates], [bitmap] is kept for regenerate and saved
 * to the gallery, so that the question's row shows it and ask again sends it once more.
 */
fun ChatViewModel.sendTextBlock(text: String, bitmap: Bitmap?) {
    imageBase64 = if (bitmap != null) FileUtils.bitmapToBase64(bitmap) ?: "" else ""
    imageUri = Uri.EMPTY
    bitmap?.let { AppStateManager.saveBitmapToGallery(it) { uri -> imageUri = uri ?: Uri.EMPTY } }
    updates.setValue(text)
}

/** Asks the app's chat session for an answer to [text] (with the kept image) under [promptId]. */
fun ChatViewModel.regenerate(text: String, promptId: String = "") =
    AppComponent.getInstance().chatSession.sendMessage(text, imageBase64, promptId, uri_image = imageUri)
