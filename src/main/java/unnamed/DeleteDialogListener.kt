package unnamed

/** What a confirm-delete dialog runs when the user confirms. */
typealias DeleteDialogListener = () -> Unit
