/*
 * One-method callback that is given an EncoderRegistry to configure.
 */
package unnamed;

public interface Configurer {
    void configure(EncoderRegistry builder);
}
