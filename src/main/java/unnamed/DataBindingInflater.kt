package unnamed

/** The chat list names the layout-to-binding inflater DataBindingInflater: it is [BindingInflater]. */
typealias DataBindingInflater = BindingInflater
