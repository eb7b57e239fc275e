package unnamed

import androidx.collection.SimpleArrayMap

/** A small array map from menu items to their wrappers. */
class ItemArrayMap(capacity: Int) : SimpleArrayMap<Any?, Any?>(capacity)
