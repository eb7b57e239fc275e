package unnamed

/** Told the outcome the permission dialog reports (the value it accepts). */
typealias PermissionDialogListener = (Any?) -> Any?
