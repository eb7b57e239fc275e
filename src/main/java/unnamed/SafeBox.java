/*
 * Holds one value: either the one passed in or, with the no-argument constructor, a fresh Object
 * distinct from every other instance.
 */
package unnamed;

import java.util.HashMap;

public final class SafeBox implements Wrapper {
    public final Object value;

    public SafeBox() {
        this.value = new Object();
    }

    public SafeBox(Object value) {
        this.value = value;
    }

    public static Assertions create(AssertionsConfig config) {
        new TaggedHolder(23);
        config.getClass();
        new HashMap<>();
        throw null;
    }
}
