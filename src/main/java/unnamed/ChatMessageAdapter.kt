/*
 * Renders a chat transcript in a RecyclerView with three row layouts, chosen by each message's
 * role: assistant, user and typing. getItemViewType maps the role to 1, 2 or 3, and
 * onCreateViewHolder inflates the matching holder. onBindViewHolder then casts the holder back by
 * the same role, so the role mapping in these three methods must stay in step. Clicks on copy,
 * re-ask, report and an attached image all go to the one MessageClickListener with an action code.
 * submitData feeds the differ and rebinds the old last row, so re-ask follows the end of the list.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ResMessageNew
import com.bumptech.glide.Glide

class ChatMessageAdapter(
    val showExtensions: Boolean,
    val onItemClickAdapter: MessageClickListener
) : DiffListAdapter<ResMessageNew.Message, RecyclerView.ViewHolder>(
    MessageDiffCallback()
) {

    override fun getItemCount() = differ.currentList.size
    /**
     * Any role other than assistant or user, including an unknown one, gets type 3 and so is shown
     * with the typing layout.
     */
    override fun getItemViewType(i: Int): Int {
        return when ((differ.currentList[i] as ResMessageNew.Message).role) {
            "assistant" -> 1
            "user" -> 2
            "typing" -> 3
            else -> 3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val obj = getItem(i) as ResMessageNew.Message
        if (obj.role == "assistant") {
            val itemViewHolder = holder as ItemViewHolder
            val size = differ.currentList.size
            val binding = itemViewHolder.binding
            AdSlotState.create(itemViewHolder.itemView.context).render(
                binding.txtContent, obj.content
            )
            // Re-ask is offered only on the row that is last in the current list; for example,
            // with 5 items only position 4 shows it. Because this is decided at bind time,
            // submitData rebinds the previous last row when items are appended.
            if (itemViewHolder.absoluteAdapterPosition == size - 1) {
                ViewUtils2.show(binding.btnReask)
            } else {
                ViewUtils2.hide(binding.btnReask)
            }

            // Action codes 0 and 1 tell the listener whether copy or re-ask was pressed for this
            // message. The report click passes no message at all.
            ViewUtils2.setOnClick(
                binding.btnCopy,
                MessageClickAction(onItemClickAdapter, obj, 0)
            )
            ViewUtils2.setOnClick(
                binding.btnReask,
                MessageClickAction(onItemClickAdapter, obj, 1)
            )
            ViewUtils2.setOnClick(
                binding.btnReport,
                ListenerAction(onItemClickAdapter, 21)
            )

        } else if (obj.role == "user") {
            val userHolder = holder as BindingViewHolder2
            val binding = userHolder.binding
            AdSlotState.create(userHolder.itemView.context).render(
                binding.txtContent, obj.content
            )
            // Views are set explicitly in each type branch because holders are recycled and would
            // otherwise keep the visibility left by an earlier message.
            when (obj.type) {
                "TEXT" -> {
                    ViewUtils2.hide(binding.layoutDataSpecial)
                    ViewUtils2.hide(binding.imvType)
                }

                "IMAGE" -> {
                    ViewUtils2.show(binding.layoutDataSpecial)
                    ViewUtils2.show(binding.materialCardView)
                    ViewUtils2.hide(binding.cardViewPDF)
                    ViewUtils2.hide(binding.imvType)
                    // A path containing "content" is loaded as given. Any other path is treated as
                    // relative and appended to the server's media base address.
                    if (obj.image_path.contains("content")) {
                        Glide.with(holder.itemView.context)
                            .load(obj.image_path)
                            .into(binding.imvFileSend)

                    } else {
                        Glide.with(holder.itemView.context)
                            .load(
                                "https://app.example/media${obj.image_path}"
                            )
                            .into(binding.imvFileSend)
                    }
                }

                "PDF" -> {
                    // The PDF and URL branches share the file card and differ only in the icon
                    // drawn into imvType.
                    ViewUtils2.show(binding.layoutDataSpecial)
                    ViewUtils2.hide(binding.materialCardView)
                    ViewUtils2.show(binding.cardViewPDF)
                    ViewUtils2.show(binding.imvType)
                    Glide.with(holder.itemView.context)
                        .load(R.drawable.ic_chat_pdf)
                        .into(binding.imvType)
                }

                "URL" -> {
                    ViewUtils2.show(binding.layoutDataSpecial)
                    ViewUtils2.hide(binding.materialCardView)
                    ViewUtils2.show(binding.cardViewPDF)
                    ViewUtils2.show(binding.imvType)
                    Glide.with(holder.itemView.context)
                        .load(R.drawable.ic_chat_web)
                        .into(binding.imvType)
                }

                else -> {
                    ViewUtils2.hide(binding.layoutDataSpecial)
                }

            }
            // showExtensions is fixed for the adapter's life, so every user row shows or hides the
            // extension bar alike.
            if (showExtensions) {
                ViewUtils2.show(binding.layoutExtension)
            } else {
                ViewUtils2.hide(binding.layoutExtension)
            }

            // Codes 2 and 3 tell the listener whether a user message was copied or its attached
            // image was tapped.
            ViewUtils2.setOnClick(
                binding.btnCopy,
                MessageClickAction(onItemClickAdapter, obj, 2)
            )
            ViewUtils2.setOnClick(
                binding.imvFileSend,
                MessageClickAction(onItemClickAdapter, obj, 3)
            )
        } else if (obj.role == "typing") {
            // The typing row only renders its text and sets no listeners.
            val bindingViewHolder = holder as PurchaseBannerViewHolder
            val binding = bindingViewHolder.binding
            AdSlotState.create(bindingViewHolder.itemView.context).render(
                binding.txtContent, obj.content
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        // Types 1 and 2 inflate data-bound layouts. Type 3 and any other value get the typing
        // holder, matching the fallback in getItemViewType.
        if (i == 1) {
            return ItemViewHolder(
                DataBindingInflater.inflateInternal(
                    LayoutInflater.from(parent.context), R.layout.gpt_content_item, parent, false, null
                ) as GptContentItemBinding
            )
        } else if (i == 2) {
            return BindingViewHolder2(
                DataBindingInflater.inflateInternal(
                    LayoutInflater.from(parent.context), R.layout.user_content_item, parent, false, null
                ) as UserContentItemBinding
            )
        } else if (i == 3) {
            return ResultUtils.createTypingHolder(
                parent
            )
        }
        return ResultUtils.createTypingHolder(
            parent
        )
    }

    /**
     * Shows [list]; a copy is handed over, so a list the caller keeps adding to still diffs. When
     * the list grows, the former last row is bound again in its own view (a payload), so re-ask
     * stays only on the last item and a focused row is not swapped out. [onCommitted] runs once
     * the list is shown.
     */
    fun submitData(list: List<ResMessageNew.Message>, onCommitted: () -> Unit = {}) {
        // This is read before submitting, because itemCount changes once the differ commits; it is
        // -1 when the list was empty.
        val formerLast = itemCount - 1
        differ.submitList(ArrayList(list)) {
            // The row is rebound only when the old last row still exists and is no longer last.
            // For example, growing from 3 items to 4 rebinds row 2, while a shrinking list or a
            // first list rebinds nothing.
            if (formerLast in 0 until itemCount - 1) notifyItemChanged(formerLast, formerLast)
            onCommitted()
        }
    }
}
