package com.talsania.aiassistant.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.fragment.BaseDialogFragment
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import unnamed.AdFormat
import android.widget.Toast
import com.google.gson.Gson
import unnamed.AdEventListener
import com.talsania.aiassistant.datas.models.ResChatSetting
import unnamed.ChatRepository
import unnamed.ChatSettingAdapter
import unnamed.ChatSettingSelector
import unnamed.DialogChatSettingBinding
import unnamed.LambdaDispatcher2
import unnamed.LengthSelector
import unnamed.RemoteAdConfig
import unnamed.StringPrefLiveData
import unnamed.adsLoader
import unnamed.tap

class DialogChatSetting : BaseDialogFragment<ChatRepository, DialogChatSettingBinding>(ChatRepository::class) {

    lateinit var adapterTone: ChatSettingAdapter
    lateinit var adapterLength:ChatSettingAdapter
    /** The length and tone options last fetched (LambdaDispatcher2 kind 7 refills them and the adapters). */
    val lengthOptions = ArrayList<ResChatSetting.ChatSetting>()
    val toneOptions = ArrayList<ResChatSetting.ChatSetting>()
    /**
     * While true, changes to the stored setting do not re-select the adapters. It is set on save
     * and cleared only in the toast callback.
     */
    var isSaving = false
    /** Gets the saved ResChatSetting.Data; ChatActivity sends it to the server (ChatActivityObserver kind 3). */
    var onItemChange: ((Any?) -> Unit)? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogChatSettingBinding {
        return DialogChatSettingBinding.inflate(inflater)
    }

    override fun setupViews() {
        binding.btnBack.tap { dismiss() }
        adapterLength = ChatSettingAdapter(true, LengthSelector(this))
        binding.rvLength.apply {
            // A row with wrapping lets the option items flow onto new lines, packed to the start.
            val layoutManager = FlexboxLayoutManager(requireContext())
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.FLEX_START
            layoutManager.flexWrap = FlexWrap.WRAP
            this.layoutManager =layoutManager

            adapter = adapterLength
        }
        adapterTone = ChatSettingAdapter(true,ChatSettingSelector(this))
        binding.rvTone.apply {
            val layoutManager = FlexboxLayoutManager(requireContext())
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.FLEX_START
            layoutManager.flexWrap = FlexWrap.WRAP
            this.layoutManager =layoutManager
            adapter = adapterTone
        }
        val preferenceManager = diComponent.preferenceManager()
        val prefHolder = StringPrefLiveData(
            preferenceManager.preferences,
            "chat_setting_global_key"
        )
        prefHolder.observe(this) { jsonStr ->
            if (jsonStr.isEmpty()) return@observe
            // Saving writes this same preference and fires the observer again. The guard stops
            // a save in progress from re-selecting the adapters (LambdaDispatcher2 kind 7 refills them).
            if (!isSaving) {
                LambdaDispatcher2(this, 7).invoke(jsonStr)
            }
        }
        binding.btnSave.tap {
            isSaving = true
            adapterLength.let { lengthAdapter->
                adapterTone.let { toneAdapter->
                    // The options with their is_selected flags, as the chat screen and sendMessage read them.
                    val data = ResChatSetting.Data(ArrayList(lengthOptions), ArrayList(toneOptions))
                    // The setting is stored before the chat screen is told to save it on the server.
                    diComponent.preferenceManager().saveChatGlobalSetting(Gson().toJson(data))
                    onItemChange?.invoke(data)
                    // The flag is reset and the dialog dismissed once the toast is shown.
                    Toast.makeText(requireActivity(), R.string.saved_successfully, Toast.LENGTH_SHORT).show()
                    isSaving = false
                    dismiss()

                }
            }
        }
    }

    override fun initData() {
        val adsLoader = diComponent.adsLoader()
        adsLoader.loadAdsToFrame(
            RemoteAdConfig.getChatSettingBannerId(),
            requireActivity(),
            binding.layoutAds,
            AdFormat.BANNER,
            bannerCallBack = object : AdEventListener {}
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog  = super.onCreateDialog(savedInstanceState)
        // There may be no window, so the animation style is set through safe calls.
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        return  dialog
    }

}
