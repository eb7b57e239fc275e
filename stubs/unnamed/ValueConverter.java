package unnamed;

/** Stand-in for the JSON library's value conversion of the given kind: hands the value on. */
public class ValueConverter {
    public final int kind;

    public ValueConverter(int kind) {
        this.kind = kind;
    }

    public Object apply(Object value) {
        return value;
    }
}
