/*
 * Builds a weak-keyed cache node that reuses one pair of link fields and one time field for the
 * ordering its variant selects. Variant 0 keeps its access-order links and its write time in them.
 * Variant 1 keeps its write-order links and its access time there. Every other variant, and the
 * ordering each of variants 0 and 1 does not use, defers to WeakEntry.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class ReferenceEntry extends WeakEntry {
    public Node prevInWriteOrder;
    public volatile long accessTime;
    public Node nextInWriteOrder;

    public ReferenceEntry(ReferenceQueue
                                  queue, Object key, int hash, Node next, int ownerId) {
        super(queue, key, hash, next);
        // The variant is fixed at construction, so how a node uses its fields never changes while
        // it is linked.
        variant = ownerId;
    }

    public final int variant;

    @Override
    public final Node getWritePrev() {
        if (variant != 1) return super.getWritePrev();
        // For variant 1, prevInWriteOrder holds the write-order next link and nextInWriteOrder the
        // previous one. Each getter reads the field its matching setter writes, so the pairing
        // stays consistent.
        return nextInWriteOrder;
    }

    @Override
    public final void setWriteNext(Node next) {
        if (variant != 1) {
            super.setWriteNext(next);
            return;
        }
        prevInWriteOrder = next;
    }

    @Override
    public final void setWritePrev(Node prev) {
        if (variant != 1) {
            super.setWritePrev(prev);
            return;
        }
        nextInWriteOrder = prev;
    }

    @Override
    public final void setAccessPrev(Node prev) {
        if (variant != 0) {
            super.setAccessPrev(prev);
            return;
        }
        prevInWriteOrder = prev;
    }

    @Override
    public final Node getAccessNext() {
        if (variant != 0) return super.getAccessNext();
        return nextInWriteOrder;
    }

    @Override
    public final Node getAccessPrev() {
        if (variant != 0) return super.getAccessPrev();
        return prevInWriteOrder;
    }

    @Override
    public final void setAccessNext(Node next) {
        if (variant != 0) {
            super.setAccessNext(next);
            return;
        }
        nextInWriteOrder = next;
    }

    @Override
    public final Node getWriteNext() {
        if (variant != 1) return super.getWriteNext();
        return prevInWriteOrder;
    }

    @Override
    public final long getAccessTime() {
        if (variant != 1) return super.getAccessTime();
        return accessTime;
    }

    @Override
    public final void setWriteTime(long time) {
        if (variant != 0) {
            super.setWriteTime(time);
            return;
        }
        // Variant 0 keeps its write time in the accessTime field.
        accessTime = time;
    }

    @Override
    public final long getWriteTime() {
        if (variant != 0) return super.getWriteTime();
        return accessTime;
    }

    @Override
    public final void setAccessTime(long time) {
        if (variant != 1) {
            super.setAccessTime(time);
            return;
        }
        accessTime = time;
    }
}
