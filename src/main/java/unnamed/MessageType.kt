package unnamed

/** What is attached to the next chat message: nothing, an image or a PDF. */
enum class MessageType { NONE, IMAGE, PDF }
