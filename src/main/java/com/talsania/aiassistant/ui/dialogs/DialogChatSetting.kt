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
import unnamed.ChatActivityObserver
import unnamed.ChatRepository
import unnamed.ChatSettingAdapter
import unnamed.ChatSettingSelector
import unnamed.DialogChatSettingBinding
import unnamed.LengthSelector
import unnamed.RemoteAdConfig
import unnamed.StringPrefLiveData
import unnamed.tap

class DialogChatSetting : BaseDialogFragment<ChatRepository, DialogChatSettingBinding>(ChatRepository::class) {

    private lateinit var adapterTone: ChatSettingAdapter
    private lateinit var adapterLength:ChatSettingAdapter
    private val lengthOptions = ArrayList<Int>()
    private val toneOptions = ArrayList<Int>()
    /**
     * While true, changes to the stored setting do not re-select the adapters. It is set on save
     * and cleared only in the toast callback.
     */
    private var isSaving = false
    private var preferenceHolder:ChatActivityObserver? = null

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
            val globalSetting = jsonStr.toGlobalSetting()
            if (globalSetting != null) {
                // Saving writes this same preference and fires the observer again. The guard stops
                // a save in progress from re-selecting the adapters.
                if (!isSaving) {
                    adapterLength.select(globalSetting.lengthKey)
                    adapterTone.select(globalSetting.toneKey)
                }
            }
        }
        binding.btnSave.tap {
            isSaving = true
            adapterLength.let { lengthAdapter->
                adapterTone.let { toneAdapter->
                    val generator = diComponent.chatGenerator()
                    val data = ChatSettingGlobalData(
                        lengthKey = lengthAdapter.getSelectedItem().key,
                        toneKey = toneAdapter.getSelectedItem().key,
                    )
                    // The setting is stored before regeneration is requested.
                    diComponent.preferenceManager().saveChatGlobalSetting(data.toJson())
                    generator.requestRegeneration()
                    // The flag is reset and the dialog dismissed only once the toast callback
                    // runs, not right after the save.
                    requireActivity().showToast(groupData = GroupData(textId = R.string.saved_successfully)){
                        isSaving = false
                        dismiss()
                    }

                }
            }
        }
    }

    override fun initData() {
        val adsLoader = diComponent.adsLoader()
        adsLoader.loadBanner(
            RemoteAdConfig.getChatSettingBannerId(),
            requireActivity(),
            binding.layoutAds,
            AdFormat.BANNER
        ) { }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog  = super.onCreateDialog(savedInstanceState)
        // There may be no window, so the animation style is set through safe calls.
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        return  dialog
    }

}
