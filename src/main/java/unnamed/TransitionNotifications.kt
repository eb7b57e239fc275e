package unnamed

/** What a [SeekableTransition] tells its listeners; ON_END: the transition has ended. */
enum class TransitionNotifications {
    ON_END
}
