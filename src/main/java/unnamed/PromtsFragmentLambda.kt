/*
 * Acts as a single callback for PromtsFragment, with case choosing the behaviour. Case 0 parses a
 * JSON category payload and shows the templates of the category at categoriesPosition. It feeds
 * adapterPromt directly and feeds adapterPromtNoChange a copy with ad placeholders. Cases 1 and 2
 * redraw adapterPromt after a like or create response, but only when that response carries an id.
 * Case 3 does nothing. Any other case treats value as a tapped template and opens either
 * AddPromptActivity or ChatActivity.
 */
package unnamed

import android.content.Intent
import com.talsania.aiassistant.datas.models.ResCategory
import com.talsania.aiassistant.datas.models.ResCategory.Templates
import com.talsania.aiassistant.datas.models.ResCreatePromt
import com.talsania.aiassistant.datas.models.ResLikePrompt
import com.talsania.aiassistant.datas.models.ResReorderPrompt
import com.talsania.aiassistant.ui.activities.AddPromptActivity
import com.talsania.aiassistant.ui.activities.ChatActivity
import com.talsania.aiassistant.ui.fragments.PromtsFragment
import com.google.gson.Gson

class PromtsFragmentLambda(val f: PromtsFragment, val case: Int): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        f.run {
            when(case) {
                0 -> {
                    val json = value as String
                    val dataTemplatePrompt: ResCategory.Data =
                        Gson().fromJson(json, ResCategory.Data::class.java)
                    // categoriesPosition indexes the parsed categories directly. A position past
                    // the end throws here, outside the try block.
                    val templates =
                        dataTemplatePrompt.categories[categoriesPosition].templates
                    if (categoriesPosition == 0) {
                        // The synthetic entry has prompt_id "plus_promt", which the tap branch
                        // below checks to open AddPromptActivity. It is added only for the first
                        // category.
                        templates.add(
                            0,
                            ResCategory.Templates(
                                "plus_promt",
                                "",
                                requireContext().getString(com.talsania.aiassistant.R.string.add_prompts),
                                requireContext().getString(com.talsania.aiassistant.R.string.add_prompts_to_your_liking),
                                arrayListOf(),
                                "",
                                false,
                                false,
                                "admin"
                            )
                        )
                    }
                    // promptList and adapterPromt receive the list including the plus entry but
                    // without ads.
                    promptList = templates
                    adapterPromt.submitList(templates)
                    val resultList: MutableList<Templates> = mutableListOf()
                    try {
                        for (index in templates.indices) {
                            // Ad placeholder before every 8th template for non-premium users
                            if (index > 7 && index % 8 == 0 && !diComponent.preferenceStore.isPremium()) {
                                resultList.add(
                                    Templates(typeItem = TemplateType.ADS)
                                )
                            }
                            resultList.add(templates[index])
                        }

                    } catch (exxx: Exception) {
                        exxx.printStackTrace()

                    }
                    // This adapter gets the ad-interleaved list, which may be partial if the loop
                    // threw.
                    adapterPromtNoChange.submitList(resultList)
                }

                1 -> {
                    val data = value as ResLikePrompt.Data
                    // A null or empty id leaves the list untouched.
                    if (!data.id.isNullOrEmpty()) {
                        adapterPromt.notifyDataSetChanged()
                    }
                }

                2 -> {
                    val data = value as ResCreatePromt.Data
                    // The redraw happens only when the created prompt has a category_id.
                    if (!data.category_id.isNullOrEmpty()) {
                        adapterPromt.notifyDataSetChanged()
                    }
                }

                3 -> {
                    // This case reads the value but takes no action.
                    val data = value
                }

                else -> {
                    val item = value as Templates
                    if (item.prompt_id  == "plus_promt") {
                        val intent = Intent(requireContext(), AddPromptActivity::class.java)
                        // The category position goes under the key "postionCate", and the activity
                        // is started through goToAddPromt rather than startActivity.
                        intent.putExtra("postionCate", categoriesPosition)
                        goToAddPromt.launch(intent)
                    } else {
                        // Every other template is serialised with Gson and passed to ChatActivity
                        // as the "dataTemplatePrompt" extra.
                        val json = Gson().toJson(item)
                        val intent = Intent(requireContext(), ChatActivity::class.java)
                        intent.putExtra("dataTemplatePrompt", json)
                        startActivity(intent)
                    }
                }
            }

        }
    }
}
