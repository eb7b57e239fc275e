/*
 * Adds nothing to RegistryBinding beyond forwarding the given registry.
 */
package unnamed;

public final class PassThroughSaver extends RegistryBinding {

    public PassThroughSaver(androidx.savedstate.SavedStateRegistry savedStateRegistry) {
        super(savedStateRegistry);
    }
}
