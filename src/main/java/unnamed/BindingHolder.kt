package unnamed

import androidx.viewbinding.ViewBinding

/** What the screens' inflateBinding returns: the view binding of the inflated layout. */
typealias BindingHolder = ViewBinding
