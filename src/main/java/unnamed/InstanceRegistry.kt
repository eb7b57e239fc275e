/*
 * Holds bean factories in insertion order, keyed by a string built from each factory's primary
 * type and scope qualifier. Each registry gets a random UUID that alone decides equality and
 * hashing.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Registry of instance factories keyed by primary type and scope qualifier,
 * identified by a random UUID.
 */
class InstanceRegistry() {
    @OptIn(ExperimentalUuidApi::class)
    val uuid = Uuid.random().toString()
    val names: LinkedHashSet<String> = LinkedHashSet()
    val factories: LinkedHashMap<String, SingleInstanceFactory<*>> = LinkedHashMap()
    val instances: LinkedHashSet<KClass<*>> = LinkedHashSet()
    val history: ArrayList<String> = ArrayList()

    fun register(instanceFactory: SingleInstanceFactory<*>) {
        val definition = instanceFactory.beanDefinition
        val primaryType = definition.primaryType
        val scopeQualifier = definition.scopeQualifier
        // For example, a type whose cached name is A with qualifier q gives the key "A::q".
        val key = ClassNameCache[primaryType] + "::" + scopeQualifier
        // A second factory with the same key replaces the earlier one but keeps its original
        // position in the map.
        factories[key] = instanceFactory
    }

    /**
     * Two registries with identical contents are still unequal unless their UUIDs match.
     */
    override fun equals(other: Any?): Boolean =
        if (other is InstanceRegistry) {
            uuid == other.uuid
        } else {
            false
        }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }
}
