/*
 * Creates instances through a stored reflective member. Kind 0 calls a no-argument constructor,
 * and kind 1 calls a static method with the target type and Object.class as arguments. Any failure
 * is rethrown as is, checked or not, and toString gives the target type's name.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class ReflectiveFactory
        extends InstanceFactory {
    public final AccessibleObject member;
    public final Class targetType;

    public ReflectiveFactory(Constructor c, Class cl) {
        this.kind = 0;
        this.member = c;
        targetType = cl;
    }

    public ReflectiveFactory(Method m, Class cl) {
        this.kind = 1;
        this.member = m;
        targetType = cl;
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            default:
                try {
                    Method method = (Method) this.member;
                    Class cls = this.targetType;
                    // The null receiver means the method must be static; it is called with
                    // targetType and Object.class as its two arguments.
                    return method.invoke(null, cls, Object.class);
                } catch (Throwable th) {
                    // sneakyThrow never returns. The throw statement only ends the branch for the
                    // compiler, and the caught exception, such as InvocationTargetException,
                    // propagates unchanged.
                    throw sneakyThrow(th);
                }
            case 0:
                try {
                    // A null varargs array means no arguments, so the constructor must take none.
                    return ((Constructor) this.member).newInstance(null);
                } catch (Throwable th) {
                    throw sneakyThrow(th);
                }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return targetType.getName();
            default:
                return targetType.getName();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Set once per constructor: 0 for a Constructor, 1 for a Method. create treats any value other
     * than 0 like 1.
     */
    public final int kind;
}
