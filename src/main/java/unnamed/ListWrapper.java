/*
 * Sequential list view over a backing list that also carries a ReadWriteGuard. Size, emptiness and
 * range removal go straight to the backing list, while iteration goes through a
 * ListIteratorWrapper built around the backing list's own iterator.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class ListWrapper extends AbstractSequentialList implements Serializable {
    private static final long serialVersionUID = 0L;
    public final List backingList;
    public final ReadWriteGuard guard;

    public ListWrapper(List list, ReadWriteGuard readWriteGuard) {
        // Dereferences the list so that a null argument throws NullPointerException before any
        // field is set.
        list.getClass();
        this.backingList = (List) list;
        this.guard = readWriteGuard;
    }

    @Override
    public final boolean isEmpty() {
        return this.backingList.isEmpty();
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ListIteratorWrapper(this, this.backingList.listIterator(i), 1);
    }

    @Override
    public final void removeRange(int i, int i2) {
        this.backingList.subList(i, i2).clear();
    }

    @Override
    public final int size() {
        return this.backingList.size();
    }
}
