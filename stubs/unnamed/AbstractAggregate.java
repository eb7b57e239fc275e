package unnamed;

/** Stand-in for the base of the JSON-path functions. */
public abstract class AbstractAggregate {
}
