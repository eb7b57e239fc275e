package unnamed;

public abstract class ShapeJsonNames {
    /**
     * Keys recognized when reading a shape object, in a fixed order.
     */
    public static final JsonReaderOptions names = JsonReaderOptions.b("nm", "p", "s", "r", "hd");
}
