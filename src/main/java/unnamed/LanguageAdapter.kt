/*
 * Binds a list of selectable languages. Each row loads the language's flag with Glide, shows its
 * name, and switches its background and check mark by selection state. A tap passes the click
 * listener and the row's item to DispatchFunction2 with kind 5. Rows are compared with a
 * DiffCallback(3) shared by all adapters.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.SelectLanguageModel
import com.bumptech.glide.Glide

class LanguageAdapter(
    val onAdapterClick: LanguageClickListener,
) : BaseListAdapter<SelectLanguageModel, LanguageViewHolder>(ITEM_CALLBACK) {

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        val onClick = onAdapterClick
        val frame = binding.btnMain
        // Any exception during binding is printed and swallowed, so a failed flag load or text set
        // can leave the row partly bound.
        try {
            val requestBuilder = Glide.with(holder.itemView.context).load(item.flag)
            val flagIcon = binding.ivFlag
            val checkIcon = binding.icCheck
            requestBuilder.into(flagIcon)
            binding.tvLanguage.setText(item.nameLanguage)
            if (item.isSelect) {
                frame.setBackgroundResource(R.drawable.bg_conner_12_language_selected)
                ActivityUtils.show(checkIcon)
            } else {
                ActivityUtils.hide(checkIcon)
                frame.setBackgroundResource(R.drawable.bg_conner_12_language)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The click handler is set outside the try, so it is attached even when binding throws; it
        // captures the item bound now, not the position.
        ViewUtils2.setOnClick(frame) { DispatchFunction2(5, onClick, item).invoke() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val holderType = LanguageViewHolder.TYPE
        val inflater = LayoutInflater.from(parent.context)
        val sdkInt = android.os.Build.VERSION.SDK_INT
        val mapper = BindingInflater
        // The result is cast to ItemLanguageBinding, so the layout must inflate to that binding
        // type or a ClassCastException follows.
        val binding = BindingInflater.inflate(inflater, R.layout.item_select_language, parent, false, null) as ItemLanguageBinding
        return LanguageViewHolder(binding)
    }

    companion object {
        val ITEM_CALLBACK = DiffCallback(3)
    }
}
