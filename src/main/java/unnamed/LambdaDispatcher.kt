/*
 * Packs a numbered action and two captured values into a zero-argument function: invoke switches
 * on branch, casts owner and argument to the types that branch expects, and runs it. Branches
 * answer taps and dialog results on the chat, login, prompt, profile, password, language and
 * floating-menu screens, build a billing client or menu adapters, hand streams and peer settings
 * on an HTTP/2 connection to its listener, and collect JsonNames aliases. Besides its three
 * constructor values it keeps no state, so branch and the owner/argument pair must be chosen
 * together when it is built; a wrong pair fails only with a ClassCastException inside invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ReqCreatPrompt
import com.talsania.aiassistant.datas.models.ReqLoginBasic
import com.talsania.aiassistant.datas.models.ReqUpdateNameConver
import com.talsania.aiassistant.datas.models.ReqUpdatePassword
import com.talsania.aiassistant.datas.models.ResCategory
import com.talsania.aiassistant.datas.models.ResChatSetting
import com.talsania.aiassistant.datas.models.ResMessageNew
import com.talsania.aiassistant.ui.activities.AddPromptActivity
import com.talsania.aiassistant.ui.activities.ChatActivity
import com.talsania.aiassistant.ui.activities.EditProfileActivity
import com.talsania.aiassistant.ui.activities.LanguageActivity
import com.talsania.aiassistant.ui.activities.MainActivity
import com.talsania.aiassistant.ui.activities.PremiumActivity
import com.talsania.aiassistant.ui.bottomsheets.BottomsheetViewRewardAds
import com.talsania.aiassistant.ui.dialogs.DialogChangePassword
import com.talsania.aiassistant.ui.dialogs.DialogChangeProfile
import com.talsania.aiassistant.ui.dialogs.DialogEditNameConversation
import com.talsania.aiassistant.ui.dialogs.DialogInstructChatSpecial
import com.talsania.aiassistant.ui.dialogs.DialogInstructQuickAction
import com.talsania.aiassistant.ui.dialogs.DialogQuickActionFeature
import com.talsania.aiassistant.ui.dialogs.DialogShowRmsSpeech
import com.talsania.aiassistant.ui.fragments.authentications.LoginFragment
import com.talsania.aiassistant.ui.fragments.mainactivities.HistoryGroupChatFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.Ao
import java.io.IOException
import kotlin.jvm.internal.Ref
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform
import okhttp3.internal.concurrent.TaskQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

/**
 * branch picks the case in invoke, while owner and argument are held untyped and cast there, each
 * branch giving them its own meaning. Numbers 0 to 28 have their own case, and any other number
 * falls to the last case, which needs owner to be a function taking ResCategory.Templates and
 * argument to be such a template.
 */
class LambdaDispatcher(
    val branch: Int,
    val owner: Any?,
    val argument: Any?
) : () -> Any? {

    /**
     * Only navHolder and fragment are kept, as owner and argument for branch 15. The navEntry and
     * navigator arguments are not stored.
     */
    constructor(
        navEntry: NavBackStackEntry,
        navHolder: NavStackHolder,
        navigator: Any?,
        fragment: Fragment
    ) : this(15, navHolder, fragment)

    /**
     * Maps every alternative name in an element's JsonNames annotation to that element's index. An
     * element is looked at only when exactly one of its annotations is a JsonNames; with none, or
     * with two or more, it adds no names. A name seen twice raises SerializationException naming
     * both elements. This also happens when one annotation repeats a name, because the first copy
     * is already in the map. Example: element 0 with names a and b and element 1 with name b stops
     * at b on element 1, and the message points back to element 0.
     */
    @OptIn(ExperimentalSerializationApi::class)
    private fun collectSuggestedNames(): Any {
        val serialDescriptor = owner as SerialDescriptor
        val format = argument as Json
        val linkedHashMap = LinkedHashMap<String, Int>()
        AnalyticsLogger.prepareDescriptor(format, serialDescriptor)
        val count = serialDescriptor.elementsCount
        for (next in 0 until count) {
            val annotations = serialDescriptor.getElementAnnotations(next) as Iterable<*>
            val fruitList = ArrayList<Any?>()
            for (annotation in annotations) {
                if (annotation is JsonNames) {
                    fruitList.add(annotation)
                }
            }
            // The annotation counts only when it is the single JsonNames on the element; otherwise
            // bar is null and the element is skipped.
            val bar = (if (fruitList.size == 1) fruitList[0] else null) as JsonNames?
            if (bar != null) {
                val strings = bar.names
                if (strings != null) {
                    for (string in strings) {
                        // The kind only changes the wording of the error: enum descriptors say
                        // enum value, all others say property.
                        val repository =
                            if (serialDescriptor.kind == SerialKind.ENUM) "enum value" else "property"
                        // The lookup covers names from all earlier elements and the earlier names
                        // of this element, so the first element to claim a name keeps it.
                        if (linkedHashMap.containsKey(string)) {
                            throw SerializationException(
                                "The suggested name '" + string + "' for " + repository + " " + serialDescriptor.getElementName(
                                    next
                                ) + " is already one of the names for " + repository + " " + serialDescriptor.getElementName(
                                    (MapUtils.getValue(string, linkedHashMap) as Number).toInt()
                                ) + " in " + serialDescriptor
                            )
                        }
                        // The index is stored so that a later clash can name this element in its
                        // message.
                        linkedHashMap.put(string, next)
                    }
                }
            }
        }
        // With no aliases at all, MapUtils.emptyMap() is returned instead of the empty
        // LinkedHashMap built above.
        return if (linkedHashMap.isEmpty()) {
            MapUtils.emptyMap()
        } else {
            linkedHashMap
        }
    }

    /**
     * Handles the basic login tap. It logs the click, hides the keyboard, and clears focus and old
     * field errors. Then it checks the email and password fields of the fragment's binding. Only
     * the first empty field gets an error, and nothing is sent. When both hold text, a
     * ReqLoginBasic is built and LoginBasicCoroutine runs on the view model's scope. The method
     * returns Unit on every path, so branch 24 of invoke returns Unit too.
     */
    private fun submitBasicLogin(): Any {
        val fragment = owner as LoginFragment
        val bar = argument as FragmentLoginBinding
        AnalyticsLogger.log("adr_click_login_basic")
        fragment.hideKeyboard()
        // The sync flag is cleared before validation, so even a tap that fails the checks below
        // leaves is_sync_data_key false.
        PrefsUtils.putBoolean(fragment.getDiComponent().prefs().sharedPreferences, "is_sync_data_key", false)
        val scrollView = bar.mainLayout
        fragment.clearAllFocus(scrollView)
        val resCategoriesViewModel =
            fragment.binding as FragmentLoginBinding
        // Errors from an earlier tap are removed first, so only the result of this attempt stays
        // on screen.
        resCategoriesViewModel.emailInput.setError(null)
        val passwordInput = resCategoriesViewModel.passwordInput
        passwordInput.setError(null)
        val emailInput = resCategoriesViewModel.emailInput
        val charSequence = emailInput.text
        // An empty email stops here with the email error, and the password is not looked at. The
        // password error can appear only once an email is present.
        if (charSequence != null && charSequence.length != 0) {
            val charSequence2 = passwordInput.text
            if (charSequence2 != null && charSequence2.length != 0) {
                val model = fragment.viewModel as ChatRepository
                val string = PrefsUtils.getString(bar.emailInput)
                // The password is trimmed before it goes into the request; the email comes from
                // PrefsUtils.getString on the field.
                val charSequence6 = bar.passwordInput.text.toString().trim()
                // Loading is posted before the coroutine starts, so the screen can show progress
                // while the request runs.
                model.loadingLogin.postValue(true)
                val reqLoginBasic =
                    ReqLoginBasic(string, charSequence6, model.param1, model.param2)
                val config = AppConfigHolder.config
                // The login call itself runs in LoginBasicCoroutine on the view model's scope;
                // this method returns without waiting for it.
                model.scope.launch {
                    LoginBasicCoroutine(
                        model,
                        reqLoginBasic
                    ).invokeSuspend()
                }
                return Unit
            }
            passwordInput.setError(fragment.getString(R.string.password_required_not_empty))
        } else {
            emailInput.setError(fragment.getString(R.string.email_required_not_empty))
        }
        return Unit
    }

    /**
     * Works out which half of the display holds the floating bar's menu icon. It then hands that
     * side to PutLeftCoroutine, which is launched on the bar's coroutine scope. The side is read
     * from the icon's on-screen position at the moment of the call, so it follows wherever the bar
     * currently sits.
     */
    private fun updateMenuSide(): Any {
        val viewHolder = owner as FloatingMainBar
        val bar = argument as FloatingMainBar
        // Resources.getSystem() gives the whole display's metrics rather than the window's, so the
        // half-way mark does not depend on the window size.
        val width =
            Resources.getSystem().displayMetrics.widthPixels
        // The icon is looked up in the bar's contentView, so the position used is the icon's own,
        // not the edge of the whole bar.
        val menuButton = viewHolder.contentView.findViewById<ImageView>(R.id.iv_floatingBar)
        // The menu counts as left when its left edge (on screen) is before half the full display
        // width. With a width of 1080, a left edge of 400 is left and 600 is right.
        val left =
            IntArray(2).also { menuButton.getLocationOnScreen(it) }[0] < width / 2
        val rewardAdsUtilsLog =
            bar
        val isLeftSide =
            left
        // The side is passed to PutLeftCoroutine together with the bar it belongs to; this method
        // returns as soon as the coroutine is launched.
        CoroutineLauncher.launch(
            rewardAdsUtilsLog.getCoroutineScope(),
            null,
            PutLeftCoroutine(
                rewardAdsUtilsLog,
                isLeftSide,
                null
            ), 3
        )
        return Unit
    }

    /**
     * Reports the item captured when this dispatcher was built to the adapter's onItemChecked
     * callback, so the item is fixed at build time rather than looked up at tap time.
     */
    private fun notifySelected(): Any {
        (owner as MenuItemAdapter).onItemChecked.invoke(argument as ListItem)
        return Unit
    }

    /**
     * Dispatches on branch. Most branches run their action and fall through to the final return of
     * Unit. Branches 3, 4, 13, 21, 22 and 27 return the object they build or fetch. Branches 24,
     * 26 and 28 return what their helper returns, which is Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (branch) {
            // Branches 0 and 1 hand the captured item to the listener's onDataClick. Which
            // overload runs depends on the cast type: a category here, a chat setting in branch 1.
            0 -> {
                val dataClickListener = owner as OnDataClickListener
                val categories = argument as ResCategory.Categories
                dataClickListener.onDataClick(categories)
            }

            1 -> {
                val dataClickListener = owner as OnDataClickListener
                val chatSetting = argument as ResChatSetting.ChatSetting
                dataClickListener.onDataClick(chatSetting)
            }

            // Saves the prompt form. Every check runs even after one fails, so all warnings update
            // in a single tap. r ends at 1 only if the user token is non-empty and the icon code,
            // name, description and command all hold text. Example: with a token, a chosen icon, a
            // name, a description and an empty command, only the command warning shows, r is 0,
            // and nothing is sent.
            2 -> {
                val activity = owner as AddPromptActivity
                val bar = argument as ActivityAddPromptBinding
                AdViewUtils.hideKeyboard(activity)
                val resChatSetting2 = activity.getBinding() as ActivityAddPromptBinding
                var r: Int
                // A missing user token shows a toast and blocks saving, but the field checks below
                // still run and update their warnings.
                if (activity.getDiComponent().prefs().userToken().length == 0) {
                    val string = activity.getString(R.string.an_error_occurred_please_try_again_later)
                    ActivityUtils.showToast(activity, string)
                    r = 0
                } else {
                    r = 1
                }
                val code = activity.selectedIcon.code
                if (code != null && code.length != 0) {
                    AdViewUtils.gone(resChatSetting2.viewWarningIcon)
                } else {
                    AdViewUtils.visible(resChatSetting2.viewWarningIcon)
                    r = 0
                }
                val promptNameInput = resChatSetting2.promptNameInput
                val viewWarningCommand = resChatSetting2.viewWarningCommand
                val viewWarningDescription = resChatSetting2.viewWarningDescription
                val viewWarningName = resChatSetting2.viewWarningName
                val charSequence = promptNameInput.text.toString()
                if (charSequence != null && charSequence.length != 0) {
                    AdViewUtils.gone(viewWarningName)
                } else {
                    AdViewUtils.visible(viewWarningName)
                    r = 0
                }
                val charSequence2 = resChatSetting2.promptDescriptionInput.text.toString()
                if (charSequence2 != null && charSequence2.length != 0) {
                    AdViewUtils.gone(viewWarningDescription)
                } else {
                    AdViewUtils.visible(viewWarningDescription)
                    r = 0
                }
                val charSequence3 = resChatSetting2.promptCommandInput.text.toString()
                if (charSequence3 != null && charSequence3.length != 0) {
                    AdViewUtils.gone(viewWarningCommand)
                } else {
                    AdViewUtils.visible(viewWarningCommand)
                    r = 0
                }
                // Nothing is sent unless all checks passed; in that case the warnings already
                // shown are the only feedback.
                if (r != 0) {
                    val promptId = activity.promptTemplate.prompt_id
                    // A prompt with no id is a new one, and saving it goes through a rewarded ad
                    // first. An existing prompt is sent straight away on a path that includes
                    // selectedCategory.id (the chosen category).
                    if (promptId == null || promptId.length == 0) {
                        // The new-prompt path gets the rewarded-ad helper from the DI component
                        // and leaves the save to AddPromptCallback, which receives the activity
                        // and the binding. RemoteAdConfig.isShowAdds() supplies the second
                        // argument of showRewardedAd.
                        val shortStr = activity.getDiComponent().rewardAds.value
                        val isShowAdds = RemoteAdConfig.isShowAdds()
                        val r2 = AddPromptCallback(activity, bar)
                        shortStr.showRewardedAd(activity, isShowAdds, r2)
                    } else {
                        val repository2 = activity.getViewModel() as ChatRepository
                        val id = activity.selectedCategory.id
                        val promptId2 = activity.promptTemplate.prompt_id
                        val code2 = activity.selectedIcon.code
                        val string2 = PrefsUtils.getString(bar.promptNameInput)
                        val string3 = PrefsUtils.getString(bar.promptDescriptionInput)
                        val string4 = PrefsUtils.getString(bar.promptCommandInput)
                        // is_from_app and liked are copied from the stored template into the
                        // request, so an edit sends those two values back unchanged.
                        val is_from_app = activity.promptTemplate.is_from_app
                        val liked = activity.promptTemplate.liked
                        // loadingPromptEdit is posted true before the job is launched, so progress
                        // shows while the request runs.
                        repository2.loadingPromptEdit.postValue(true)
                        val reqCreatPrompt = ReqCreatPrompt(
                            promptId2,
                            code2,
                            string2,
                            string3,
                            prompt_commands_description = string4,
                            is_from_app = is_from_app,
                            liked = liked
                        )
                        val config = AppConfigHolder.config
                        // The category id sits between the category path and the /prompt suffix;
                        // for id 7 the path ends in category/7/prompt.
                        val string6 = HashUtils.concat(
                            "https://app.example/aieverywhere/api/v1/category/",
                            id,
                            "/prompt"
                        )
                        // PutEditPromptJob gets the repository, the built path and the request,
                        // and runs on the repository's scope without this branch waiting for it.
                        repository2.scope.launch {
                            PutEditPromptJob(
                                repository2,
                                string6,
                                reqCreatPrompt
                            )()
                        }
                    }
                }
            }

            3 -> {
                return Ao.a(owner as View, argument as com.inmobi.media.zo)
            }

            // Each invoke builds a new BillingClient and returns it; this branch does not start
            // its connection.
            4 -> {
                val activity = owner as Context
                val pSHelper2 =
                    argument as BillingHelper2
                // The client takes the helper's purchases-updated listener and allows pending
                // purchases for one-time products.
                return BillingClient.newBuilder(activity).setListener(pSHelper2.resultCallback)
                    .enablePendingPurchases(
                        PendingPurchasesParams.newBuilder().enableOneTimeProducts()
                            .build()
                    ).build()
            }

            // When the user still has chats left (count above zero), an interstitial is shown and
            // AdClosedAction kind 6 on this sheet runs when it closes; the accept callback is not
            // passed to that path. With no chats left, a rewarded ad is offered instead.
            5 -> {
                val bottomsheetViewRewardAds =
                    owner as BottomsheetViewRewardAds
                val acceptCallback2 =
                    argument as AcceptCallback
                if (bottomsheetViewRewardAds.getDiComponent().prefs().getChatCount() > 0) {
                    val adManager2 =
                        bottomsheetViewRewardAds.getDiComponent().adManager()
                    val requireActivity = bottomsheetViewRewardAds.requireActivity()
                    val showInterGoToChat = RemoteAdConfig.getShowInterGoToChat()
                    adManager2.showInterstitial(
                        requireActivity,
                        showInterGoToChat,
                        AdClosedAction(
                            bottomsheetViewRewardAds,
                            6
                        )
                    )
                } else {
                    val shortStr2 =
                        bottomsheetViewRewardAds.getDiComponent().rewardAds.value
                    val requireActivity2 = bottomsheetViewRewardAds.requireActivity()
                    // The sheet shows its loading dialog while the ad loads. A watched ad runs the
                    // accept callback; whatever the outcome, the sheet then closes.
                    val r4 = object : AdListener2 {
                        override fun onAdFailed() = bottomsheetViewRewardAds.dismissAllowingStateLoss()
                        override fun hideLoading() = bottomsheetViewRewardAds.hideLoading()
                        override fun showLoading() = bottomsheetViewRewardAds.showLoading()
                        override fun onAdClosed() = bottomsheetViewRewardAds.dismissAllowingStateLoss()
                        override fun onAdImpression() {}
                        override fun onRewardedVideoCompleted() {
                            acceptCallback2.invoke()
                            bottomsheetViewRewardAds.dismissAllowingStateLoss()
                        }
                    }
                    // This call passes true as the second argument, where branch 2 passes
                    // RemoteAdConfig.isShowAdds().
                    shortStr2.showRewardedAd(requireActivity2, true, r4)
                }
            }

            // Sends the text typed in the chat box; empty text only shows cannot_be_left_blank.
            // Otherwise the steps run in order: an occasional hint to enable quick actions, a
            // block for free users with no chats left, the typing-guide path for web-link chats
            // and other guided templates, and last the normal send, which splits into document,
            // PDF and plain chat modes. The input is cleared on the valid-URL, guided, document,
            // PDF and plain send paths.
            6 -> {
                val adapter = owner as ActivityChatBinding
                val activity = argument as ChatActivity
                val gridConfig2 = adapter.edtMessage
                val fade = adapter.scrollView
                gridConfig2.setError(null)
                // The text sits in a Ref.ObjectRef because ChatRunnable and ChatActivityHandler
                // receive the same holder. The normal path below may also replace it with the
                // template command prepended before sending.
                val ref = Ref.ObjectRef<String>()
                val input = PrefsUtils.getString(gridConfig2)
                ref.element = input
                if (input.length > 0) {
                    AnalyticsLogger.log("adr_click_send_chat")
                    val model = activity.viewModel
                    val handler = activity.handler
                    val adapter2 = activity.messages
                    val layoutManager = activity.layoutManagerTypingGuide
                    val pDFHost2 = activity.messageList
                    // Every 20 chats, suggest turning on the quick action once more
                    if (model.dataManager().prefs().sharedPreferences.getInt("key_count_use_chat_in_app", 0) % 20 == 2) {
                        // The count check above fires when the stored chat count is 2, 22, 42 and
                        // so on. The dialog is still skipped when Ctx.isShowing(activity) is true
                        // or when quick action is already turned on.
                        if (!Ctx.isShowing(activity) && !activity.getDiComponent().prefs()
                                .sharedPreferences.getBoolean("key_is_turn_on_quick_action", false)
                        ) {
                            val tone3 = ChatClickHandler(activity, 11)
                            val menuAction2 = DismissAction(9)
                            val dialogInstructQuickAction =
                                DialogInstructQuickAction()
                            dialogInstructQuickAction.actionListener = tone3
                            dialogInstructQuickAction.onDismissAction = menuAction2
                            dialogInstructQuickAction.show(
                                activity.supportFragmentManager,
                                dialogInstructQuickAction.tag
                            )
                        }
                    }
                    // Free users with no chats left do not send, and isLoading is never set on
                    // this path. They get the quick action directly if they used it before, or the
                    // feature dialog otherwise.
                    if (activity.getDiComponent().prefs()
                            .getChatCount() <= 0 && !activity.getDiComponent().prefs().isPremium()
                    ) {
                        if (activity.getDiComponent().prefs().sharedPreferences
                                .getBoolean("key_is_used_quick_action", false)
                        ) {
                            activity.showQuickAction()
                        } else {
                            val findFragmentByTag2 =
                                activity.supportFragmentManager
                                    .findFragmentByTag("DialogQuickActionFeature")
                            // The tag lookup keeps a second DialogQuickActionFeature from being
                            // added while one is already attached.
                            if (findFragmentByTag2 == null || !findFragmentByTag2.isAdded) {
                                val bq = ChatActionHandler(activity, 0)
                                val dialogQuickActionFeature =
                                    DialogQuickActionFeature()
                                dialogQuickActionFeature.onAccept = bq
                                dialogQuickActionFeature.show(
                                    activity.supportFragmentManager,
                                    "DialogQuickActionFeature"
                                )
                            }
                        }
                    } else {
                        // From here on a send is attempted, so loading is posted first. The
                        // invalid-URL and non-premium exits below set it back to false.
                        activity.getRepository().isLoading.postValue(true)
                        val typingGuide = activity.templatesPrompt.prompt_typing_guide
                        // The guided path runs while typingIndex has not passed the guide's size
                        // and the guide is non-empty. Turning isTypingGuide off here means the
                        // command-description prefix in the normal path below will not be applied
                        // to later messages.
                        if (activity.typingIndex <= activity.templatesPrompt.prompt_typing_guide.size && typingGuide != null && !typingGuide.isEmpty()) {
                            activity.isTypingGuide = false
                            if (activity.specialType == "chat_with_web") {
                                // In URL mode the message is shown in the typing-guide list at
                                // once, and ChatRunnable kind 2 follows 2000 ms later with the
                                // shared text holder. The input is not cleared in this branch.
                                if (activity.isUrlMode) {
                                    val repository = ref.element
                                    val currentTimeMillis = System.currentTimeMillis()
                                    pDFHost2.add(
                                        ResMessageNew.Message(
                                            repository,
                                            "0",
                                            "user",
                                            content = repository,
                                            timestamp = currentTimeMillis
                                        )
                                    )
                                    activity.adapterMessageTypingGuide.submitData(pDFHost2)
                                    layoutManager.smoothScrollToPosition(
                                        (activity.getBinding() as ActivityChatBinding).rcvTypingGuide,
                                        null,
                                        pDFHost2.size
                                    )
                                    // Both the outer scroll view and the activity's message list
                                    // are scrolled to the bottom, so the new message is in view.
                                    fade.fullScroll(View.FOCUS_DOWN)
                                    activity.scrollToBottom()
                                    handler.postDelayed(
                                        ChatRunnable(
                                            adapter,
                                            activity,
                                            ref,
                                            2
                                        ), 2000L
                                    )
                                } else {
                                    val repository2 = ref.element
                                    // Only text that parses to an http or https URI with a host
                                    // passes, and the scheme is compared without regard to case.
                                    // Plain words have no scheme and fail, an ftp scheme fails,
                                    // and a parse exception counts as a failure.
                                    val bl: Boolean = try {
                                        val uri = Uri.parse(repository2)
                                        val scheme = uri.scheme
                                        scheme != null && (scheme.equals("http", true) ||
                                                scheme.equals("https", true)) && uri.host != null
                                    } catch (e: Exception) {
                                        false
                                    }
                                    if (bl) {
                                        val repository3 = ref.element
                                        val currentTimeMillis2 = System.currentTimeMillis()
                                        pDFHost2.add(
                                            ResMessageNew.Message(
                                                repository3,
                                                "0",
                                                "user",
                                                content = repository3,
                                                timestamp = currentTimeMillis2
                                            )
                                        )
                                        activity.adapterMessageTypingGuide.submitData(pDFHost2)
                                        layoutManager.smoothScrollToPosition(
                                            (activity.getBinding() as ActivityChatBinding).rcvTypingGuide,
                                            null,
                                            pDFHost2.size
                                        )
                                        fade.fullScroll(View.FOCUS_DOWN)
                                        activity.scrollToBottom()
                                        val conversationId3 = activity.conversationId
                                        // An existing conversation id sends the link with
                                        // submitWebUrl. With no id, createConversation is called
                                        // with an empty first argument and the link.
                                        // ChatActivityHandler kinds 1 and 0 receive the shared
                                        // text holder and the binding.
                                        if (conversationId3 != null && conversationId3.length != 0) {
                                            (activity.getViewModel() as ChatRepository).submitWebUrl(
                                                activity.conversationId,
                                                ref.element,
                                                ChatActivityHandler(activity, ref, adapter, 1)
                                            )
                                        } else {
                                            (activity.getViewModel() as ChatRepository).createConversation(
                                                "",
                                                ref.element,
                                                ChatActivityHandler(activity, ref, adapter, 0)
                                            )
                                        }
                                        gridConfig2.setText("")
                                        return Unit
                                    }
                                    // Text that is not a web link turns loading off again and
                                    // stays in the box with an error, so the user can correct it.
                                    activity.getRepository().isLoading.postValue(false)
                                    gridConfig2.setError(activity.getString(R.string.need_to_upload_to_a_website))
                                }
                            } else {
                                // Other guided templates show the message in the typing-guide list
                                // and post DelayedRunnable4 kind 17 after 1500 ms. The box is then
                                // cleared and keeps focus.
                                val repository4 = ref.element
                                val currentTimeMillis3 = System.currentTimeMillis()
                                pDFHost2.add(
                                    ResMessageNew.Message(
                                        repository4,
                                        "0",
                                        "user",
                                        content = repository4,
                                        timestamp = currentTimeMillis3
                                    )
                                )
                                activity.adapterMessageTypingGuide.submitData(pDFHost2)
                                layoutManager.smoothScrollToPosition(
                                    (activity.getBinding() as ActivityChatBinding).rcvTypingGuide,
                                    null,
                                    pDFHost2.size
                                )
                                fade.fullScroll(View.FOCUS_DOWN)
                                activity.scrollToBottom()
                                handler.postDelayed(
                                    DelayedRunnable4(
                                        activity,
                                        17
                                    ), 1500L
                                )
                                gridConfig2.setText("")
                                gridConfig2.requestFocus()
                            }
                        } else {
                            // This is the normal send: the main message list is shown and the
                            // typing-guide list hidden before the message goes out.
                            AdViewUtils.visible(adapter.rcvChatMessage)
                            AdViewUtils.gone(adapter.rcvTypingGuide)
                            var content: Boolean
                            // While the typing guide is still active, the template's command
                            // description is put in front of the text once. Example: the
                            // description "Summarize: " and the text "my notes" send "Summarize:
                            // my notes". isTypingGuide then turns false, so the next message goes
                            // as typed.
                            if (activity.templatesPrompt.prompt_commands_description.length > 0 && activity.isTypingGuide) {
                                content = false
                                activity.isTypingGuide = false
                                ref.element = activity.templatesPrompt.prompt_commands_description + ref.element
                            } else {
                                content = false
                            }
                            // Document chats need premium. The image at documentUri is turned into
                            // a bitmap and then into base64, and passed to sendMessage as its
                            // second argument; when conversion yields null, an empty string is
                            // passed. content turns true when any earlier message has type PDF or
                            // URL, stopping at the first match, and goes to sendMessage as its
                            // fourth argument.
                            if (activity.isChatWithDocument) {
                                if (activity.getDiComponent().prefs().isPremium()) {
                                    val name = FileUtils.bitmapToBase64(FileUtils.uriToBitmap(activity, activity.documentUri))
                                    if (!adapter2.isEmpty()) {
                                        for (item in adapter2) {
                                            val message = item as ResMessageNew.Message
                                            if (message.type == "PDF" || message.type == "URL") {
                                                content = true
                                                break
                                            }
                                        }
                                    }
                                    activity.getRepository().sendMessage(
                                        ref.element,
                                        name ?: "",
                                        activity.chatMode,
                                        content,
                                        activity.isNewChat
                                    )
                                    (activity.getViewModel() as ChatRepository).fileType.postValue(MessageType.NONE)
                                    gridConfig2.setText("")
                                    gridConfig2.requestFocus()
                                } else {
                                    // Non-premium users are sent to the premium screen with a
                                    // toast. Loading is switched off and the text stays in the
                                    // box.
                                    activity.getRepository().isLoading.postValue(false)
                                    AdViewUtils.startActivity(activity, PremiumActivity::class.java, NoOpFunction(10))
                                    val string2 = activity.getString(R.string.to_use_this_function_please_become_a_premium_member)
                                    Toast.makeText(activity, string2, 1).show()
                                }
                            } else if (activity.isPdfMode) {
                                // PDF mode also needs premium. Before sending, a user message of
                                // type PDF is added to the group chat. Its id is the current time
                                // in milliseconds and its name is the file's display name, or "pdf
                                // file" when none is found. sendMessage then gets true as its
                                // fourth argument.
                                if (activity.getDiComponent().prefs().isPremium()) {
                                    if (!adapter2.isEmpty()) {
                                        for (item in adapter2) {
                                            val message = item as ResMessageNew.Message
                                            if (message.type == "PDF" || message.type == "URL") {
                                                content = true
                                                break
                                            }
                                        }
                                    }
                                    val repository5 = activity.getRepository()
                                    val string5 = System.currentTimeMillis().toString()
                                    val conversationId = activity.conversationId
                                    val displayName = activity.getDisplayName(activity.pdfUri)
                                    val fileName = displayName ?: "pdf file"
                                    val currentTimeMillis4 = System.currentTimeMillis()
                                    repository5.addGroupChatMessage(
                                        ResMessageNew.Message(
                                            string5, conversationId,
                                            "user", "PDF", fileName, currentTimeMillis4, ""
                                        )
                                    )
                                    activity.getRepository().sendMessage(
                                        ref.element,
                                        "",
                                        activity.chatMode,
                                        true,
                                        activity.isNewChat
                                    )
                                    (activity.getViewModel() as ChatRepository).fileType.postValue(MessageType.NONE)
                                    gridConfig2.setText("")
                                    gridConfig2.requestFocus()
                                } else {
                                    activity.getRepository().isLoading.postValue(false)
                                    AdViewUtils.startActivity(activity, PremiumActivity::class.java, NoOpFunction(11))
                                    val string3 = activity.getString(R.string.to_use_this_function_please_become_a_premium_member)
                                    Toast.makeText(activity, string3, 1).show()
                                }
                            } else {
                                // Plain chat passes chatMode as promptId and content as isReAsk,
                                // where content is true when any earlier message is a PDF or URL.
                                // Example: a history holding one URL message sends isReAsk true.
                                if (!adapter2.isEmpty()) {
                                    for (item in adapter2) {
                                        val message = item as ResMessageNew.Message
                                        if (message.type == "PDF" || message.type == "URL") {
                                            content = true
                                            break
                                        }
                                    }
                                }
                                activity.getRepository().sendMessage(
                                    ref.element,
                                    promptId = activity.chatMode,
                                    isReAsk = content
                                )
                                (activity.getViewModel() as ChatRepository).fileType.postValue(MessageType.NONE)
                                gridConfig2.setText("")
                                gridConfig2.requestFocus()
                            }
                        }
                    }
                } else {
                    gridConfig2.setError(activity.getString(R.string.cannot_be_left_blank))
                }
            }

            // Changes the password. The fields are checked in the order old, new, confirm, and the
            // first failure sets an error on that field's layout and stops. Each field needs text
            // whose trimmed length is at least 6, and the confirmation must equal the new password
            // after trimming. Example: old "secret1" and new "abc" show the 6-character error on
            // the new field and send nothing.
            7 -> {
                val g0Gv = owner as DialogChangePassword
                val f0Gv = argument as DialogChangePasswordBinding
                // Focus is cleared and the keyboard hidden before any check, so both happen even
                // when validation fails.
                g0Gv.clearFocusRecursively(f0Gv.linearLayout5)
                ViewUtils2.hideKeyboard(f0Gv.root)
                val string8 = f0Gv.oldPasswordInput.text.toString().trim()
                val string9 = f0Gv.newPasswordInput.text.toString().trim()
                val cPViewBinding =
                    g0Gv.binding as DialogChangePasswordBinding
                val layout1 = cPViewBinding.oldPasswordLayout
                val confirmInput = cPViewBinding.confirmPasswordInput
                val newInput = cPViewBinding.newPasswordInput
                // All three layouts lose their old errors first, so at most one error is visible
                // after a tap.
                layout1.setError(null)
                val layout = cPViewBinding.newPasswordLayout
                layout.setError(null)
                val layout2 = cPViewBinding.confirmPasswordLayout
                layout2.setError(null)
                val oldInput = cPViewBinding.oldPasswordInput
                val charSequence6 = oldInput.text
                if (charSequence6 != null && charSequence6.length != 0) {
                    if (oldInput.text.toString().trim().length >= 6) {
                        val obj7 = oldInput.text.toString().trim()
                        if (obj7.length >= 6) {
                            val charSequence9 = newInput.text
                            if (charSequence9 != null && charSequence9.length != 0) {
                                if (newInput.text.toString().trim().length >= 6) {
                                    val obj9 = newInput.text.toString().trim()
                                    if (obj9.length >= 6) {
                                        val charSequence12 = confirmInput.text
                                        if (charSequence12 != null && charSequence12.length != 0) {
                                            if (confirmInput.text.toString().trim().length >= 6) {
                                                if (confirmInput.text.toString().trim() ==
                                                    newInput.text.toString().trim()
                                                ) {
                                                    // On success isLoading is posted true, and
                                                    // TaskSuspendLambda kind 4 runs on the view model's
                                                    // scope with a ReqUpdatePassword of the trimmed old
                                                    // and new passwords.
                                                    val lifecycle = g0Gv.viewModelLazy.value as ChatRepository
                                                    lifecycle.isLoading.postValue(true)
                                                    val updatePassword =
                                                        ReqUpdatePassword(string8, string9)
                                                    val config = AppConfigHolder.config
                                                    CoroutineLauncher.launch(
                                                        lifecycle.scope,
                                                        null,
                                                        TaskSuspendLambda(
                                                            lifecycle,
                                                            updatePassword,
                                                            null, 4
                                                        ), 3
                                                    )
                                                } else {
                                                    layout2.setError(g0Gv.getString(R.string.passwords_do_not_match))
                                                }
                                            } else {
                                                layout2.setError(g0Gv.getString(R.string.password_required_6_character))
                                            }
                                        } else {
                                            layout2.setError(g0Gv.getString(R.string.password_required_not_empty))
                                        }
                                    } else {
                                        layout.setError(g0Gv.getString(R.string.enter_a_valid_password))
                                    }
                                } else {
                                    layout.setError(g0Gv.getString(R.string.password_required_6_character))
                                }
                            } else {
                                layout.setError(g0Gv.getString(R.string.password_required_not_empty))
                            }
                        } else {
                            layout1.setError(g0Gv.getString(R.string.enter_a_valid_password))
                        }
                    } else {
                        layout1.setError(g0Gv.getString(R.string.password_required_6_character))
                    }
                } else {
                    layout1.setError(g0Gv.getString(R.string.password_required_not_empty))
                }
            }

            // Edits one profile value. Empty input and input equal to dataRoot each get their own
            // error, and the dialog stays open. For the EMAIL type the value must also match
            // Patterns.EMAIL_ADDRESS. After that, for every type, the value goes to updateFullName
            // on onClickDialog, the keyboard is hidden and the dialog is dismissed.
            8 -> {
                val dialogChangeProfileBinding =
                    owner as DialogChangeProfileBinding
                val dialogChangeProfile =
                    argument as DialogChangeProfile
                dialogChangeProfileBinding.inputField.setError(null)
                val inputField2 = dialogChangeProfileBinding.inputField
                val string3 = PrefsUtils.getString(inputField2)
                if (string3 == null || string3.length == 0) {
                    inputField2.setError(dialogChangeProfile.getString(R.string.please_enter_complete_information))
                } else {
                    val dataRoot = dialogChangeProfile.dataRoot
                    val viewModel = dialogChangeProfile.onClickDialog
                    if (string3 == dataRoot) {
                        inputField2.setError(dialogChangeProfile.getString(R.string.information_cannot_be_changed))
                    } else {
                        if (dialogChangeProfile.typeChange == ProfileChangeType.EMAIL) {
                            if (Patterns.EMAIL_ADDRESS.matcher(string3).matches()) {
                                viewModel.updateFullName(string3)
                            } else {
                                inputField2.setError(dialogChangeProfile.getString(R.string.enter_a_valid_email))
                                // An invalid email returns early, so the dialog stays open with
                                // the error and nothing is passed on.
                                return Unit
                            }
                        } else {
                            viewModel.updateFullName(string3)
                        }
                        AdViewUtils.hideKeyboard(dialogChangeProfile.requireActivity())
                        inputField2.clearFocus()
                        dialogChangeProfile.dismiss()
                    }
                }
            }

            // Renames a conversation. The name is taken as typed, with no trimming or empty check,
            // and paired with the conversation id from oldName. renameConversation then runs on
            // the repository's scope after renameLoadingFlag is posted true.
            9 -> {
                val model2 = owner as DialogEditNameConversation
                val editNameBinding = argument as DialogEditNameConversationBinding
                val chatRepository2 = model2.viewModelLazy.value as ChatRepository
                val conversationId = model2.oldName.conversationId
                val messageId = editNameBinding.nameInput.text.toString()
                chatRepository2.renameLoadingFlag.postValue(true)
                val reqUpdateNameConver = ReqUpdateNameConver(conversationId, messageId)
                val config5 = AppConfigHolder.config
                chatRepository2.scope.launch {
                    renameConversation(
                        chatRepository2,
                        reqUpdateNameConver
                    )
                }
            }

            10 -> {
                val h0Sh = owner as DialogInstructChatSpecialBinding
                val g0Sh = argument as DialogInstructChatSpecial
                h0Sh.tvInstruct.dismiss()
                val mainLooper = Looper.getMainLooper()
                // After the instruction text is dismissed, the follow-up (PairedDispatchRunnable
                // kind 26) runs 1000 ms later on the main looper, no matter which thread ran this
                // branch.
                Handler(mainLooper).postDelayed(PairedDispatchRunnable(26, g0Sh, h0Sh), 1000L)
            }

            11 -> {
                val bar = owner as SpeechBinding
                val rhuCHistry = argument as DialogShowRmsSpeech
                val recordingView2 = bar.viewSpeech
                // The recording view is reset to zero level and rotation 0 before the dialog
                // closes, so no stale level is shown if it opens again.
                recordingView2.speechRms = 0.0f
                recordingView2.rotationAngle = 0
                rhuCHistry.dismiss()
            }

            // Opens DialogChangeProfile with the trimmed name now in the field. TaggedHolder kind
            // 5 carries the binding and the activity as the dialog's second constructor argument.
            12 -> {
                val toneAction = owner as EditProfileBinding
                val func2 = argument as EditProfileActivity
                val str = toneAction.nameInput.text.toString().trim()
                val fullName = ProfileChangeType.FULL_NAME
                val d = TaggedHolder(5, toneAction, func2)
                val dialogChangeProfile2 = DialogChangeProfile(str, d)
                dialogChangeProfile2.show(func2.supportFragmentManager, dialogChangeProfile2.tag)
            }

            // Returns a new MenuItemAdapter for the floating menu. Whatever item is tapped, the
            // click runs ListenerAction kind 9 on the menu view, and the item itself is ignored.
            13 -> {
                val channel3 = owner as Context
                val rhuChistry = argument as FloatingMenuView
                val callback2 = rhuChistry.gridConfig
                val listenerAction = ListenerAction(rhuChistry, 9)
                return MenuItemAdapter(channel3, callback2) { listenerAction() }
            }

            // Passes only the item's name to the owner function, so that function never sees the
            // rest of the item.
            14 -> {
                val gIl5 = owner as (Any?) -> Any?
                val exp = argument as ItemExpand
                gIl5.invoke(exp.name)
            }

            // Removes from the navigation stack every entry it held when the loop began. The for
            // loop walks the value read once at the start, so assigning a new value to stack
            // inside the loop does not change what is walked. Each pass writes back the current
            // stack minus that entry.
            15 -> {
                val channel = owner as NavStackHolder
                val rhuChi = argument as Fragment
                for (nextfold12 in channel.stack.value) {
                    // The message is built and logged only when FragmentManager verbose logging is
                    // on.
                    if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                        Log.v(
                            "FragmentNavigator", "Marking transition complete for entry " + nextfold12 + " due to fragment " + rhuChi + " viewmodel being cleared"
                        )
                    }
                    channel.stack.value = channel.stack.value - nextfold12
                }
            }

            // Starts BranchingSuspendLambda kind 10 with the list on the captured scope and
            // returns without waiting for it.
            16 -> {
                val objectChange = owner as CoroutineScope
                val bar2 = argument as List<*>
                CoroutineLauncher.launch(
                    objectChange, null,
                    BranchingSuspendLambda(bar2, null, 10), 3
                )
            }

            // Branches 17 and 25 start the chat activity through the owner's launcherChatActivity
            // with the captured intent.
            17 -> {
                val hyundai2 = owner as HistoryGroupChatFragment
                val ps = argument as Intent
                hyundai2.launcherChatActivity.launch(ps)
            }

            // Hands a newly opened stream to the connection's listener. If the listener throws
            // IOException, the failure is logged with the connection name and the stream is closed
            // with PROTOCOL_ERROR. An IOException from that close is dropped, so it cannot escape
            // this task.
            18 -> {
                val mzdConnection = owner as Http2Connection
                val hyundai = argument as Http2Stream
                try {
                    mzdConnection.listener.onStream(hyundai)
                } catch (e: IOException) {
                    Platform.get().log("Http2Connection.Listener failure for " + mzdConnection.connectionName, 4, e)
                    try {
                        hyundai.close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (iOException: IOException) {
                    }
                }
            }

            // Applies new peer settings. The connection is found through the reader's this$0 field
            // by reflection. Locks are taken writer first, then connection. Under both locks the
            // stored and new settings are merged, the window change is worked out, the current
            // streams are snapshotted, peerSettings is replaced, and a branch 20 dispatcher is
            // queued for the listener. The ack is written after the connection lock is released
            // but still under the writer lock, and stream windows grow only after both locks are
            // released.
            19 -> {
                val readerRunnable = owner as Http2Connection.ReaderRunnable
                val settings2 = argument as Settings
                val ref = Ref.ObjectRef<Settings>()
                val connection = readerRunnable.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(readerRunnable) as Http2Connection
                var streams: Array<Http2Stream>? = null
                var initialWindowSize = 0L
                // Merge the new peer settings and grow every open stream's write window by the change
                synchronized(connection.writer) {
                    synchronized(connection) {
                        val settings = connection.peerSettings
                        val settings3 = Settings()
                        // The stored settings go in first and the new ones second, so any value
                        // the peer just sent overrides the stored one.
                        settings3.merge(settings)
                        settings3.merge(settings2)
                        ref.element = settings3
                        // This is the change in initialWindowSize between the stored and the merged settings. If
                        // it goes from 65535 to 131070, then 65535 is later added to each open
                        // stream's writeBytesMaximum. If it drops to 32767, then -32768 is added instead.
                        initialWindowSize = settings3.initialWindowSize.toLong() - settings.initialWindowSize
                        if (initialWindowSize != 0L && !connection.streams.isEmpty()) {
                            // The stream snapshot is taken only when the window actually changed
                            // and streams exist; otherwise the loop below has nothing to walk.
                            streams = connection.streams.values.toTypedArray()
                        }
                        // peerSettings is replaced before the listener task is queued, and that
                        // task reads the same Ref holder, so the listener gets the merged
                        // settings.
                        connection.peerSettings = ref.element
                        (Http2Connection::class.java.getDeclaredField("settingsListenerQueue").apply { isAccessible = true }.get(connection) as TaskQueue).execute(
                            connection.connectionName + " onSettings",
                            block = LambdaDispatcher(20, connection, ref)::invoke
                        )
                    }
                    try {
                        // If writing the ack fails, the whole connection is closed with
                        // PROTOCOL_ERROR as both codes.
                        connection.writer.applyAndAckSettings(ref.element)
                    } catch (iOException3: IOException) {
                        val errorCode = ErrorCode.PROTOCOL_ERROR
                        connection.close(errorCode, errorCode, iOException3)
                    }
                }
                val i3 = streams
                if (i3 != null) {
                    // Each stream is adjusted under its own monitor, outside the writer and
                    // connection locks, using the delta worked out above.
                    for (rhawaii in i3) {
                        synchronized(rhawaii) {
                            rhawaii.writeBytesMaximum += initialWindowSize
                            // Waiters are woken only when the delta grows writeBytesMaximum. A zero or negative
                            // change leaves blocked threads waiting.
                            if (initialWindowSize > 0L) {
                                (rhawaii as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
            }

            // Passes the merged settings held in the shared Ref to the connection listener. Branch
            // 19 queues this on the connection's settings listener queue.
            20 -> {
                val connection2 = owner as Http2Connection
                val mzdNotificationClient = argument as Ref.ObjectRef<Settings>
                connection2.listener.onSettings(connection2, mzdNotificationClient.element)
            }

            21 -> {
                val inMobiBanner = owner as InMobiBanner
                val bytes = argument as ByteArray
                return InMobiBanner.a(inMobiBanner, bytes)
            }

            // Returns the alias map built by collectSuggestedNames, which may throw
            // SerializationException on a shared name.
            22 -> return collectSuggestedNames()
            // A default language is saved and the screen reloaded at once; otherwise a hint is
            // shown on the language list.
            23 -> {
                val languageActivity = owner as LanguageActivity
                val languageBinding = argument as LanguageBinding
                if (languageActivity.isDefaultLanguage) {
                    languageActivity.saveLanguageAndReload()
                } else {
                    val languageList = languageBinding.rcvLanguage
                    languageActivity.showSelectLanguageHint(languageList)
                }
            }

            24 -> return submitBasicLogin()
            25 -> {
                val channel0 = owner as MainActivity
                val ps5 = argument as Intent
                channel0.launcherChatActivity.launch(ps5)
            }

            26 -> return updateMenuSide()
            // Unlike branch 13, the tapped item matters here because its key is passed on. A null
            // menuPresenter means the tap does nothing.
            27 -> {
                val channel2 = owner as Context
                val au = argument as FloatingMenuView
                val gridConfig = au.gridConfig
                // A picked item's key goes to the menu's presenter (the bar's FloatingDragListener kind 1).
                return MenuItemAdapter(channel2, gridConfig) { au.menuPresenter?.invoke(au, it.key) }
            }

            28 -> return notifySelected()
            else -> {
                // The function's own return value is dropped; invoke returns Unit below.
                val closePdf = owner as (ResCategory.Templates) -> Any?
                closePdf.invoke(argument as ResCategory.Templates)
            }
        }
        return Unit
    }

}
