/*
 * Binds ResCategory.Categories items to category cards in a list, loads each icon with Glide and
 * colours the card by the item's isSelected flag. A tap on a card's background layout passes the
 * bound item to the OnDataClickListener. Item comparison is handed to CategoryDiffCallback through
 * BaseListAdapter.
 */
package unnamed

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ResCategory
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.google.android.material.card.MaterialCardView

class CategoryAdapter(private val onItemClickAdapter: OnDataClickListener) :
    BaseListAdapter<ResCategory.Categories, CategoryViewHolder>(
        CategoryDiffCallback()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because the RecyclerView attaches the row itself.
        val binding = ItemCatePromtsBinding.inflate(inflater, parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val categories = getItem(position)
        // Local copy captured by the click lambda below.
        val onItemClickAdapter = onItemClickAdapter
        val binding = holder.binding
        val manager: RequestManager = Glide.with(holder.itemView.context)
        // category_icon is appended straight onto the fixed base string, so the icon path must
        // carry its own leading slash: "/a.png" gives a URL ending in "aieverywhere/a.png". The
        // placeholder shows until the image loads.
        val builder: RequestBuilder<Drawable> = manager
            .load("https://app.example/aieverywhere" + categories.category_icon)
            .placeholder(R.drawable.ic_popular)
        val iconView: ImageView = binding.iconView
        val cardView: MaterialCardView = binding.cardView
        builder.into(iconView)
        val nameView: TextView = binding.nameView
        nameView.text = categories.category_name
        // Both branches set the card, text and icon colours on every bind, so a recycled holder
        // never keeps the colours of the item it showed before.
        if (categories.isSelected) {
            cardView.setCardBackgroundColor(ContextColors.getColor(holder.itemView.context, R.color.tv_color_title_top))
            nameView.setTextColor(ContextColors.getColor(holder.itemView.context, R.color.white))
            iconView.setColorFilter(ContextColors.getColor(holder.itemView.context, R.color.white), PorterDuff.Mode.SRC_IN)
        } else {
            cardView.setCardBackgroundColor(ContextColors.getColor(holder.itemView.context, R.color.bg_color_cate))
            nameView.setTextColor(ContextColors.getColor(holder.itemView.context, R.color.tv_color_cate_noselect))
            iconView.setColorFilter(
                ContextColors.getColor(holder.itemView.context, R.color.tv_color_cate_noselect),
                PorterDuff.Mode.SRC_IN
            )
        }
        val layoutBackground: LinearLayout = binding.layoutBackground
        // The listener is replaced on each bind and captures this position's item, so a tap
        // reports the item currently shown.
        layoutBackground.setOnClickListener { onItemClickAdapter.onDataClick(categories) }
    }
}
