/*
 * Immutable name with a width and a height. The two constructors take width and height in opposite
 * orders, so argument order at call sites matters.
 */
package unnamed;

public final class Label {
    public final int height;
    public final int width;
    public final String name;

    public Label(int width, int height, String name) {
        this.width = width;
        this.height = height;
        this.name = name;
    }

    // The last two arguments are not used
    public Label(String name, int height, int width, int unusedInt, long unusedLong) {
        this.name = name;
        this.height = height;
        this.width = width;
    }
}
