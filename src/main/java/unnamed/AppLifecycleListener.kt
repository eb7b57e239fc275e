package unnamed

/**
 * A listener Firebase Sessions adds to its FirebaseApp (TaskSuspendLambda kind 10 passes kind 8);
 * the app is never deleted here, so nothing calls it.
 */
class AppLifecycleListener(val kind: Int)
