/*
 * Reacts to values pushed to ChatActivity, with one instance per integer case chosen at
 * construction deciding how the incoming value is read and which part of the screen it changes.
 * The value arrives untyped, and each branch casts it to what it expects, so an instance must be
 * attached only to a source of that type. Branches toggle the typing indicator and send button,
 * switch the attachment mode flags on the activity, load a picked image, store pending text, show
 * the ask counter, and rebuild the selected chat-setting list from JSON. Several branches write
 * back to the view model's fileType, and case 1 handles the NONE value that those writes set.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.widget.Toast
import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.AppConfigModel
import com.talsania.aiassistant.datas.models.ResChatSetting
import com.talsania.aiassistant.ui.activities.ChatActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import kotlinx.coroutines.launch
import java.io.FileNotFoundException

/**
 * Acts as a one-argument callback whose case stays fixed for the life of the instance; any number
 * outside 0 to 14 takes the final branch, which loads an image URI.
 */
class ChatActivityObserver(private val activity: ChatActivity, case: Int) : Function1<Any?, Unit> {
    private val case = case

    /**
     * Each branch casts result unchecked, so a value of another type throws ClassCastException. A
     * null result throws for every branch except 1, 9 and 13, which cast to nullable types.
     */
    override fun invoke(result: Any?) {
        when (case) {
            0 -> {
                val isLoading = result as Boolean

                if (isLoading) {
                    ActivityUtils.show((activity.binding as ChatBinding).typingLayout)
                } else {
                    ActivityUtils.invisible((activity.binding as ChatBinding).typingLayout)
                }
            }

            1 -> {
                // A null type falls through to the reset branch
                val messageType = result as MessageType?
                val binding = activity.binding as ChatBinding

                when (messageType) {
                    // Both mode flags are written together in every branch, so at most one of
                    // image mode or PDF mode is on afterwards.
                    MessageType.IMAGE -> {
                        activity.isImageMode = true
                        activity.isPdfMode = false

                        ViewUtils2.show(binding.layoutDataSpecial)
                        ViewUtils2.hide(binding.cardViewImage)
                        ViewUtils2.show(binding.cardViewPDF)
                    }

                    MessageType.PDF -> {
                        activity.isImageMode = false
                        activity.isPdfMode = true

                        ViewUtils2.show(binding.layoutDataSpecial)
                        ViewUtils2.show(binding.cardViewImage)
                        ViewUtils2.hide(binding.cardViewPDF)
                    }

                    MessageType.NONE -> {
                        activity.isImageMode = false
                        activity.isPdfMode = false

                        ViewUtils2.hide(binding.layoutDataSpecial)
                        ViewUtils2.hide(binding.cardViewImage)
                        ViewUtils2.hide(binding.cardViewPDF)

                        // The reset keeps the attachment fields non-null: the bitmap becomes a
                        // blank 64 by 64 ARGB_8888 image and both URIs become Uri.EMPTY.
                        activity.bitmapImage = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
                        activity.imageUri = Uri.EMPTY
                        activity.pdfUri = Uri.EMPTY
                    }

                    else -> {
                        // Any type not listed above, including null, gets the same reset as NONE.
                        activity.isImageMode = false
                        activity.isPdfMode = false

                        ViewUtils2.hide(binding.layoutDataSpecial)
                        ViewUtils2.hide(binding.cardViewImage)
                        ViewUtils2.hide(binding.cardViewPDF)

                        activity.bitmapImage = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
                        activity.imageUri = Uri.EMPTY
                        activity.pdfUri = Uri.EMPTY
                    }
                }
            }

            2 -> {
                val isLoading = result as Boolean
                val binding = activity.binding as ChatBinding

                // While loading, the send button is disabled and tinted light grey, so another
                // message cannot be sent.
                if (isLoading) {
                    binding.progressBarIndeterminate.show()
                    binding.sendBtn.isEnabled = false
                    binding.sendBtn.backgroundTintList =
                        ColorStateList.valueOf(Color.LTGRAY)
                } else {
                    // The end of loading does not touch the button here; instead a
                    // ChatActivityRunnable built with case 0 is posted on the activity handler to
                    // run 5000 ms later.
                    activity.handler.postDelayed(ChatActivityRunnable(activity, binding, 0), 5000)
                }
            }

            3 -> {
                val data = result as ResChatSetting.Data
                val viewModel = activity.viewModel as ChatRepository
                val appConfig: AppConfigModel = AppConfigHolder.config
                // The endpoint ends with the user id read from shared preferences when this value
                // arrives.
                val url = "https://app.example/aieverywhere/api/v1/chat_settings/user/" +
                    viewModel.dataManager().sharedPreferenceUtils.userId
                // The save runs inside a coroutine launched in the view model's scope, and invoke
                // returns without waiting for it or checking its outcome.
                viewModel.scope.launch {
                    saveChatSetting(viewModel, url, data)
                }
            }

            4 -> {
                val response = result as String

                // An empty response string also sets the pending attachment type back to NONE; a
                // non-empty one keeps it.
                activity.clearCache()
                if (response.isEmpty()) (activity.viewModel as ChatRepository).fileType.setValue(MessageType.NONE)
            }

            // Same handling as case 4.
            5 -> {
                val response = result as String

                activity.clearCache()
                if (response.isEmpty()) (activity.viewModel as ChatRepository).fileType.setValue(MessageType.NONE)
            }

            // Same handling as case 4.
            6 -> {
                val response = result as String

                activity.clearCache()
                if (response.isEmpty()) (activity.viewModel as ChatRepository).fileType.setValue(MessageType.NONE)
            }

            7 -> {
                val uri = result as Uri

                // The URI is stored before it is opened, so it stays set even when opening fails
                // and the catch below leaves the bitmap and file type unchanged.
                activity.imageUri = uri
                try {
                    val inputStream = activity.contentResolver.openInputStream(uri)
                    activity.bitmapImage = BitmapFactory.decodeStream(inputStream)
                    (activity.viewModel as ChatRepository).fileType.setValue(MessageType.IMAGE)

                    // Glide.with throws on a destroyed activity, so the preview load is skipped
                    // when the activity is finishing or already destroyed.
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        Glide.with(activity).load(uri)
                            .into((activity.binding as ChatBinding).imvFileSend)
                    }
                } catch (e: FileNotFoundException) {
                    // Only a missing file is caught; the exception is printed and image mode is
                    // not entered.
                    e.printStackTrace()
                }
            }

            8 -> {
                val response = result as String

                // Unlike cases 4 to 6, the file type is reset before clearCache runs.
                if (response.isEmpty()) {
                    (activity.viewModel as ChatRepository).fileType.setValue(MessageType.NONE)
                }

                activity.clearCache()
            }

            9 -> {
                val text = result as String?

                if (!text.isNullOrEmpty()) {
                    // Null or empty text leaves the previous pendingContent in place.
                    activity.pendingContent = text
                }
            }

            10 -> {
                val count = result as Int

                // Zero and negative counts both show "0": for example, -2 shows 0 and 7 shows 7.
                if(count > 0) {
                    (activity.binding as ChatBinding).tvCountAskAI.text = count.toString()
                } else {
                    (activity.binding as ChatBinding).tvCountAskAI.text = "0"
                }
            }

            11 -> {
                val isTooLong = result as Boolean

                // When true, the count text is hidden and the lottieInfinity view is shown in its
                // place; false swaps them back.
                if (isTooLong) {
                    ViewUtils2.hide((activity.binding as ChatBinding).tvCountAskAI)
                    ViewUtils2.show((activity.binding as ChatBinding).lottieInfinity)
                } else {
                    ViewUtils2.show((activity.binding as ChatBinding).tvCountAskAI)
                    ViewUtils2.hide((activity.binding as ChatBinding).lottieInfinity)
                }
            }

            12 -> {
                val isOk = result as Boolean
                // Only a failure produces feedback; success is silent.
                if (!isOk) {
                    Toast.makeText(activity, activity.getString(R.string.an_error_occurred_please_try_again_later), Toast.LENGTH_LONG).show()
                }
            }

            13 -> {
                val body = result as String?

                if (!body.isNullOrEmpty()) {
                    // The activity's own list is cleared and refilled in place, so the adapter
                    // receives that same list instance.
                    val selectedSettingList = activity.chatSettingSelected
                    selectedSettingList.clear()

                    // Malformed JSON makes Gson throw, and nothing in this branch catches it.
                    val data = Gson().fromJson(body, ResChatSetting.Data::class.java)

                    // Selected length entries are added before selected tone entries, which sets
                    // the display order. For example, one selected length and two selected tones
                    // give a list of three with the length first.
                    data.response_length.forEach {
                        if (it.is_selected) {
                            selectedSettingList.add(it)
                        }
                    }

                    data.response_tone.forEach {
                        if (it.is_selected) {
                            selectedSettingList.add(it)
                        }
                    }

                    activity.adapterChatSetting.submitList(selectedSettingList)
                    // notifyDataSetChanged forces a full rebind after submitList.
                    activity.adapterChatSetting.notifyDataSetChanged()
                }
            }

            14 -> {
                // Same handling as case 0.
                val isLoading = result as Boolean

                if (isLoading) {
                    ActivityUtils.show((activity.binding as ChatBinding).typingLayout)
                } else {
                    ActivityUtils.invisible((activity.binding as ChatBinding).typingLayout)
                }
            }


            else -> {
                // Any case not matched above loads the URI exactly as case 7 does.
                val uri = result as Uri

                activity.imageUri = uri
                try {
                    val inputStream = activity.contentResolver.openInputStream(uri)
                    activity.bitmapImage = BitmapFactory.decodeStream(inputStream)
                    (activity.viewModel as ChatRepository).fileType.setValue(MessageType.IMAGE)

                    if (!activity.isDestroyed && !activity.isFinishing) {
                        Glide.with(activity).load(uri)
                            .into((activity.binding as ChatBinding).imvFileSend)
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

}
