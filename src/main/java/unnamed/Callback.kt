package unnamed

import android.content.ContextWrapper
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.google.gson.Gson
import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ResCategory
import com.talsania.aiassistant.ui.activities.AddPromptActivity
import com.talsania.aiassistant.ui.fragments.PromtsFragment

/**
 * Multi-purpose callback built by kind, with an owner where the kind needs one.
 * - (PromtsFragment, 4): a held prompt card opens the prompt's popup (popup_menu_promt): edit
 *   opens AddPromptActivity with the prompt, like/unlike goes to CallbackDispatcher2 kind 2. The
 *   category screen holds no delete, so the popup shows none. Like DispatchRunnable2 kind 4, it
 *   opens only while no drag has started (isFirstLoad).
 * - (7): the prompt grid's drag on/off report, which needs nothing here.
 * - (2): the main screen's free-chat box tap: taken so that it does not reach the page below; the
 *   box's own field handles the rest.
 * - (9): ContextHostBase's walk from a context to the activity behind it: the next context is a
 *   wrapper's base context, and null (the end) for any other context.
 * - (8): SwitchedInitializer branch 8's initializer: makes the RegisteredType view model from the
 *   creation extras it is given (it reads none of them).
 */
class Callback(private val owner: Any?, private val kind: Int) : OnItemLongClickListener, (Any?) -> Any? {
    constructor(kind: Int) : this(null, kind)

    override fun invoke(arg: Any?): Any? = when (kind) {
        9 -> (arg as? ContextWrapper)?.baseContext
        8 -> RegisteredType()
        // ClasspathScanner kind 0's zip filter: class files are left out of a jar's entries.
        26 -> !(arg as ZipEntry).name.endsWith(".class", ignoreCase = true)
        else -> Unit
    }

    override fun onItemLongClick(item: Any?) {
        val fragment = owner as PromtsFragment
        val template = item as? ResCategory.Templates ?: return
        if (template.prompt_id == ClickableItemAdapter.PLUS_PROMPT_ID || !fragment.isFirstLoad) return
        val anchor = fragment.binding.rcvPrompt
            .findViewHolderForAdapterPosition(fragment.adapterPromt.items.indexOf(item))?.itemView ?: return
        fragment.dismissPopup()
        val content = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.popup_menu_promt, null)
        fragment.popupWindow = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        content.findViewById<View>(R.id.btnDeletePrompt).visibility = View.GONE
        content.findViewById<TextView>(R.id.btnLikePrompt)
            .setText(if (template.liked) R.string.g3_unlike else R.string.g3_like)
        content.findViewById<View>(R.id.btnEditPrompt).setOnClickListener {
            fragment.dismissPopup()
            val intent = Intent(fragment.requireContext(), AddPromptActivity::class.java)
            intent.putExtra("postionCate", fragment.categoriesPosition)
            intent.putExtra("dataPromt", Gson().toJson(template))
            fragment.goToAddPromt.launch(intent)
        }
        content.findViewById<View>(R.id.btnLikePrompt).setOnClickListener {
            fragment.dismissPopup()
            CallbackDispatcher2(fragment, 2).invoke(!template.liked, template)
        }
        fragment.popupWindow.showAsDropDown(anchor)
    }
}
