package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the values a multi-valued JSON path yields. */
public class ValueSequence {
    public final List<Object> items = new ArrayList<>();
}
