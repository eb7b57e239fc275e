package unnamed

/** A media player; [reloadRequested] asks it to reload its media before playing on. */
class PlayerImpl {
    var reloadRequested = false
}
