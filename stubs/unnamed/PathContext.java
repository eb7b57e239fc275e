package unnamed;

/** Stand-in for the JSON-path evaluation step: its input value, its parent step and its result. */
public class PathContext {
    public PathContext parent;
    public Object value;
    public Object result;
    public boolean evaluated;
}
