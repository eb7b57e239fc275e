package unnamed

import android.os.Trace

/**
 * Builds a named component with its original factory, inside a trace section named after it.
 */
class ComponentFactoryWrapper(val name: String, val component: RegistrarComponent<*>, val kind: Int) : ComponentFactory2 {
    override fun create(q: ComponentContainer2): Any {
        Trace.beginSection(name)
        try {
            return (component.factory as ComponentFactory2).create(q)
        } finally {
            Trace.endSection()
        }
    }
}
