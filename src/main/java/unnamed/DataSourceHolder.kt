package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** Holds a preferences DataStore; BranchingSuspendLambda site 11 reads its first values. */
class DataSourceHolder(val dataStore: DataStore<Preferences>)
