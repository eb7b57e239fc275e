package unnamed

/** Remote config settings being built; LambdaDispatcher2 kind 6 sets the minimum fetch interval. */
class RemoteSettingsBuilder {
    @JvmField var minimumFetchIntervalInSeconds: Long = 0L
}
