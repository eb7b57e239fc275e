package unnamed

import androidx.activity.result.ActivityResultCallback

/**
 * An activity result callback. Its result parameter comes from Java untyped for nullness, so
 * ActivityPermissionResultCallback (Any) and xn1 (Any?) both override onActivityResult.
 */
typealias ActivityResultListener = ActivityResultCallback<Any>
