package unnamed

import com.google.firebase.components.ComponentRegistrar

/** Turns a registrar's components into the list the component runtime registers. */
interface RegistrarProcessor {
    fun wrapComponents(registrar: ComponentRegistrar): List<RegistrarComponent<*>>
}
