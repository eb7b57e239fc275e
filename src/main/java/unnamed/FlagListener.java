/*
 * Single-method listener that receives one boolean value per call.
 */
package unnamed;

public interface FlagListener {
    void emc(boolean value);
}
