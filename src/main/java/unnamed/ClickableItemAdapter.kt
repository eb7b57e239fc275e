package unnamed

class ClickableItemAdapter(
    @JvmField val onItemClicked: (Any?) -> Unit,
    @JvmField val onItemLongClicked: OnItemLongClickListener,
    @JvmField val onItemLikeClicked: (Any?, Any?) -> Unit,
    @JvmField val onDisableDrag: (Boolean) -> Unit
) : BaseListAdapter(ArrayList()) {

    fun submitList2(newData: ArrayList<Any?>) {
        val previousList = items.toMutableList()
        // Items become a copy, so later changes to newData do not reach the adapter.
        items = newData.toMutableList()
        notifyDataSetChanged()
        notifyDataSetChanged()
    }
}
