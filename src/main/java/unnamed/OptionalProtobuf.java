package unnamed;

/**
 * Holds the protobuf ExtensionRegistry class when it is on the classpath, otherwise null.
 */
public abstract class OptionalProtobuf {
    public static final Class extensionRegistryClass;

    static {
        Class<?> registryClass = null;
        try
        {
            registryClass = Class.forName("com.google.protobuf.ExtensionRegistry");
        }
        catch (ClassNotFoundException ignored) {}
        // Left null when the class cannot be found, so callers must check for null before use.
        extensionRegistryClass = registryClass;
    }
}
