package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Contains information about a specific method invocation.
 */
public final class MethodInvocationInfo {

    /**
     * The class that the method was called on.
     */
    public final Class targetClass;

    /**
     * The instance that the method was called on.
     */
    public final Object target;

    /**
     * Which method was called.
     */
    public final Method method;

    /**
     * The arguments that the method was called with.
     */
    public final List arguments;

    /**
     * Constructs method invocation info instance.
     *
     * @param targetClass The class that the method was called on.
     * @param target      The instance that the method was called on.
     * @param method      Which method was called.
     * @param arguments   The arguments that the method was called with.
     */
    public MethodInvocationInfo(Class targetClass, Object target, Method method, ArrayList arguments) {
        this.targetClass = targetClass;
        this.target = target;
        this.method = method;
        // Callers cannot change the list through this unmodifiable view. Later changes to the
        // passed ArrayList still show through it.
        this.arguments = Collections.unmodifiableList(arguments);
    }

    @Override
    public String toString() {
        // Prints like "java.lang.String.trim() []": class, method name, then the list's own
        // bracketed toString.
        return String.format("%s.%s() %s", targetClass.getName(), method.getName(), arguments);
    }
}
