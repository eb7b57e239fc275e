package unnamed

/**
 * Suspend handler that ignores its arguments and completes the given [channel].
 */
fun completeChannel(channel: ChannelContext): suspend (FlowSink, Throwable) -> Unit =
    { _, _ -> channel.complete() }

/**
 * Suspend handler that reads the given [FileDataStore]; the flag is not used.
 */
val readFile: suspend (FileDataStore, Boolean) -> Any? =
    { file, _ -> file.readFromFile() }
