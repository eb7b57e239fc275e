/*
 * Opens a chat sheet for a clicked prompt template, passing the host's bitmap and the host's text
 * merged with the template description, then detaches the host sheet.
 */
package unnamed

import com.talsania.aiassistant.datas.models.ResCategory

class PromptClickListener(val host: AiPromptsBottomSheet) : OnDataClickListener {
    override fun onDataClick(data: Any) {
        // Any click data other than ResCategory.Templates throws ClassCastException here.
        val itemData = data as ResCategory.Templates
        val id = itemData.prompt_id
        val title = itemData.prompt_commands_description
        val visibleContent = host.text

        ChatServerSheet(
            host.context, 
            host.bitmap, 
            FileUtils.insertMessage(title, visibleContent), 
            id, 
            {}
        ).show()
        
        host.detach()
    }
}
