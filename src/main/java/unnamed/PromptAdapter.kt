/*
 * Shows prompt templates in a RecyclerView, mixing inline native-ad rows with prompt cards. The
 * view type from getItemViewType decides which holder onCreateViewHolder inflates, and
 * onBindViewHolder then casts the holder by the item's typeItem, so the two must agree for every
 * row. Prompt cards load their icon with Glide and pass single clicks to the callback given to the
 * constructor.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ResCategory
import com.bumptech.glide.Glide

/**
 * onItemClicked receives the template of a tapped prompt card; the adapter passes itself as the
 * NativeAdListener to each ad holder it creates.
 */
class PromptAdapter(private val onItemClicked: (ResCategory.Templates) -> Unit) :
    BaseListAdapter<ResCategory.Templates, RecyclerView.ViewHolder>(TemplatesDiffCallback()),
    NativeAdListener {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val adView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_inline_native_ad_prompt, parent, false)
                // The ad holder gets this adapter as its listener, so loaded ads come back through
                // bindNativeAd.
                NativeAdViewHolder(parent.context, adView, this)
            }
            else -> {
                PromptViewHolder(BindingInflater.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_promts_main,
                    parent, false, null
                ) as ItemPromptBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val template = getItem(position)
        if (template.typeItem == TemplateType.ADS) {
            // Ad rows request their ad on the main thread half a second after binding, with the
            // position captured at bind time rather than the holder's position when the request
            // runs.
            Handler(Looper.getMainLooper()).postDelayed(
                { (holder as NativeAdViewHolder).requestNativeAd(position) },
                500
            )
        } else {
            val promptHolder = holder as PromptViewHolder
            val binding = promptHolder.binding
            // Only the second row shows the hiding overlay
            if (promptHolder.absoluteAdapterPosition == 1) {
                VisibilityUtils.show(binding.viewHide)
            } else {
                VisibilityUtils.hide(binding.viewHide)
            }
            // Card state is set on every bind because recycled holders keep the visibility left by
            // their previous row.
            ViewHelpers.makeVisible(binding.imvShadow)
            ViewHelpers.makeGone(binding.imvPlusPrompt)
            ViewHelpers.makeVisible(binding.imvPromt)
            Glide.with(promptHolder.itemView.context)
                .load("https://app.example/assets" + template.prompt_icon)
                .into(binding.imvPromt)
            template.is_from_app
            binding.tvPromptName.text = template.prompt_name
            binding.tvPromptDescription.text = template.prompt_description
            ViewHelpers.setOnSingleClickListener(binding.cardViewRoot) { onItemClicked(template) }
            binding.cardViewRoot.setOnLongClickListener(PromptLongClickListener())
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only ordinal 1 of typeItem gives view type 1, which inflates the ad layout; every other
        // value gives 0, a prompt card.
        return when (getItem(position).typeItem.ordinal) {
            1 -> 1
            else -> 0
        }
    }

    override fun bindNativeAd(nativeAd: Any) {

    }

    /** The grid's span lookup reads the rows through differ.items. */
    val differ: PromptAdapter get() = this

    /** The rows shown, in order. */
    val items: List<ResCategory.Templates> get() = currentList

    /** Rebinds the rows at [position] and [previousPosition] (ignored when out of range), e.g. after a move. */
    fun updateItem(position: Int, previousPosition: Int) {
        if (position in 0 until itemCount) notifyItemChanged(position)
        // The inequality check keeps one row from being notified twice: updateItem(3, 3) rebinds
        // row 3 once, and updateItem(5, -1) rebinds only row 5.
        if (previousPosition in 0 until itemCount && previousPosition != position) notifyItemChanged(previousPosition)
    }
}
