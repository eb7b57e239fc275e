package unnamed

/** The assistant's answer to a question: its text, the question and the answer's language. */
data class Answer(val content: String, val originalContent: String, val langCode: String)
