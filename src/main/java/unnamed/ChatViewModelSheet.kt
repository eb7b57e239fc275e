package unnamed

import android.graphics.Bitmap

/** Takes a block to ask about: [text] goes to [updates], [bitmap] is kept for regenerate. */
fun ChatViewModel.sendTextBlock(text: String, bitmap: Bitmap?) {
    imageBase64 = if (bitmap != null) FileUtils.bitmapToBase64(bitmap) ?: "" else ""
    updates.setValue(text)
}

/** Asks the app's chat session for an answer to [text] (with the kept image) under [promptId]. */
fun ChatViewModel.regenerate(text: String, promptId: String = "") =
    AppComponent.getInstance().chatSession.sendMessage(text, imageBase64, promptId)
