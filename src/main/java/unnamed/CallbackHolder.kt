package unnamed

/**
 * Decoder counters passed on with event 1020 (DispatchRunnable2 kind 17); writers lock on the
 * holder itself.
 */
class CallbackHolder {
    @JvmField var decoderInitCount = 0
    @JvmField var renderedOutputBufferCount = 0
    @JvmField var skippedOutputBufferCount = 0
    @JvmField var droppedBufferCount = 0
}
