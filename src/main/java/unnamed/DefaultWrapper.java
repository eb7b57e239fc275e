package unnamed;

public class DefaultWrapper extends BaseState {
    public DefaultWrapper() {
        super(0);
    }

    // The argument is not used
    public DefaultWrapper(int ignored) {
        // Passes 0 to the base whatever the argument is, the same as the no-argument constructor.
        super(0);
    }
}
