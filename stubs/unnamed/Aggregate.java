package unnamed;

/** Stand-in for a JSON-path function over the value of the step before it. */
public interface Aggregate {
    void compute(PathContext context);

    void readValue(JsonTokenReader reader, PathContext context);
}
