/*
 * Shows ItemExpand entries in a RecyclerView, on top of a diffing list adapter. Creating a holder
 * inflates the item layout, checks that both required child views are present, and wraps them in a
 * LayoutViewBinding held by a ViewBindingViewHolder. Binding reads that binding back, loads the
 * icon with Glide, sets the card's colour and size from the item key, and passes clicks to
 * onItemChecked with the bound model. Every list item must be an ItemExpand; any other type throws
 * ClassCastException at bind time.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.talsania.aiassistant.R
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView

class ExpandMenuAdapter(
    val context: Context,
    diffCallback: DiffCallback,
    val onItemChecked: LambdaDispatcher2
) : DiffListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_expand_menu, parent, false)
        // Id of the child view that is looked up next; reported if it is missing
        var missingId = R.id.imvImage
        // missingId is moved forward only after each lookup succeeds. If imvImage is absent, the
        // error names imvImage; if only the wrapper is absent, it names view_menuWrapper.
        val imvImage = ViewLookup.findChildViewById(R.id.imvImage, view) as ImageView?
        if (imvImage != null) {
            missingId = R.id.view_menuWrapper
            val viewMenuWrapper = ViewLookup.findChildViewById(R.id.view_menuWrapper, view) as MaterialCardView?
            if (viewMenuWrapper != null) {
                val binding = LayoutViewBinding(view as ConstraintLayout, imvImage, viewMenuWrapper, 20)
                return ViewBindingViewHolder(binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds only for holders made by onCreateViewHolder above.
        val binding = (holder as ViewBindingViewHolder).viewBinding as LayoutViewBinding
        val model = getItem(position) as ItemExpand
        Glide.with(context)
            .load(model.iconDrawable)
            .into(binding.firstView as ImageView)

        val menuWrapper = binding.secondView as MaterialCardView
        // Only the exact key "close" gets the smaller dark card. Every other key, including
        // unknown ones, gets the larger style.
        when (model.key) {
            "close" -> {
                // Background #0D0C0C, size 48dp
                menuWrapper.setCardBackgroundColor(Color.parseColor("#0D0C0C"))
                val size = context.resources.getDimensionPixelSize(R.dimen.widget_size_48)
                val layoutParams = menuWrapper.layoutParams
                layoutParams.width = size
                layoutParams.height = size
                // The params are assigned back, not just mutated, so the view picks up the new
                // size. Both branches must set the size, because recycled holders keep whatever an
                // earlier item left.
                menuWrapper.layoutParams = layoutParams
            }
            else -> {
                // Background #276972, size 56dp
                menuWrapper.setCardBackgroundColor(Color.parseColor("#276972"))
                val size = context.resources.getDimensionPixelSize(R.dimen.widget_size_56)
                val layoutParams = menuWrapper.layoutParams
                layoutParams.width = size
                layoutParams.height = size
                menuWrapper.layoutParams = layoutParams
            }
        }
        val root = binding.root as ConstraintLayout
        // Runs on every bind and replaces the previous listener, so a recycled row reports its
        // current model.
        root.setOnClick { onItemChecked(model) }
    }

}
