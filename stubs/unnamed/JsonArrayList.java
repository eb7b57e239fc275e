package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for the JSON library's array value: a list. */
public class JsonArrayList extends ArrayList<Object> {
    public JsonArrayList() {
    }

    public JsonArrayList(int capacity) {
        super(capacity);
    }

    public JsonArrayList(Collection<?> items) {
        super(items);
    }
}
