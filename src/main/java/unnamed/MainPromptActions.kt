/*
 * Runs one of several fragment actions chosen by an integer code, so a single Runnable type can be
 * posted for each. Code 0 calls setShowPremiumOnOpen(true). Code 2 writes a boolean preference key
 * directly and then opens the premium screen. Code 1 starts tooltips on the prompt list, and code
 * 3 stops the pull-to-refresh spinner. Any other code builds a three-step tooltip sequence for the
 * PDF, website and image buttons, places it at four fifths of the usable screen height, and shows
 * the image step.
 */
package unnamed

import android.view.View
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import com.talsania.aiassistant.ui.activities.PremiumActivity
import com.talsania.aiassistant.ui.fragments.mainactivities.MainPromtFragment

class MainPromptActions(
    val fragment: MainPromtFragment,
    val action: Int,
) : Runnable {

    override fun run() {
        var screenHeight: Int

        when (action) {
            0 -> {
                fragment.diComponent.prefsManager.setShowPremiumOnOpen(true)
            }
            1 -> {
                // Failures here, such as a null binding or one that is not a MainPromptBinding,
                // are printed and swallowed, so the tooltip simply does not appear.
                try {
                    val binding = fragment.binding!!
                    if (binding != null) {
                        val binding2 = fragment.binding!!
                        if ((binding2 as MainPromptBinding).rcvPrompt != null) {
                            val binding3 = fragment.binding!!
                            val rcvPrompt = (binding3 as MainPromptBinding).rcvPrompt
                            fragment.showTooltips(rcvPrompt)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            2 -> {
                PrefsUtils.putBoolean(
                    fragment.diComponent.prefsManager.prefs,
                    "key_is_show_premium_when_open_app",
                    true
                )
                try {
                    // requireContext throws if the fragment is detached, and the catch keeps that
                    // from crashing, but the preference has already been written by then.
                    val context = fragment.requireContext()
                    ActivityUtils.startActivity(context, PremiumActivity::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                (fragment.binding as MainPromptBinding).swipeRefreshLayout.setRefreshing(false)
            }
            else -> {
                try {
                    val displayHeight: Int
                    // On API 30 and above, the height is the window bounds minus the system-bar
                    // insets, which are counted even when the bars are hidden, e.g. 2400 - 100 -
                    // 140 = 2160.
                    if (Build.VERSION.SDK_INT >= 30) {
                        val currentWindowMetrics = fragment.requireActivity().windowManager.currentWindowMetrics
                        val insets = currentWindowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                        val windowHeight = currentWindowMetrics.bounds.height()
                        displayHeight = windowHeight - insets.top - insets.bottom
                    } else {
                        // Older APIs use the default display's heightPixels with no inset
                        // subtraction.
                        val metrics = DisplayMetrics()
                        fragment.requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
                        displayHeight = metrics.heightPixels
                    }
                    screenHeight = displayHeight
                } catch (e: Exception) {
                    e.printStackTrace()
                    // With no height available, every tooltip is placed at top 0.
                    screenHeight = 0
                }

                // Multiplying before dividing keeps integer precision: 2160 * 4 / 5 = 1728.
                val targetTop = screenHeight * 4 / 5

                // Tooltips are built first to last because each later one's dismiss listener is
                // constructed around the previous tooltip (the first one around the fragment), so
                // the earlier tooltip must exist before its successor is created.
                val pdfDismissListener = ListenerAction(fragment, 21)
                val context1 = fragment.requireContext()
                val activity1 = fragment.requireActivity()
                val tooltip1 = TooltipDialog(context1, activity1)
                tooltip1.setTitle(fragment.getString(com.talsania.aiassistant.R.string.pdf_chat_instantly_understand_your_documents))
                tooltip1.contentView.text = fragment.getString(com.talsania.aiassistant.R.string.upload_a_pdf_ai_anywhere_will_analyze_it_and_answer_your_questions_quick_intelligent_and_efficient)
                tooltip1.contentView.visibility = View.VISIBLE
                tooltip1.setTooltipTop(targetTop)
                tooltip1.dismissListener = pdfDismissListener
                val mainBinding2 = fragment.binding
                tooltip1.addHighlightedView((mainBinding2 as MainPromptBinding).btnWorkPDF)


                val webDismissListener = DelegateHolder(tooltip1, 22)
                val context2 = fragment.requireContext()
                val activity2 = fragment.requireActivity()
                val tooltip2 = TooltipDialog(context2, activity2)
                tooltip2.setTitle(fragment.getString(com.talsania.aiassistant.R.string.web_chat_get_instant_answers_from_any_website))
                tooltip2.contentView.text = fragment.getString(com.talsania.aiassistant.R.string.send_a_website_link_and_let_ai_anywhere_detect_and_answer_your_questions_fast_smart_and_effortless)
                tooltip2.contentView.visibility = View.VISIBLE
                tooltip2.setTooltipTop(targetTop)
                tooltip2.dismissListener = webDismissListener
                val mainBinding1 = fragment.binding
                tooltip2.addHighlightedView((mainBinding1 as MainPromptBinding).btnAnalyze)


                val picsDismissListener = CallbackWrapper(tooltip2, 26)
                val context3 = fragment.requireContext()
                val activity3 = fragment.requireActivity()
                val tooltip3 = TooltipDialog(context3, activity3)
                tooltip3.setTitle(fragment.getString(com.talsania.aiassistant.R.string.image_chat_instantly_discover_the_world))
                tooltip3.contentView.text = fragment.getString(com.talsania.aiassistant.R.string.send_images_and_get_instant_details_with_ai_anywhere_experience_smart_easy_and_convenient_communication)
                tooltip3.contentView.visibility = View.VISIBLE
                tooltip3.setTooltipTop(targetTop)
                tooltip3.dismissListener = picsDismissListener
                val mainBinding = fragment.binding
                tooltip3.addHighlightedView((mainBinding as MainPromptBinding).btnAskPics)
                // Only the image tooltip is shown directly; the other two are held by the dismiss
                // listeners built above.
                tooltip3.show()
            }
        }
    }
}
