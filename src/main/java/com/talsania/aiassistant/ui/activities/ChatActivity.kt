/*
 * Runs the chat screen: it sets up speech input, the message and typing-guide lists and the input
 * listeners, then reads the launching Intent to choose one path. The paths are reopening a saved
 * conversation, starting a template-guided chat, a special chat (PDF, web page or image), taking a
 * PDF opened from another app, or prefilling text selected elsewhere. Most click, result and
 * observer logic sits in numbered handler objects that get this activity and read or write its
 * public fields, so those fields are shared state. The app-wide chatSession holds the conversation
 * id, loading flag and current message, and is cleared for a fresh chat and again in onDestroy.
 */
package com.talsania.aiassistant.ui.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.speech.SpeechRecognizer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.BaseActivity
import com.talsania.aiassistant.datas.models.ResCategory
import com.talsania.aiassistant.datas.models.ResChatSetting
import com.talsania.aiassistant.datas.models.ResMessageNew
import com.talsania.aiassistant.ui.dialogs.DialogChatSetting
import com.talsania.aiassistant.ui.dialogs.DialogInstructChatSpecial
import com.talsania.aiassistant.ui.dialogs.DialogShowRmsSpeech
import com.bumptech.glide.Glide
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.gson.Gson
import java.util.Locale
import unnamed.ActivityChatBinding
import unnamed.ActivityUtils
import unnamed.Analytics
import unnamed.BindingTextWatcher
import unnamed.BooleanPreferenceLiveData
import unnamed.ChatActivityObserver
import unnamed.ChatActivityResultHandler
import unnamed.ChatActivityRunnable
import unnamed.ChatClickHandler
import unnamed.ChatRepository
import unnamed.GroupChatViewModel
import unnamed.ChatSettingAdapter
import unnamed.LambdaDispatcher
import unnamed.LambdaObserver
import unnamed.ChatMessageAdapter
import unnamed.MessageType
import unnamed.RemoteAdConfig
import unnamed.NativeType
import unnamed.FrameAdsLoader
import unnamed.adsLoader
import unnamed.AdEventListener
import unnamed.NoOpFunction
import unnamed.BranchingSuspendLambda
import unnamed.CoroutineLauncher
import unnamed.GuideAnsweredSendTask
import unnamed.copyUriToTempFile
import unnamed.fillUserMessages
import unnamed.clearCache
import unnamed.StringPreferenceLiveData
import unnamed.UiExtensions
import unnamed.SpeechListener
import unnamed.ViewExtensions
import unnamed.ChatSettingChipClickListener
import unnamed.PdfConversationCreatedCallback
import unnamed.LoadConversationTask
import unnamed.ChatInputClickAction
import unnamed.MessageBoxClickListener
import unnamed.InstructDialogWriteListener
import unnamed.ChatMessageClickListener
import unnamed.TypingGuideClickListener

/**
 * Handler objects such as ChatClickHandler, ChatActivityObserver and LambdaDispatcher are built
 * with this instance and use its public members, so renaming or retyping a field here affects them
 * too.
 */
class ChatActivity : BaseActivity<ChatRepository, ActivityChatBinding>(ChatRepository::class) {

    /**
     * Built once in initView, with item changes routed to ChatActivityObserver case 3; as a
     * lateinit it throws if touched before initView runs.
     */
    lateinit var chatSettingDialog: DialogChatSetting

    /**
     * Assigned in initData; refreshAdapters and scrollToBottom read it, so calling them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapterMessage: ChatMessageAdapter
    var isPowerUserSaving: Boolean = false

    var isPdfPicking = false

    /**
     * Replaced by createRecognizer on every onResume and destroyed in onStop; it stays non-null
     * after destroy until the next createRecognizer call.
     */
    var speechRecognizer: SpeechRecognizer? = null
    var speechIntent: Intent? = null
    /**
     * Read once when the activity object is constructed, so a language change only reaches the
     * speech extras of a new ChatActivity instance.
     */
    val language = appComponent().prefs().getLanguage()


    lateinit var adapterMessageTypingGuide: ChatMessageAdapter
    lateinit var adapterChatSetting: ChatSettingAdapter
    /**
     * Index of the next typing-guide prompt. typeNextGuide increments it on every call, even past
     * the end, so the "all answered" step fires only on the call where it equals the guide size.
     */
    var typingIndex = DEFAULT_INDEX
    var hasImageFromService = false

    /**
     * Empty means a new chat; initData fills it from the "conversationIdIntent" extra.
     */
    var conversationId = ""

    /**
     * Backs adapterChatSetting; the same list instance is handed to submitList in initData.
     */
    val chatSettingSelected = ArrayList<ResChatSetting.ChatSetting>()
    /**
     * Messages of rcvChatMessage; its size picks the scroll target in refreshAdapters and
     * scrollToBottom.
     */
    val messages = ArrayList<ResMessageNew.Message>()
    /**
     * Backs the typing-guide adapter and is also passed to fillUserMessages to build the template
     * command.
     */
    val messageList = ArrayList<ResMessageNew.Message>()

    /**
     * Stays an empty Templates unless initData parses the "dataTemplatePrompt" extra or the
     * built-in web template.
     */
    var templatesPrompt: ResCategory.Templates = ResCategory.Templates()
    val layoutManagerMessage = LinearLayoutManager(this)
    val layoutManagerTypingGuide = LinearLayoutManager(this)
    /**
     * Empty unless set from the intent or the template; exposed to the send path as chatMode.
     */
    var promptId = ""

    /**
     * A 64×64 placeholder, so the field is never null; initData replaces it only when decoding the
     * service image succeeds.
     */
    var bitmapImage: Bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
    var isImageSelected = true
    /**
     * Uri.EMPTY stands for "no image"; isNewChat and documentUri both return this value.
     */
    var imageUri: Uri = Uri.EMPTY
    var pdfUri: Uri = Uri.EMPTY

    /**
     * Taken from the "prompt_special" extra on a fresh chat without a template; exposed as
     * chatType.
     */
    var specialType = ""

    /** Which attachment is pending (set by ChatActivityObserver case 1); at most one is true. */
    var isImageMode = false
    var isPdfMode = false
    /** The session's conversation id as last observed (ChatActivityObserver case 9). */
    var pendingContent = ""

    //region Setup
    override fun inflateBinding(inflater: LayoutInflater): ActivityChatBinding = ActivityChatBinding.inflate(inflater)

    /**
     * Runs the one-time analytics check, then builds the speech Intent, back handling, the text
     * watcher and the settings dialog.
     */
    override fun initView() {
        // The flag is written before the event is logged, so "adr_first_open_chat" is sent only
        // while the stored flag is still false.
        if (!appComponent().prefs().prefs.getBoolean("key_tracking_open_chat_first", false)) {
            val editor = appComponent().prefs().prefs.edit()
            editor.putBoolean("key_tracking_open_chat_first", true)
            editor.apply()
            Analytics.logEvent("adr_first_open_chat")
        }
        // createRecognizer first destroys any previous recognizer, so calling it here and again in
        // onResume leaves one live instance.
        createRecognizer()
        // These are the RecognizerIntent action and extra keys written as literals. MAX_RESULTS 1
        // asks for only the best match, and both language extras use the stored language.
        speechIntent = Intent("android.speech.action.RECOGNIZE_SPEECH")
        speechIntent!!.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", language)
        speechIntent!!.putExtra("android.speech.extra.LANGUAGE", language)
        speechIntent!!.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
        speechIntent!!.putExtra("android.speech.extra.MAX_RESULTS", 1)
        val availableLocales = Locale.getAvailableLocales()
        ArrayAdapter(this, android.R.layout.simple_spinner_item, availableLocales)
            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // The system back action goes through ChatClickHandler case 0, the same handler class the
        // back button uses with case 1.
        handleBackPressed(ChatClickHandler(this@ChatActivity, 0))
        with(getBinding()) {
            // Watcher case 1; setupListeners adds a second watcher (case 0) to the same field, so
            // every edit runs both.
            edtMessage.addTextChangedListener(BindingTextWatcher(this, 1))
        }
        chatSettingDialog = DialogChatSetting().apply {
            onItemChange = ChatActivityObserver(this@ChatActivity, 3)
        }
    }

    /**
     * Counts screen opens, builds the three lists, then routes on the Intent: ACTION_VIEW PDF,
     * saved conversation, template, special chat, service image, and ACTION_PROCESS_TEXT.
     */
    override fun initData() {
        val preferences = appComponent().prefs()
        // The stored count is raised by one on each call; on the first open the missing key reads
        // 0, so 1 is saved.
        val countOpen = preferences.prefs.getInt("key_count_open_chat_activity", 0) + 1
        val editor = preferences.prefs.edit()
        editor.putInt("key_count_open_chat_activity", countOpen)
        editor.apply()
        // Starts the session's loading flag at false for this screen.
        appComponent().chatSession.isLoading.setValue(false)

        with(getBinding()) {
            adapterMessage = ChatMessageAdapter(false, ChatMessageClickListener(this@ChatActivity))
            // stackFromEnd keeps a short conversation pinned to the bottom of the list, as chats
            // usually are.
            rcvChatMessage.layoutManager = layoutManagerMessage.also { it.stackFromEnd = true }
            rcvChatMessage.adapter = adapterMessage

            // The true flag marks the typing-guide variant of ChatMessageAdapter, with clicks
            // going to TypingGuideClickListener case 7.
            adapterMessageTypingGuide = ChatMessageAdapter(true, TypingGuideClickListener(this@ChatActivity, 7))
            rcvTypingGuide.layoutManager = layoutManagerTypingGuide
            rcvTypingGuide.adapter = adapterMessageTypingGuide


            adapterChatSetting = ChatSettingAdapter(false, ChatSettingChipClickListener(this, 8))
            // Selected settings lay out in one row.
            rcvChatSettingSelected.layoutManager = LinearLayoutManager(this@ChatActivity, LinearLayoutManager.HORIZONTAL, false)
            rcvChatSettingSelected.adapter = adapterChatSetting
            adapterChatSetting.submitList(chatSettingSelected)
            // With no Intent at all the screen backs out through onBackPressed.
            intent?.let { data ->
                if (Intent.ACTION_VIEW == data.action) {
                    data.data?.apply {
                        if (appComponent().prefs().isPremium()) {
                            try {
                                // pdfUri is stored before the copy, so it keeps the Uri even when
                                // copyUriToTempFile throws.
                                pdfUri = this
                                val file = this@ChatActivity.copyUriToTempFile(this)
                                // The limit is 10 × 1024 × 1000 = 10,240,000 bytes. A 9 MiB file
                                // (9,437,184 bytes) passes, while a 10 MiB file (10,485,760 bytes)
                                // gets the size toast.
                                if (file.length() < 10 * 1024 * 1000) {
                                    // fileType is observed as ChatActivityObserver case 1, so
                                    // setting PDF here runs that observer before the upload
                                    // starts.
                                    getViewModel().fileType.setValue(MessageType.PDF)
                                    // conversationId is only read from the Intent further down, so
                                    // here it still holds its value from before this call.
                                    if (conversationId.isNotEmpty()) {
                                        getViewModel().uploadPdf(
                                            conversationId, file, ChatActivityObserver(this@ChatActivity, 5)
                                        )
                                    } else {
                                        // With no conversation yet, one is created under the
                                        // file's name, and PdfConversationCreatedCallback is given
                                        // the temp file.
                                        getViewModel().createConversation("", file.name, PdfConversationCreatedCallback(
                                                this@ChatActivity, file, 1
                                            )
                                        )
                                    }
                                } else {
                                    Toast.makeText(
                                        this@ChatActivity, getString(R.string.maximum_file_size_is_10mb), Toast.LENGTH_LONG
                                    ).show()
                                }
                            } catch (e: Exception) {
                                Toast.makeText(
                                    this@ChatActivity,
                                    getString(R.string.an_error_occurred_please_try_again_later),
                                    Toast.LENGTH_LONG
                                )
                                    .show()
                                finish()
                            }
                        } else {
                            UiExtensions.openActivity(this@ChatActivity, PremiumActivity::class.java, NoOpFunction(9))
                            Toast.makeText(
                                this@ChatActivity,
                                getString(R.string.to_use_this_function_please_become_a_premium_member),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } ?: run {
                        Toast.makeText(
                            this@ChatActivity,
                            getString(R.string.an_error_occurred_please_try_again_later),
                            Toast.LENGTH_LONG
                        )
                            .show()
                        finish()
                    }
                }
            } ?: run {
                onBackPressed()
            }
            conversationId = intent?.getStringExtra("conversationIdIntent") ?: ""
            when {
                // Reopening a saved chat sets the session id, raises the view model's loading
                // flag, and starts LoadConversationTask in the view model's scope.
                conversationId.isNotEmpty() -> {
                    appComponent().chatSession.idConversation.setValue(conversationId)
                    val viewModel = getViewModel()
                    viewModel.isLoading.setValue(true)
                    // The request URL ends with the conversation id; for an id "abc" it ends in
                    // "/conversation/abc".
                    val urlRequest = "https://app.example/chat/api/v1/conversation/$conversationId"
                    viewModel.scope.launch(block = LoadConversationTask(viewModel, urlRequest, null))
                    // The extra key must be spelled exactly "promptIdConvertsation" to match the
                    // sender.
                    promptId = intent?.getStringExtra("promptIdConvertsation") ?: ""
                    if (promptId.isNotEmpty()) {
                        UiExtensions.gone(layoutCustom)
                    } else {
                        UiExtensions.visible(layoutCustom)

                    }
                    UiExtensions.visible(rcvChatMessage)
                    // invisible rather than gone keeps the guide list's layout space while the
                    // messages show.
                    UiExtensions.invisible(rcvTypingGuide)
                }

                else -> {
                    // A fresh chat clears the session the same way onDestroy does, then empties
                    // both local lists.
                    appComponent().chatSession.apply {
                        idConversation.setValue(""); currentMessage.setValue(null); reset()
                    }
                    messages.clear()
                    messageList.clear()
                    val templatePrompt =
                        intent?.getStringExtra("dataTemplatePrompt") ?: ""
                    when {
                        // A template chat hides the custom-prompt area and the file picker, and
                        // its prompt_id becomes promptId.
                        templatePrompt.isNotEmpty() -> {
                            UiExtensions.gone(layoutCustom)
                            UiExtensions.gone(layoutSelectFile)

                            templatesPrompt = Gson().fromJson(templatePrompt, object : TypeToken<ResCategory.Templates>() {})
                            promptId = templatesPrompt.prompt_id
                            // When the template has guide prompts, the guide list replaces the
                            // message list and the first prompt is typed at once.
                            if (!templatesPrompt.prompt_typing_guide.isNullOrEmpty()) {
                                UiExtensions.gone(rcvChatMessage)
                                UiExtensions.visible(rcvTypingGuide)
                                typeNextGuide()
                            } else {
                                UiExtensions.visible(rcvChatMessage)
                                UiExtensions.gone(rcvTypingGuide)
                            }
                        }

                        else -> {
                            specialType = intent?.getStringExtra("prompt_special") ?: ""
                            when (specialType) {
                                "chat_with_pdf" -> {
                                    ViewExtensions.gone(layoutCustom)
                                    DialogInstructChatSpecial(getString(R.string.please_send_me_the_pdf_file_you_want_to_analyze),
                                        InstructDialogWriteListener(this@ChatActivity, 7)
                                    ).apply { show(supportFragmentManager, tag) }
                                }

                                "chat_with_web" -> {

                                    ViewExtensions.gone(layoutCustom)
                                    ViewExtensions.gone(layoutSelectFile)
                                    // The built-in web template has two guide prompts, so the
                                    // guide-list branch below is taken.
                                    templatesPrompt = Gson().fromJson(
                                        "{\n  \"prompt_id\": \"chat_with_web\",\n  \"prompt_icon\": \"\",\n  \"prompt_name\": \"Chat with Web\",\n  \"prompt_description\": \"\",\n  \"prompt_typing_guide\": [\n    \"Please tell me the website address you want to analyze.\",\n    \"What would you like me to analyze from this website?\"\n  ],\n  \"prompt_commands_description\": \"\",\n  \"is_from_app\": false,\n  \"liked\": false,\n  \"created_by\": \"\"\n}",
                                        object : TypeToken<ResCategory.Templates>() {}
                                    )
                                    if (!templatesPrompt.prompt_typing_guide.isNullOrEmpty()) {
                                        UiExtensions.gone(rcvChatMessage)
                                        UiExtensions.visible(rcvTypingGuide)
                                    } else {
                                        UiExtensions.visible(rcvChatMessage)
                                        UiExtensions.gone(rcvTypingGuide)
                                    }
                                    // The first guide bubble is added directly from a string
                                    // resource, not through typeNextGuide, so typingIndex stays 0
                                    // and the message id is "0".
                                    messageList.add(
                                        ResMessageNew.Message(
                                            message_id = "$typingIndex",
                                            conversationId = 0.toString(),
                                            role = "typing",
                                            content = getString(R.string.please_tell_me_the_website_address_you_want_to_analyze),
                                            timestamp = System.currentTimeMillis()
                                        )
                                    )
                                    adapterMessageTypingGuide.submitData(messageList)
                                    adapterMessageTypingGuide.notifyDataSetChanged()
                                    layoutManagerTypingGuide.smoothScrollToPosition(
                                        rcvTypingGuide, null, messageList.size
                                    )
                                    scrollView.fullScroll(View.FOCUS_DOWN)
                                }

                                "chat_with_images" -> {
                                    ViewExtensions.gone(layoutCustom)
                                    DialogInstructChatSpecial(getString(R.string.please_tell_me_the_photo_you_want_to_analyze),
                                        InstructDialogWriteListener(this@ChatActivity, 8)
                                    ).apply { show(supportFragmentManager, tag) }
                                }

                                else -> {
                                    UiExtensions.visible(layoutCustom)

                                }
                            }
                        }
                    }
                    // The service-image check runs for every fresh chat, template or not.
                    hasImageFromService = intent?.getBooleanExtra("image_from_service", false) ?: false
                    if (hasImageFromService) {
                        // The image from the service is the pending image, as a picked one is:
                        // the send attaches it (isChatWithDocument) and a reset to NONE clears it.
                        isImageMode = true
                        imageUri =
                            Uri.parse(intent?.getStringExtra("data_image")) ?: Uri.EMPTY

                        // decodeStream returns null for data it cannot decode, and the elvis then
                        // keeps the current bitmap.
                        bitmapImage =
                            BitmapFactory.decodeStream(contentResolver.openInputStream(imageUri)) ?: bitmapImage
                        // Glide.with rejects a destroyed activity, so the preview is only loaded
                        // while the activity is alive.
                        if (!isDestroyed && !isFinishing) {
                            Glide.with(this@ChatActivity).load(imageUri).into(imvFileSend)

                            ViewExtensions.visible(layoutDataSpecial)
                            ViewExtensions.visible(cardViewImage)
                            ViewExtensions.gone(cardViewPDF)

                        }

                    }
                }

            }
            // Text selected in another app arrives as EXTRA_PROCESS_TEXT and is prefilled into the
            // input; the calling package is only logged.
            if (intent?.action == Intent.ACTION_PROCESS_TEXT && intent?.type == "text/plain") {
                val selectedText = intent?.getStringExtra(Intent.EXTRA_PROCESS_TEXT)
                val callingPackage = callingPackage ?: "Unknown"

                if (selectedText != null) {
                    Log.d("MainActivity", "Selected Text: $selectedText")

                    edtMessage.setText(selectedText)
                }
                Log.d("MainActivity", "Calling Package: $callingPackage")
            }
        }
        // The session's messages are collected once adapterMessage exists (observeData runs before initData).
        CoroutineLauncher.launch(lifecycleScope, null, BranchingSuspendLambda(this@ChatActivity, null, 3), 3)


    }

    /**
     * Every source is observed with this activity as lifecycle owner, and each value goes to its
     * own ChatActivityObserver case through LambdaObserver.
     */
    override fun observeData() {
        super.observeData()
        appComponent().chatSession.idConversation.observe(this@ChatActivity, LambdaObserver(ChatActivityObserver(this@ChatActivity, 9), 4))
        appComponent().prefs().askCountLiveData().observe(this@ChatActivity, LambdaObserver(ChatActivityObserver(this@ChatActivity, 10), 4))
        // Wraps the "isAppPurchased" preference, so a purchase made elsewhere reaches case 11
        // while this screen is shown.
        BooleanPreferenceLiveData(appComponent().prefs().prefs, "isAppPurchased").observe(this@ChatActivity, LambdaObserver(ChatActivityObserver(this@ChatActivity, 11), 4))
        getViewModel().countImageGenLeft.observe(this@ChatActivity, LambdaObserver(ChatActivityObserver(this@ChatActivity, 12), 4))

        // Changes to the global chat-setting preference reach case 13.
        StringPreferenceLiveData(appComponent().prefs().prefs, "chat_setting_global_key").observe(this@ChatActivity, LambdaObserver(ChatActivityObserver(this@ChatActivity, 13), 4))
        appComponent().chatSession.isLoading.observe(this@ChatActivity, LambdaObserver(ChatActivityObserver(this@ChatActivity, 14), 4))
        getViewModel().answerInstruct.observe(this@ChatActivity, LambdaObserver(ChatActivityObserver(this@ChatActivity, 0), 4))
        getViewModel().fileType.observe(this@ChatActivity, LambdaObserver(ChatActivityObserver(this@ChatActivity, 1), 4))
        getViewModel().messageDetail.observe(this@ChatActivity, LambdaObserver(ChatActivityObserver(this@ChatActivity, 2), 4))

    }

    /**
     * Loads the chat banner from remote config into layoutAds as a BANNER native type.
     */
    override fun showAds() {
        FrameAdsLoader.loadAdsToFrameWithDefaults(
            getDiComponent().adsLoader, RemoteAdConfig.getBannerChat(), this@ChatActivity, getBinding().layoutAds, NativeType.BANNER,
            AdEventListener(13)
        )
    }


    /**
     * onStop destroyed the recognizer, so onResume builds a new one every time the screen comes
     * back.
     */
    override fun onResume() {
        super.onResume()
        ActivityUtils.setStatusBarColor(this@ChatActivity, ContextCompat.getColor(this@ChatActivity, R.color.white))
        createRecognizer()

        // The sale animation is shown only to power users without premium
        if (appComponent().prefs().prefs.getBoolean("key_is_power_user", false) && !appComponent().prefs().isPremium()) {
            UiExtensions.visible(getBinding().aniSaleDialog)

        } else {
            UiExtensions.invisible(getBinding().aniSaleDialog)
        }
    }

    /**
     * A recognizer is created even when recognition is unavailable, but the listener is only
     * attached when it is available; otherwise a toast shows. Exceptions are printed and
     * swallowed.
     */
    fun createRecognizer(): Unit {
        try {
            speechRecognizer?.destroy()
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this)
            if (SpeechRecognizer.isRecognitionAvailable(this)) {
                speechRecognizer!!.setRecognitionListener(recognitionListener)
            } else {
                Toast.makeText(
                    this, getString(R.string.an_error_occurred_please_try_again_later), Toast.LENGTH_LONG
                ).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null recognizer makes the !! throw, which the catch swallows along with any error from
     * stopListening.
     */
    override fun onPause() = with(this) {
        super.onPause()
        try {
            speechRecognizer!!.stopListening()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The field is not cleared after destroy; onResume's createRecognizer replaces it.
     */
    override fun onStop() {
        super.onStop()
        try {
            speechRecognizer?.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //endregion

    companion object {
        /**
         * Starting value for typingIndex.
         */
        const val DEFAULT_INDEX = 0
    }

    /** The picked image comes back to ChatActivityResultHandler case 0 (PremiumGate launches it). */
    val imageResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ChatActivityResultHandler(this, 0)::onActivityResult)

    /**
     * Launched by showPdfPicker with a PDF chooser; the result goes to ChatActivityResultHandler
     * case 1. All three launchers are registered as fields, so registration happens at
     * construction, before the activity is started, as registerForActivityResult requires.
     */
    val pdfPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ChatActivityResultHandler(this, 1)::onActivityResult)

    /** Asks for RecordPermissions.permissions before voice input; the granted map goes to case 2. */
    val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ChatActivityResultHandler(this, 2)::onActivityResult)

    /**
     * Each call types one guide prompt. With two prompts, calls 1 and 2 add prompts 0 and 1. Call
     * 3 (index 2) builds the command and posts the send. Call 4 only clears loading and bumps the
     * index.
     */
    fun typeNextGuide() {
        if (typingIndex < templatesPrompt.prompt_typing_guide.size) {
            messageList.add(
                ResMessageNew.Message(
                    message_id = "$typingIndex",
                    conversationId = 0.toString(),
                    role = "typing",
                    content = templatesPrompt.prompt_typing_guide[typingIndex],
                    timestamp = System.currentTimeMillis()
                )
            )
            adapterMessageTypingGuide.submitData(messageList)
            adapterMessageTypingGuide.notifyDataSetChanged()
            layoutManagerTypingGuide.smoothScrollToPosition(getBinding().rcvTypingGuide, null, messageList.size)
            getBinding().scrollView.fullScroll(View.FOCUS_DOWN)
            refreshAdapters()

        } else if (typingIndex == templatesPrompt.prompt_typing_guide.size) {
            // The command is built by fillUserMessages from the template's command description and
            // the guide messages collected so far.
            val commands = when {
                messageList.isNotEmpty() -> {
                    fillUserMessages(templatesPrompt.prompt_commands_description, messageList)
                }

                else -> {
                    fillUserMessages(templatesPrompt.prompt_commands_description, messageList)
                }
            }
            // GuideAnsweredSendTask runs on the main thread 1500 ms later.
            Handler(Looper.getMainLooper()).postDelayed(GuideAnsweredSendTask(13, this@ChatActivity, commands), 1500)
        }
        // Runs on every call, whichever branch was taken.
        appComponent().chatSession.isLoading.setValue(false)
        typingIndex++
    }

    /**
     * Both lists are redrawn in full and scrolled to their last item; subscribeLoading then brings
     * the scroll view to the bottom 100 ms later (BranchingSuspendLambda site 4).
     */
    fun refreshAdapters() = with(getBinding()) {
        adapterMessage.notifyDataSetChanged()
        adapterMessageTypingGuide.notifyDataSetChanged()
        rcvChatMessage.scrollToPosition(messages.size - 1)
        rcvTypingGuide.scrollToPosition(messageList.size - 1)
        subscribeLoading()

    }

    /**
     * Brings the scroll view down after a short delay. The coroutine uses a new CoroutineScope on
     * Dispatchers.Main rather than lifecycleScope, so it is not cancelled with the activity.
     */
    fun subscribeLoading() {
        val binding = getBinding()
        CoroutineLauncher.launch(CoroutineScope(Dispatchers.Main), null, BranchingSuspendLambda(binding, null, 4), 3)
    }

    fun showPdfPicker() {

        // The remaining daily PDF count defaults to the remote-config value when the key is
        // missing. For example, an absent key with a config of 3 opens the picker, while a stored
        // 0 shows the limit toast. The count is not lowered here.
        val count = appComponent().prefs().prefs.getInt("count_up_file_pdf", RemoteAdConfig.getPlusEveryDayUpPdf())
        if (count > 0) {
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "application/pdf"
            }
            Intent.createChooser(intent, "Select PDF").also {
                pdfPickerLauncher.launch(it)
            }
        } else {
            Toast.makeText(
                this@ChatActivity,
                getString(R.string.you_have_reached_your_pdf_file_sending_limit_today_please_wait_for_a_new_day),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Clears the shared session after super, so the next ChatActivity starts without this
     * conversation, then clears the cache.
     */
    override fun onDestroy() {
        super.onDestroy()
        appComponent().chatSession.apply {
            idConversation.setValue("")
            currentMessage.setValue(null)
            reset()
        }
        clearCache()

    }

    /**
     * Each time the window regains focus, ChatActivityRunnable is posted on the input field after
     * 200 ms.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            with(getBinding()) {
                edtMessage.postDelayed(ChatActivityRunnable(this, this@ChatActivity), 200L)
            }
        }
    }

    //region Observer and Click
    override fun setupListeners() {
        // Each view gets a handler object whose number selects its action; setOnSingleClick wraps
        // the click, while edtMessage uses a plain listener.
        with(getBinding()) {
            ViewExtensions.setOnSingleClick(btnBack, ChatClickHandler(this@ChatActivity, 1))
            ViewExtensions.setOnSingleClick(sendBtn, LambdaDispatcher(6, this, this@ChatActivity))
            edtMessage.setOnClickListener(MessageBoxClickListener(this@ChatActivity, 0))
            ViewExtensions.setOnSingleClick(cardViewEdt, ChatInputClickAction(this, 1))
            ViewExtensions.setOnSingleClick(btnChatSetting, ChatClickHandler(this@ChatActivity, 6))
            ViewExtensions.setOnSingleClick(layoutCustom, ChatInputClickAction(this, 2))
            ViewExtensions.setOnSingleClick(rcvChatSettingSelected, ChatInputClickAction(this, 3))
            ViewExtensions.setOnSingleClick(btnAddImage, ChatClickHandler(this@ChatActivity, 7))
            ViewExtensions.setOnSingleClick(btnAddPDF, ChatClickHandler(this@ChatActivity, 8))
            ViewExtensions.setOnSingleClick(btnRemoveFile, ChatClickHandler(this@ChatActivity, 9))
            ViewExtensions.setOnSingleClick(btnDeleteAll, ChatInputClickAction(this, 0))
            // Second text watcher on the same field (case 0), alongside case 1 from initView.
            edtMessage.addTextChangedListener(BindingTextWatcher(this, 0))
            ViewExtensions.setOnSingleClick(layoutCountAskAI, ChatClickHandler(this@ChatActivity, 2))
            ViewExtensions.setOnSingleClick(imvFileSend, ChatClickHandler(this@ChatActivity, 3))
            ViewExtensions.setOnSingleClick(btnVoice, ChatClickHandler(this@ChatActivity, 4))
            ViewExtensions.setOnSingleClick(aniSaleDialog, ChatClickHandler(this@ChatActivity, 5))
        }
    }
    //endregion

    val recognitionListener = SpeechListener(this)

    /**
     * One dialog instance is kept for the activity's lifetime.
     */
    val rmsDialog = DialogShowRmsSpeech()

    /** Set while a template's command description still has to go in front of the next message. */
    var isTypingGuide = true
    /** The special chat kind ("chat_with_web", "chat_with_pdf", ...), as LambdaDispatcher reads it. */
    val chatType: String get() = specialType
    /** Set once the web chat has a site (ChatActivityHandler). */
    var isUrlMode = false
    /** An image is attached (LambdaDispatcher's name for isImageMode), at documentUri. */
    val isChatWithDocument: Boolean get() = isImageMode
    /**
     * The same Uri as imageUri, under the name LambdaDispatcher uses.
     */
    val documentUri: Uri get() = imageUri
    /** The prompt the chat runs under, sent with each message. */
    val chatMode: String get() = promptId
    /** The image Uri a send hands to the chat session (Uri.EMPTY when none). */
    val isNewChat: Uri get() = imageUri

    /** The shared chat session the send button's handler works in. */
    fun getRepository(): GroupChatViewModel = appComponent().chatSession

    /** Brings the page and the message list to their last item. */
    fun scrollToBottom() {
        // The scroll view's fullScroll is posted so it runs after the pending layout pass that the
        // list scroll triggers.
        getBinding().rcvChatMessage.scrollToPosition(messages.size - 1)
        getBinding().scrollView.post { getBinding().scrollView.fullScroll(View.FOCUS_DOWN) }
    }

    /** Out of chats after having used quick action: the rewarded-ads sheet offers more. */
    fun showQuickAction() = showRewardAdsBottomSheet()

    /** The premium screen (ChatClickHandler 2). */
    fun openPremium() = ActivityUtils.startActivityWithExtras(this, PremiumActivity::class.java, NoOpFunction(12))

    /** The send button's action (LambdaDispatcher kind 6), for ClickRouter kind 0. */
    fun onActionButtonClick() {
        // A new dispatcher of kind 6 is built on each call, matching the one bound to sendBtn in
        // setupListeners.
        LambdaDispatcher(6, getBinding(), this).invoke()
    }
}
