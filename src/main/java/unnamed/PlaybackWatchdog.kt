package unnamed

/**
 * Watches an idle player: after 5 minutes of idleness ([idleDurationMs]) DispatchRunnable3 id 24
 * asks the player in [playerHolder] to reload and starts counting again.
 */
class PlaybackWatchdog(val playerHolder: Lazy<PlayerImpl>) {
    var idleDurationMs = 0L
}
