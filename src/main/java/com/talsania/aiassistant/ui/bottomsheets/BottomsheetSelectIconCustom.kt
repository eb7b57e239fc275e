/*
 * Lets the user pick an icon from a four-column grid. The icons come from a JSON string stored in
 * shared preferences under "icon_prompt_custom". setupViews parses that string with Gson into
 * ResIconPrompt, marks which entry is selected, and submits the list to an IconPromptAdapter.
 * Tapping an icon passes it to onItemClicked and closes the sheet. Tapping layoutView or btnChoose
 * closes the sheet without calling onItemClicked.
 */
package com.talsania.aiassistant.ui.bottomsheets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.talsania.aiassistant.base.fragment.BaseDialogFragment
import com.talsania.aiassistant.datas.models.ResIconPrompt
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.BaseViewModel
import unnamed.BindingHolder
import unnamed.IconCustomSelectListener
import unnamed.IconPromptAdapter
import unnamed.SelectIconCustomBinding
import unnamed.setOnClick
import unnamed.setOnSafeClickListener
import unnamed.appPreferences

class BottomsheetSelectIconCustom(
    var iconChoosed: ResIconPrompt.IconData,
    val onItemClicked: (ResIconPrompt.IconData) -> Unit
) :
    BaseDialogFragment<BaseViewModel, SelectIconCustomBinding>(BaseViewModel::class) {

    /**
     * Assigned in setupViews before anything reads it.
     */
    private lateinit var adapterIconCustom: IconPromptAdapter
    private var icons: ArrayList<ResIconPrompt.IconData>? = arrayListOf()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BindingHolder {
        return SelectIconCustomBinding.inflate(inflater)
    }

    override fun setupViews() {
        val iconCustomSelectListener =
            object : IconCustomSelectListener {
                override fun onIconSelectListener(icon: ResIconPrompt.IconData) {
                    onItemClicked.invoke(icon)
                    dismissAllowingStateLoss()
                }
            }
        // The listener calls onItemClicked before dismissing, so the caller receives the icon
        // while the sheet is still attached.
        adapterIconCustom = IconPromptAdapter(listener = iconCustomSelectListener)

        binding.iconList.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = adapterIconCustom
        }

        // Any exception during reading or parsing, such as malformed JSON or a missing data
        // object, turns into an empty list. links can still be null if data.links is null.
        val links: ArrayList<ResIconPrompt.IconData>? = try {
            val type = object : TypeToken<ResIconPrompt>() {}.type
            val json = getDiComponent().appPreferences().sharedPreferences
                .getString("icon_prompt_custom", "") ?: ""
            val resIconPrompt = Gson().fromJson<ResIconPrompt>(json, type)
            resIconPrompt.data.links
        } catch (e: Exception) {
            arrayListOf()
        }
        icons = links
        // Mark the previously chosen icon, or the first one when it is no longer in the list
        if (!links.isNullOrEmpty()) {
            // Matching is by code. If iconChoosed.code is "b" and the list has "a", "b", "c", then
            // "b" is marked. If it were "z", "a" would be marked instead. The flags are set on the
            // very objects submitted to the adapter.
            if (links.any { it.code == iconChoosed.code }) {
                links.forEachIndexed { index, iconData ->
                    if (iconData.code == iconChoosed.code) iconData.isSelected = true
                }
            } else links[0].isSelected = true
        }
        adapterIconCustom.submitList(icons)
        binding.layoutView.setOnClick { dismissAllowingStateLoss() }
        binding.btnChoose.setOnSafeClickListener(2000L) {
            dismissAllowingStateLoss()
        }
    }
}
