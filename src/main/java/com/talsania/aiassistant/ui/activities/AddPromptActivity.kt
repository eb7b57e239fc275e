/*
 * Builds the screen for creating or editing a prompt template. initView restores the category list
 * from JSON kept in shared preferences and marks the entry at the intent's position as selected.
 * If the intent carries a template with an id, it prefills the icon and the three text fields,
 * then shows the categories in a horizontal list scrolled to the selected one. initData starts a
 * ViewModel task on the IO dispatcher and loads a banner ad, initListener wires the back, add-icon
 * and save buttons, and initObserver watches the ViewModel's LiveData. The selection, template and
 * icon are held in fields for those handlers.
 */
package com.talsania.aiassistant.ui.activities

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.BaseActivity
import com.talsania.aiassistant.datas.models.ResCategory
import com.talsania.aiassistant.datas.models.ResIconPrompt
import com.talsania.aiassistant.ui.bottomsheets.BottomsheetSelectIconCustom
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActivityAddPromptBinding
import unnamed.ActivityUtils
import unnamed.AdEventListener
import unnamed.AdType
import unnamed.AddPromptCallback
import unnamed.AddPromptAction
import unnamed.BindingInflater
import unnamed.CategoryAdapter
import unnamed.CategoryLoadCallback
import unnamed.ChatRepository
import unnamed.ChatViewModelTask
import unnamed.ContextColors
import unnamed.FrameAdsLoader
import com.google.gson.reflect.TypeToken
import unnamed.LambdaDispatcher
import unnamed.LambdaObserver
import unnamed.PromptTextWatcher
import unnamed.RemoteAdConfig
import unnamed.adsLoader
import unnamed.gone
import unnamed.setOnSafeClick
import unnamed.visible

class AddPromptActivity : BaseActivity<ChatRepository, ActivityAddPromptBinding>(ChatRepository::class) {
    /**
     * Filled by initView and handed to the adapter as the same list instance; it is cleared before
     * filling so a repeated initView does not duplicate entries.
     */
    val categories = mutableListOf<ResCategory.Categories>()
    lateinit var categoryAdapter: CategoryAdapter
    /**
     * These three start as empty instances and are replaced only when initView finds matching
     * data.
     */
    var selectedCategory = ResCategory.Categories()
    var promptTemplate = ResCategory.Templates()
    var selectedIcon: ResIconPrompt.IconData = ResIconPrompt.IconData()
    var iconBottomSheet: BottomsheetSelectIconCustom? = null

    override fun getViewBinding(inflater: LayoutInflater): ActivityAddPromptBinding {
        return BindingInflater.inflateInternal(
            inflater, R.layout.activity_add_prompt, null, false, null
        ) as ActivityAddPromptBinding
    }

    override fun onResume() {
        super.onResume()
        ActivityUtils.setStatusBarColor(this, ContextColors.getColor(this, R.color.white))
        // Premium users never see the watch-ad label, and the early return skips making it visible
        // again.
        if (getDiComponent().sharedPreferenceUtils.isPremium()) {
            binding.tvWatchAd.gone()
            return
        }
        binding.tvWatchAd.visible()
    }

    override fun initView() {
        handleBackPressed(AddPromptAction(this, 0))
        iconBottomSheet = BottomsheetSelectIconCustom(selectedIcon, AddPromptCallback(this, 0))
        try {
            // Defaults to 0, so the first category is selected when the extra is absent; with an
            // out-of-range position none is marked and selectedCategory keeps its empty default.
            val position = intent.getIntExtra("postionCate", 0)
            categories.clear()

            // Malformed or missing JSON makes this or the next line throw; the catch below prints
            // it and leaves categories empty, since clear already ran.
            val data: ResCategory.Data = Gson().fromJson(
                getDiComponent().sharedPreferenceUtils.sharedPreferences
                    .getString("category_prompt_key", "").orEmpty(),
                TypeToken.get(ResCategory.Data::class.java)
            )
            categories.addAll(data.categories)
            // For example, position 2 with five stored categories flags the third one and stores
            // it as selectedCategory.
            categories.forEachIndexed { index, category ->
                if (index == position) {
                    category.isSelected = true
                    selectedCategory = category
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Gson returns null for a null string, so a missing extra falls back to an empty
            // template and the screen stays in create mode.
            promptTemplate = Gson().fromJson(
                intent.getStringExtra("dataPromt"),
                TypeToken.get(ResCategory.Templates::class.java)
            ) ?: ResCategory.Templates()
            // Only a template with an id is treated as an edit; its icon name fills both fields of
            // IconData before being loaded with a placeholder.
            if (!promptTemplate.prompt_id.isNullOrEmpty()) {
                selectedIcon = ResIconPrompt.IconData(
                    promptTemplate.prompt_icon,
                    promptTemplate.prompt_icon
                )
                Glide.with(this)
                    .load("https://app.example/images" + selectedIcon.link)
                    .placeholder(R.drawable.ic_add_quick_promt)
                    .into(binding.imgIcon)
                binding.edtPromptName.setText(promptTemplate.prompt_name)
                binding.edtPromptDescription.setText(promptTemplate.prompt_description)
                binding.edtPromptCommand.setText(promptTemplate.prompt_commands_description)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        categoryAdapter = CategoryAdapter(CategoryLoadCallback(this))

        binding.rcvCategory.apply {
            layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
            adapter = categoryAdapter
        }
        // The list is submitted after the selection flags are set, so the adapter sees the
        // selected category.
        categoryAdapter.submitList(categories)
        // If the stored JSON flagged more than one category, each is scrolled to in turn and the
        // last one wins.
        categories.forEachIndexed { index, cat ->
            if (cat.isSelected) {
                binding.rcvCategory.scrollToPosition(index)
            }
        }
        val font = ResourcesCompat.getFont(this, R.font.bevietnampro_light_300)
        val fontObliqe = ResourcesCompat.getFont(this, R.font.bevietnampro_lightitalic_300)

        // Each field gets its own watcher with the regular and italic fonts and a distinct index:
        // 0, 1 or 2.
        binding.edtPromptName.addTextChangedListener(
            PromptTextWatcher(binding, font, fontObliqe, 0)
        )
        binding.edtPromptDescription.addTextChangedListener(
            PromptTextWatcher(binding, font, fontObliqe, 1)
        )
        binding.edtPromptCommand.addTextChangedListener(
            PromptTextWatcher(binding, font, fontObliqe, 2)
        )
    }

    override fun initData() {
        val viewModel = viewModel
        viewModel.scope.launch(Dispatchers.IO, block = ChatViewModelTask(viewModel, null, 0))
        FrameAdsLoader.loadAdsToFrameWithDefaults(
            getDiComponent().adsLoader,
            RemoteAdConfig.getBannerAddPrompt(),
            this,
            binding.layoutAds,
            AdType.BANNER,
            AdEventListener(10)
        )
    }

    override fun initListener() {
        val binding = binding
        binding.btnBack.setOnSafeClick(AddPromptAction(this, 1))
        binding.btnAddIcon.setOnSafeClick(AddPromptAction(this, 2))
        binding.btnSave.setOnSafeClick(LambdaDispatcher(2, this, binding))
    }

    override fun initObserver() {
        super.initObserver()
        // A created prompt arrives on loadingNewConversation, an edited one on loadingGroupChat.
        viewModel.loadingNewConversation.observe(this, LambdaObserver(AddPromptCallback(this, 1), 0))
        viewModel.loadingGroupChat.observe(this, LambdaObserver(AddPromptCallback(this, 2), 0))
        viewModel.isLoading.observe(this, LambdaObserver(AddPromptCallback(this, 3), 0))
    }

    /** The category an edited prompt is saved under: the selected one. */
    val defaultPosition: ResCategory.Categories get() = selectedCategory
}
