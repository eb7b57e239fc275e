/*
 * Exposes a name string through its single getName method.
 */
package unnamed;

public interface Named {
    String getName();
}
