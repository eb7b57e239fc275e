/*
 * Handles actions on a chat message. Re-asking resends the given message together with the image
 * of the newest user message, encoded as Base64. Copying puts the text on the clipboard with an
 * empty label. The other two callbacks do nothing.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.talsania.aiassistant.datas.models.ResMessageNew

class ReAskMessageCallback(
    @JvmField val viewModelOwner: ChatServerSheet,
    @JvmField val context: Context
) : MessageActionListener {
    override fun onReAskMessage(data: Any) {
        // The loading flag is set before the search; if the list holds no user message, no request
        // is sent.
        AppComponent.getInstance().chatSession.isLoading.setValue(true)
        val message = data as ResMessageNew.Message
        var base64: String = ""

        @Suppress("UNCHECKED_CAST")
        val reversedMessages = ArrayList(
            AppComponent.getInstance().chatSession.groupMessages.value
        )
        // Starting past the last element makes previous() walk from the newest message to the
        // oldest.
        val iterator = reversedMessages.listIterator(reversedMessages.size)

        // Walks back to the latest user message and sends it again.
        while (iterator.hasPrevious()) {
            val messageItem = iterator.previous()
            val role = messageItem.role

            if (role != "user") {
                continue
            }
            val imagePath = messageItem.image_path
            // An image path stored as the text "null" counts as no image.
            if (!imagePath.isNullOrEmpty() && messageItem.image_path != "null") {
                // content URIs are local, so the image is decoded through the context and encoded
                // here, and a null encoding becomes an empty string.
                if (imagePath.startsWith("content")) {
                    val myUri = Uri.parse(imagePath)
                    val bitmap = FileUtils.uriToBitmap(context, myUri)
                    base64 = FileUtils.bitmapToBase64(bitmap) ?: ""
                    AppComponent.getInstance().chatSession.reAskMessage(message, base64, false)
                    return
                }
                val config = AppConfig.configModel
                // Other paths are relative to the server, so the image is fetched and reAskMessage
                // runs later in the callback, after this method has returned.
                val myFullUrl = "https://api.example/service" + imagePath
                FileUtils.loadImageBase64(myFullUrl) { result: String? ->
                    base64 = result ?: ""
                    AppComponent.getInstance().chatSession.reAskMessage(message, base64, false)
                }
                return
            }
            // A user message without an image is resent with an empty string; only the newest user
            // message is ever considered.
            AppComponent.getInstance().chatSession.reAskMessage(message, base64, false)
            break
        }
    }

    override fun onText(data: String) {
        ClipboardUtils.copyToClipboard("", data)
    }

    override fun onCancel() {}

    override fun onImageLoaded(urlImage: String) {}
}
