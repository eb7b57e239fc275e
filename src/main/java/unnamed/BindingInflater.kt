package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R

/**
 * Inflates a layout by id and binds it with the binding class listed for that id in [binders].
 * The caller casts the result to that class.
 */
abstract class BindingInflater {
    companion object {
        /** Layout id to the binding class that maps its views. */
        private val binders: Map<Int, (View) -> ViewBinding> by lazy {
            mapOf(
                R.layout.dialog_loading to DialogLoadingBinding::bind,
                R.layout.dialog_view_image to ViewImageBinding::bind,
                R.layout.dialog_report_content_gpt to ReportContentGptBinding::bind,
                R.layout.dialog_instruct_chat_spicial to DialogInstructChatSpecialBinding::bind,
                R.layout.dialog_show_rms_speech to SpeechBinding::bind,
                R.layout.dialog_custom_ratebar to RateBarBinding::bind,
                R.layout.dialog_ask_permission_overlay to DialogAskPermissionOverlayBinding::bind,
                R.layout.dialog_instruct_chat_pdf to DialogInstructChatPdfBinding::bind,
                R.layout.dialog_setting_app to SettingAppBinding::bind,
                R.layout.item_promts_main to ItemPromtsMainBinding::bind,
                R.layout.gpt_content_item to GptContentItemBinding::bind,
                R.layout.user_content_item to UserContentItemBinding::bind,
                R.layout.activity_main to MainBinding::bind,
                R.layout.activity_language to LanguageBinding::bind,
                R.layout.activity_edit_profile to EditProfileBinding::bind,
                R.layout.item_select_language to ItemLanguageBinding::bind,
                R.layout.dialog_change_password to DialogChangePasswordBinding::bind,
                R.layout.dialog_change_profile to DialogChangeProfileBinding::bind,
                R.layout.dialog_ads_onboarding to DialogAdsOnboardingBinding::bind,
                R.layout.dialog_instruct_quick_action to DialogInstructQuickActionBinding::bind,
                R.layout.activity_add_prompt to ActivityAddPromptBinding::bind,
            )
        }

        /**
         * Inflates [layoutId] under [parent] (added to it when [attachToParent]) and returns its
         * binding. [bindingComponent] is accepted for the callers' signature and not used.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean, bindingComponent: Any?): BindingHolder {
            val binder = binders[layoutId]
                ?: throw IllegalArgumentException("No binding for layout " + inflater.context.resources.getResourceEntryName(layoutId))
            return binder(inflateView(inflater, layoutId, parent, attachToParent))
        }

        @JvmStatic
        fun inflateInternal(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean, bindingComponent: Any?): BindingHolder =
            inflate(inflater, layoutId, parent, attachToParent, bindingComponent)

        @JvmStatic
        fun inflateLayout(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean, bindingComponent: Any?): BindingHolder =
            inflate(inflater, layoutId, parent, attachToParent, bindingComponent)

        /** Inflates the layout's root without attaching, then adds it to [parent] if asked. */
        @JvmStatic
        fun inflateView(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): View {
            val root = inflater.inflate(layoutId, parent, false)
            if (attachToParent) parent?.addView(root)
            return root
        }
    }
}
