/*
 * Lets the user pick the app language from a list built from every LanguageEnum entry, then stores
 * the choice. initData fills languageList, marks the entry whose code matches the stored language
 * code and hands the list to the adapter. selectLanguage moves the single selection and updates
 * selectedLanguage. saveLanguageAndReload writes that code to shared preferences and to the
 * application object and asks the view model for categories and chat settings again. It then
 * continues through showWithLoading when opened from the menu, or opens OnboardingActivity
 * otherwise.
 */
package com.talsania.aiassistant.ui.activities

import android.view.LayoutInflater
import androidx.core.content.edit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsania.aiassistant.AIAnywhereApplication
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.BaseActivity
import com.talsania.aiassistant.datas.models.SelectLanguageModel
import unnamed.Analytics
import unnamed.AdSize
import unnamed.BindingHolder
import unnamed.BindingInflater
import unnamed.ChatRepository
import unnamed.DelayedRunnable2
import unnamed.DelegateHolder
import unnamed.LambdaDispatcher
import unnamed.LanguageAdapter
import unnamed.LanguageBinding
import unnamed.LanguageClickListener
import unnamed.LanguageEnum
import unnamed.ListenerAction
import unnamed.RemoteAdConfig
import unnamed.adsLoader
import unnamed.TooltipDialog
import unnamed.TooltipListener
import unnamed.gone
import unnamed.invisible
import unnamed.logD
import unnamed.openActivity
import unnamed.setOnSafeClick
import unnamed.visible

class LanguageActivity : BaseActivity<ChatRepository, LanguageBinding>(ChatRepository::class) {

    /**
     * Read from the FROM_MENU intent extra in initData; it decides both whether the back button
     * shows and where saveLanguageAndReload leads after saving.
     */
    private var isFromMenu = false
    /**
     * False when no language code is stored yet; set true when a stored code exists or when the
     * user taps a language.
     */
    var isDefaultLanguage = false
    /**
     * Filled only in initData, one model per LanguageEnum entry; each further run of initData
     * would append another full set.
     */
    private val languageList = ArrayList<SelectLanguageModel>()
    private lateinit var selectLanguageAdapter: LanguageAdapter
    /**
     * Starts as a default SelectLanguageModel, so if no row matches the stored code and none is
     * tapped, saveLanguageAndReload stores that default's code.
     */
    private var selectedLanguage = SelectLanguageModel()

    override fun inflateBinding(inflater: LayoutInflater): BindingHolder {
        return BindingInflater.inflateLayout(
            inflater, R.layout.activity_language, null, false, null
        ) as LanguageBinding
    }

    override fun setupListeners() {
        val binding = getBinding()
        binding.btnBack.setOnSafeClick(ListenerAction(this, 0))
        binding.btnSave.setOnSafeClick(ListenerAction(this, 1))
        binding.btnAccept2.setOnSafeClick(LambdaDispatcher(23, this, binding))
    }

    override fun initView() {
        // The flag reads false until first written, so the negation is true only while it is
        // unset; writing it right away means the first-open event is logged only once for the
        // stored preferences.
        val isFirstOpen = !getDiComponent().sharedPreferenceUtils.sharedPreferences
            .getBoolean("key_tracking_language_first", false)
        if (isFirstOpen) {
                getDiComponent().sharedPreferenceUtils.sharedPreferences.edit {
                    putBoolean("key_tracking_language_first", true)
                }
                Analytics.logEvent("adr_first_open_language")
            }
        getBinding()
    }

    override fun initData() {
        selectLanguageAdapter = LanguageAdapter(LanguageClickListener(this, 20))
        val binding = getBinding()
        binding.rvLanguage.layoutManager = LinearLayoutManager(this)
        binding.rvLanguage.adapter = selectLanguageAdapter
        // languageList is still empty here because it is filled a few lines below.
        selectLanguageAdapter.setData(languageList)
        isFromMenu = intent.getBooleanExtra("FROM_MENU", false)
        if (isFromMenu) {
            binding.btnBack.visible()
        } else {
            binding.btnBack.gone()
        }
        handler.postDelayed(DelayedRunnable2(binding, 8), 1500L)
        // Rows follow the enum's declaration order, each built from the entry's ordinal, name,
        // flag and code, and all start unselected.
        LanguageEnum.entries.forEach { lang->
            languageList.add(
                SelectLanguageModel(
                    lang.ordinal,
                    lang.languageName,
                    lang.languageFlag,
                    lang.languageCode,
                    false,
                )
            )
        }
        // With no stored language, the code searched for below is empty and isDefaultLanguage
        // stays false; otherwise the stored code is searched for and the flag is true.
        val lang = if (getDiComponent().sharedPreferenceUtils.isLanguageUnset()) {
            isDefaultLanguage = false
            ""
        } else {
            isDefaultLanguage = true
            getDiComponent().sharedPreferenceUtils.getLanguageCode()
        }
        logD("LanguageCode", "Mã ngôn ngữ của ứng dụng: $lang")
        // Only the first matching language gets selected
        for (model in languageList) {
            if (model.code == lang) {
                model.isSelect = true
                selectedLanguage = model
                break
            }
        }
        // The adapter holds a copy of the list, so the filled list is handed over again.
        selectLanguageAdapter.setData(languageList)
    }

    override fun loadAds() {
        val binding = getBinding()
        // The accept button and the loader are switched back as soon as loadAdsToFrame returns.
        binding.btnAccept2.invisible()
        binding.loading.visible()
        getDiComponent().adsLoader.loadAdsToFrame(
            RemoteAdConfig.getNativeLanguage(), this, getBinding().layoutAds, AdSize.FIX
            , true, getString(R.string.native_language), DelegateHolder(this, 21)
        )
        binding.btnAccept2.visible()
        binding.loading.invisible()
    }

    fun showSelectLanguageHint(recyclerView: RecyclerView) {
        val listener = TooltipListener(23)
        val location = intArrayOf(0, 0)
        // Precondition: row 0 must have a bound view holder, since each !! throws
        // NullPointerException when the list is empty or not yet laid out.
        recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.getLocationInWindow(location)
        val tooltip = TooltipDialog(this, this)
        tooltip.setContentText(recyclerView.context.getString(R.string.please_select_a_language_to_continue_using_the_application))
        // The anchor is the row's horizontal centre and its top minus its height plus 550 px. For
        // example, a row at window (0, 300) that is 1080 wide and 150 high gives (540, 700).
        TooltipDialog.positionTooltip(
            tooltip,
            location[0] + recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.width / 2,
            location[1] - recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.height + 550
        )
        // Set before show so the listener is in place by the time the tooltip can be dismissed.
        tooltip.dismissListener = listener
        tooltip.addHighlightedView(recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        tooltip.show()
    }

    fun saveLanguageAndReload() {
        // Uses whatever selectedLanguage holds now. The code is kept in the selectedLanguageCode
        // preference and also in the application's languageCode field in memory.
        val code = selectedLanguage.code
        logD("devtag", "reloadActivity: lang: $selectedLanguage")
        getDiComponent().sharedPreferenceUtils.sharedPreferences.edit {
            putString("selectedLanguageCode", code)
        }
        AIAnywhereApplication.instance.languageCode = code
        // The language-dependent data (categories, chat settings) is requested again in it.
        getViewModel().getCategories()
        getViewModel().getChatSettings()

        // The menu flag read in initData chooses where the user goes after saving.
        if (isFromMenu) {
            showWithLoading(ListenerAction(this, 2))
        } else {
            openActivity(OnboardingActivity::class.java)
        }

    }

    /** A tapped row becomes the one selected language, which accept then saves; the list shows the change. */
    fun selectLanguage(model: SelectLanguageModel) {
        isDefaultLanguage = true
        // Matches by code, so every row with the tapped code is marked and all others are cleared,
        // including the row preselected in initData.
        languageList.forEach { it.isSelect = it.code == model.code }
        selectedLanguage = model
        // Both the old and the new selection change at once, so the whole list is redrawn.
        selectLanguageAdapter.setData(languageList)
        selectLanguageAdapter.notifyDataSetChanged()
    }
}
