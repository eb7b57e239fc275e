package unnamed

/**
 * A small object whose role depends on kind. 17: EditProfileActivity's change-password listener,
 * told the server's message after a successful change (the dialog already shows its own toast,
 * so nothing more is done). 21: the JSON factory handed to Google's public-key source. As a key
 * (CallbackWrapper.findDescriptorMap) instances are compared by identity.
 */
class JsonReaderConfig(val kind: Int) : Logger2 {
    override fun onResult(message: String?) {
    }
}
