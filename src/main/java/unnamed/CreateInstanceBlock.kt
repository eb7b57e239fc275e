package unnamed

import org.koin.core.instance.InstanceContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.emptyParametersHolder
import org.koin.core.scope.Scope

/**
 * The block a [SingleInstanceFactory] runs under its monitor (kind 6): when the factory holds no
 * value yet, it calls the bean definition with the context's scope and parameters and stores the
 * result.
 */
class CreateInstanceBlock(private val kind: Int, private val factory: Any, private val context: InstanceContext) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val single = factory as SingleInstanceFactory<Any?>
        if (single.value == null) {
            @Suppress("UNCHECKED_CAST")
            val definition = single.beanDefinition.definition as (Scope, ParametersHolder) -> Any?
            single.value = definition(context.scope, context.parameters ?: emptyParametersHolder())
        }
    }
}
