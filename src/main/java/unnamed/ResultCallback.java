/*
 * Receives a result value together with its ResultDetails in one callback.
 */
package unnamed;

public interface ResultCallback {
    void onResult(Object value, ResultDetails details);
}
