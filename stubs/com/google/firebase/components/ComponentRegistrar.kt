// Stand-in for Firebase's ComponentRegistrar: the components a library registers. The project
// keeps Firebase's Component under the name RegistrarComponent.
package com.google.firebase.components

import unnamed.RegistrarComponent

interface ComponentRegistrar {
    val components: List<RegistrarComponent<*>>
}
