/*
 * JsonElement that is also a read-only Map, with every Map member, equality and hashing delegated
 * to the wrapped content map.
 */
package unnamed

/**
 * Read-only [JsonElement] that is also a [Map] from keys to elements.
 */
public class ReadOnlyMap(private val content: Map<String, @JvmSuppressWildcards JsonElement>) :
    JsonElement(),
    Map<String, @JvmSuppressWildcards JsonElement> {
    public override val size: Int get() = content.size
    public override val values: Collection<@JvmSuppressWildcards JsonElement> get() = content.values
    public override val entries: Set<Map.Entry<String, @JvmSuppressWildcards JsonElement>> get() = content.entries
    public override val keys: Set<String> get() = content.keys
    public override fun isEmpty(): Boolean = content.isEmpty()
    public override fun containsKey(key: String): Boolean = content.containsKey(key)
    public override fun containsValue(value: @JvmSuppressWildcards JsonElement): Boolean = content.containsValue(value)
    public override fun get(key: String): @JvmSuppressWildcards JsonElement? = content.get(key)
    /**
     * Compares the wrapped map with other, so a ReadOnlyMap equals any Map holding the same
     * entries, such as a plain mapOf with equal keys and elements.
     */
    public override fun equals(other: Any?): Boolean = content == other
    public override fun hashCode(): Int = content.hashCode()
    /**
     * Quotes each key and uses each element's own toString, with no spaces: key a with an element
     * printing 1 gives {"a":1}, and an empty map gives {}.
     */
    public override fun toString(): String = content.entries.joinToString(",", "{", "}") { (k, v) -> "\"$k\":$v" }

    public companion object
}
