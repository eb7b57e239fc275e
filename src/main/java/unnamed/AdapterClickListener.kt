/*
 * Routes a row click by adapter position: positions at or past loadingIndex report an item click,
 * and earlier ones report a header click.
 */
package unnamed

import android.view.View

class AdapterClickListener(val holder: BindingViewHolder, val adapter: PromptAdapter2, val listener: ItemClickListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        when {
        holder.adapterPosition>= adapter.loadingIndex ->{
            val item =  adapter.getItem(holder.adapterPosition)
            // Position relative to loadingIndex: loadingIndex 2 and adapter position 5 give 3.
            val categotyPosition = holder.adapterPosition - adapter.loadingIndex
            val promp = holder.adapterPosition
            listener.onItemClick(categotyPosition, item)}
        else -> if (holder.adapterPosition< adapter.loadingIndex)   listener.onHeaderClick()
        }
    }
}
