package unnamed;

/** Stand-in for a JSON writer feature: its bit in the features mask. */
public class JsonWriterFeature {
    public final long value;

    public JsonWriterFeature(long value) {
        this.value = value;
    }
}
