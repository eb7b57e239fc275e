/*
 * Adapts the old and new item lists of a DiffInput to DiffUtil. The list sizes come from the two
 * lists, and item and content comparisons go to the ItemComparator held in the holder's config.
 * Both lists are read again on every call, so they must stay unchanged while DiffUtil runs.
 */
package unnamed;

public final class ListDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {
    public final DiffInput state;

    public ListDiffCallback(DiffInput DiffInput) {
        this.state = DiffInput;
    }

    /**
     * Throws AssertionError when either item at the given positions is null.
     */
    public final void validateChange(int oldPosition, int newPosition) {
        DiffInput DiffInput = this.state;
        Object oldItem = DiffInput.oldItems.get(oldPosition);
        Object newItem = DiffInput.newItems.get(newPosition);
        if (oldItem == null || newItem == null) {
            throw new AssertionError();
        }
        ((ItemComparator) ((ComparisonHolder) DiffInput.holder).config.comparator).getClass();
    }

    @Override
    public final int getNewListSize() {
        return this.state.newItems.size();
    }

    @Override
    public final int getOldListSize() {
        return this.state.oldItems.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        DiffInput DiffInput = this.state;
        Object oldItem = DiffInput.oldItems.get(oldPosition);
        Object newItem = DiffInput.newItems.get(newPosition);
        if (oldItem != null && newItem != null) {
            return ((ItemComparator) ((ComparisonHolder) DiffInput.holder).config.comparator).areItemsTheSame(oldItem, newItem);
        }
        // When both items are null they count as the same item, while exactly one null is an
        // error.
        if (oldItem != null || newItem != null) {
            throw new AssertionError();
        }
        return true;
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        DiffInput DiffInput = this.state;
        Object oldItem = DiffInput.oldItems.get(oldPosition);
        Object newItem = DiffInput.newItems.get(newPosition);
        if (oldItem != null && newItem != null) {
            return ((ItemComparator) ((ComparisonHolder) DiffInput.holder).config.comparator).areContentsTheSame(oldItem, newItem);
        }
        // At this point at most one side is non-null: both null gives true, and one null gives
        // false rather than an error.
        return oldItem == null && newItem == null;
    }
}
