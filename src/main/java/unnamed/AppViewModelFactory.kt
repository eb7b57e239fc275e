/*
 * Creates view models, passing an Application to the constructor when the requested class is an
 * ApplicationViewModel and leaving every other class to the parent factory. The Application comes
 * from the constructor field if it was given, otherwise from the creation extras under
 * applicationKey. Both entry points end in createViewModel. A missing Application is an error only
 * for classes that need one.
 */
package unnamed

import android.app.Application
import java.lang.reflect.InvocationTargetException

class AppViewModelFactory(@JvmField val application: Application?) : ViewModelFactory2() {

    override fun <T : CloseableHolder> createWithExtras(modelClass: Class<T>, extras: ModelCreationExtras): T {
        // When the field is set, the extras are ignored and the field's Application is used.
        if (application != null) {
            return createInstance(modelClass)
        }

        val app = extras.get(applicationKey) as Application?

        return when {
            app != null -> createViewModel(modelClass, app)
            // Without an Application in the extras, ApplicationViewModel subclasses cannot be
            // built, so they fail here, while other classes fall back to the parent factory.
            ApplicationViewModel::class.java.isAssignableFrom(modelClass) ->
                throw IllegalArgumentException("CreationExtras must have an application by `APPLICATION_KEY`")
            else -> super.createInstance(modelClass)
        }
    }

    /**
     * Works only when the factory was built with a non-null application; otherwise callers must go
     * through createWithExtras.
     */
    override fun <T : CloseableHolder> createInstance(modelClass: Class<T>): T {
        val app = application
            ?: throw UnsupportedOperationException(
                "AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras)."
            )
        return createViewModel(modelClass, app)
    }

    fun <T : CloseableHolder> createViewModel(c: Class<T>, application: Application): T {
        if (!ApplicationViewModel::class.java.isAssignableFrom(c)) {
            return super.createInstance(c)
        }

        return try {
            // Needs a public constructor taking exactly one Application; each reflection failure
            // is wrapped in a RuntimeException that keeps the cause.
            c.getConstructor(Application::class.java).newInstance(application)
        } catch (e: NoSuchMethodException) {
            throw RuntimeException(ErrorMessages.forClass(c, "Cannot create an instance of "), e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(ErrorMessages.forClass(c, "Cannot create an instance of "), e)
        } catch (e: InstantiationException) {
            throw RuntimeException(ErrorMessages.forClass(c, "Cannot create an instance of "), e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException(ErrorMessages.forClass(c, "Cannot create an instance of "), e)
        }
    }

    companion object {
        @JvmField
        var instance: AppViewModelFactory? = null

        /**
         * Key under which createWithExtras looks up the Application in the extras.
         */
        @JvmField
        val applicationKey: CreationKey = CreationKey(3)
    }
}
