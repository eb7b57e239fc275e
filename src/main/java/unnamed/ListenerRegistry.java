/*
 * Holds one static, insertion-ordered set that the whole process shares.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class ListenerRegistry {

    public static final LinkedHashSet registry = new LinkedHashSet();
}
