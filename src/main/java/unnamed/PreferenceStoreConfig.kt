package unnamed

/** Names a preferences store: StoreProvider kind 0 keeps it in files/datastore/<fileName>.preferences_pb. */
class PreferenceStoreConfig(val fileName: String)
