package unnamed

import com.talsania.aiassistant.datas.models.ResMessageNew
import com.talsania.aiassistant.ui.activities.ChatActivity
import com.talsania.aiassistant.ui.dialogs.DialogViewImage

/**
 * The chat screen's message list actions: re-ask asks the chat's latest user message again in place
 * of the tapped answer, copy puts the text on the clipboard, report (onCancel) opens the report
 * dialog, and a tap on a sent image opens it in the image viewer.
 */
class ChatMessageClickListener(private val activity: ChatActivity) : MessageClickListener {
    override fun onReAskMessage(data: Any) {
        activity.appComponent().chatSession.reAskMessage(data as ResMessageNew.Message, "", false)
    }

    override fun onText(data: String) {
        ClipboardUtils.copyToClipboard("", data)
    }

    override fun onCancel() = DelegateHolder(activity, 0).onReportRequested()

    override fun onImageLoaded(urlImage: String) {
        val dialog = DialogViewImage(urlImage, activity.bitmapImage)
        dialog.show(activity.supportFragmentManager, dialog.tag)
    }
}
