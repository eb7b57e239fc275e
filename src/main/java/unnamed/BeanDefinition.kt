/*
 * Describes one bean: its scope qualifier, primary class, factory callback and extra bound types.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.reflect.KClass as KClassType
import org.koin.core.definition.Kind
import org.koin.core.qualifier.Qualifier

/**
 * Definition to build a bean instance
 */
class BeanDefinition(
    @JvmField val scopeQualifier: Qualifier,
    @JvmField val primaryType: KClassType<*>, // qualified class
    @JvmField val definition: Function2<*, *, *>, // definition callback
    @JvmField var secondaryTypes: List<KClassType<*>>, // secondary types used to bind with this definition
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        other as BeanDefinition
        // Equality ignores definition and secondaryTypes, so definitions that differ only in their
        // callback or bindings compare equal.
        if (primaryType != other.primaryType || scopeQualifier != other.scopeQualifier) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = primaryType.hashCode()
        // Combines the same two fields that equals compares, so equal definitions hash alike.
        result = 31 * result + scopeQualifier.hashCode()
        return result
    }

    /**
     * For example, a root-scoped definition with no secondary types whose class ClassNameCache
     * names Foo prints as [Singleton: 'Foo'].
     */
    override fun toString(): String =
        "[${Kind.Singleton}: '${ClassNameCache[primaryType]}'" + (if (
            scopeQualifier != KoinScopeRegistry.rootQualifier
        ) {
            ",scope:$scopeQualifier"
        } else {
            ""
        }) + (if (secondaryTypes.isNotEmpty()) {
            ",binds:" + secondaryTypes.joinToString(",") {
                ClassNameCache[it]
            }
        } else {
            ""
        }) + "]"
}
