package unnamed

import androidx.viewbinding.ViewBinding

/** The page listener takes the binding of its screen under this name. */
typealias ScreenBinding = ViewBinding
