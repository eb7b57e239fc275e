/*
 * Turns an ML Kit text block into one string. It can rebuild the text from the block's lines,
 * trimming one edge space per line. Then, under two preferences that default to on, it removes
 * hyphenated line breaks and a final dash, and turns the remaining line breaks into spaces.
 */
package unnamed

import com.google.mlkit.vision.text.Text.TextBlock

class TextCleaner(
    recognizer: LanguageRecognizer,
    val joinLines: Boolean
) : (TextBlock) -> String {

    override fun invoke(block: TextBlock): String {
        var text = if (joinLines) {
            synchronized(block) { block.lines }.joinToString("\n") {
                var lineText = it.text
                var cleanedText = if (lineText.endsWith(" ") && lineText.length > 1) {
                    lineText.substring(0, lineText.length - 1)
                } else lineText
                cleanedText = if (cleanedText.startsWith(" ") && cleanedText.length > 1) {
                    cleanedText.substring(1)
                } else cleanedText
                cleanedText
            }
        } else block.text

        if (AppComponent.getInstance().preferences().sharedPreferences
                .getBoolean("pref_remove_end_dash", true)
        ) {
            val trailingDash = Regex("-$")
            // Dash removal runs before line-break removal; in the other order "exam-\nple" would
            // become "exam- ple" instead of "example".
            text = text.replace("-\n", "").replace(trailingDash, "")
        }

        if (AppComponent.getInstance().preferences().sharedPreferences
                .getBoolean("pref_remove_line_breaks_in_block", true)
        ) {
            text = text.replace("\n ", " ").replace("\n", " ")
        }

        return text
    }

}
