package unnamed

/**
 * A posted follow-up is TaskRunnable (kind, receiver, payload); kind 27 stops the instruction
 * dialog's typewriter and closes the dialog (MultiRoleHolder.onTypeFinished).
 */
typealias DelayedAction = TaskRunnable
