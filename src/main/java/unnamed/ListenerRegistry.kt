package unnamed

/**
 * Key sets of the shared-preferences migration (MultiActionCoroutine action 9). [allKeys] is the
 * marker meaning every key is migrated; it is compared by identity, never by content.
 */
object ListenerRegistry {
    val allKeys: Set<String> = LinkedHashSet()
}
