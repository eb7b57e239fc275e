/*
 * Mutable pair of a text string and a float scale.
 */
package unnamed;

public final class TextScale {
    public String text;
    public float scale;
}
