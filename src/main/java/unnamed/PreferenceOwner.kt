package unnamed

/** An object whose properties are remote-config entries ([PreferenceDelegate]s), e.g. [RemoteAdConfig]. */
interface PreferenceOwner
