package unnamed

/** The form binding whose main layout scrolls a focused field into view (the reset-password form). */
typealias ScrollFormBinding = ResetPasswordBinding
