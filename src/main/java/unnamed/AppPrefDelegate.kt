package unnamed

import com.talsania.aiassistant.ui.services.pref.AppPref

abstract class AppPrefDelegate<T> : no3, Named {

    lateinit var property: oa2

    abstract fun defaultName(): String?

    fun bindProperty(thisRef: AppPref, property: oa2) {
        // Must run before name is read whenever defaultName() returns null, since property is
        // lateinit.
        this.property = property
        // A later binding under the same property name replaces this entry.
        thisRef.objects[property.name] = this
    }

    abstract fun computeValue(property: oa2, prefs: PrefStore): T

    abstract fun storeValue(property: oa2, value: T, prefs: PrefStore)

    override fun getValue(thisRef: Any?, property: oa2): T {
        // thisRef must be a PrefModel, or the cast throws.
        return computeValue(property, (thisRef as PrefModel).preferences())
    }

    override fun setValue(thisRef: Any?, property: oa2, value: T) {
        storeValue(property, value, (thisRef as PrefModel).preferences())
    }

    // Falls back to the bound property's name when no explicit name is given
    override val name: String get() = defaultName() ?: property.name
}
