package unnamed

import com.talsania.aiassistant.datas.models.ResIconPrompt

/**
 * What the custom prompt icon grid ([IconPromptAdapter]) reports: the icon the user tapped. The
 * icon sheet (BottomsheetSelectIconCustom) implements it to hand the icon on and close.
 */
fun interface IconCustomSelectListener {
    fun onIconSelectListener(icon: ResIconPrompt.IconData)
}
