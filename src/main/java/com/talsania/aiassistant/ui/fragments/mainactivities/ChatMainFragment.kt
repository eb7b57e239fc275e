/*
 * Runs the main chat screen. It sets up a reversed chat list, a row of action buttons, a native ad
 * and four suggested-prompt cards. onResume parses a JSON value stored in shared preferences into
 * templateList, shuffles it, binds up to four templates to the cards and records the time of the
 * change. showRandomPrompts reshuffles the same templateList, but only once more than a minute has
 * passed since that recorded time, so both paths share one preference key and the four template
 * fields. The lifecycle-bound observers registered in setupListeners follow the stored prompts,
 * ask count, purchase state and conversation data.
 */
package com.talsania.aiassistant.ui.fragments.mainactivities

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.fragment.BaseFragment
import com.talsania.aiassistant.datas.models.ResCategory
import com.bumptech.glide.Glide
import com.google.gson.Gson
import unnamed.AdapterClickAction
import unnamed.ActivityLauncher
import unnamed.AdEventListener
import unnamed.DelegateHolder
import unnamed.BindingClickAction
import unnamed.BooleanPreferenceLiveData
import unnamed.ChatMainClickAction
import unnamed.ChatMainObserverAction
import unnamed.FragmentChatMainBinding
import unnamed.GroupChatAdapter
import unnamed.MainViewModel
import unnamed.NativeAdSize
import unnamed.frameAdsLoader
import unnamed.ObserverAdapter
import unnamed.RemoteAdConfig
import unnamed.ResultContract
import unnamed.ResultHandler
import unnamed.StringPreferenceLiveData
import unnamed.gone
import unnamed.onClick
import unnamed.visible

class ChatMainFragment :
    BaseFragment<MainViewModel, FragmentChatMainBinding>(
        MainViewModel::class
    ) {
    lateinit var launcherChatActivity: ActivityLauncher
    lateinit var adapterGroupChat: GroupChatAdapter
    val chatItems = ArrayList<Any>()

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentChatMainBinding {
        return FragmentChatMainBinding.inflate(inflater)
    }

    override fun setupViews() {
        // registerForActivityResult must be called before the fragment is started, so the launcher
        // is created first in setup and stays uninitialised until then.
        launcherChatActivity = registerForActivityResult(ResultContract(1), ResultHandler(this, 11))
        val bj = binding!!

        adapterGroupChat = GroupChatAdapter(DelegateHolder(this, 8), AdapterClickAction())
        binding!!.rcvGroupChat.apply {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                stackFromEnd = true
                // reverseLayout reverses item order, so adapter position 0 is drawn at the bottom
                // end. stackFromEnd is set with it, and the two flags together decide where a
                // short list sits, so change them as a pair.
                reverseLayout = true
            }
            adapter = adapterGroupChat
            // The fragment's own chatItems list is bound only after the adapter has been attached
            // to the RecyclerView.
            adapterGroupChat.setItems(chatItems)
        }
        bj.btnSettingApp.onClick(ChatMainClickAction(this, 1))

        bj.layoutPremium.onClick(ChatMainClickAction(this, 2))

        bj.btnAskPics.onClick(ChatMainClickAction(this, 3))

        bj.btnAnalyze.onClick(ChatMainClickAction(this, 4))

        // Unlike the other buttons, this one gets an action built from the binding rather than
        // from the fragment.
        bj.btnFindOnline.onClick(BindingClickAction(bj, 7))

        bj.btnWorkPDF.onClick(ChatMainClickAction(this, 5))

        bj.btnNoAds.onClick(ChatMainClickAction(this, 6))

        bj.layoutCountAskAI.onClick(ChatMainClickAction(this, 8))

        bj.layoutCountAskAI.onClick(ChatMainClickAction(this, 9))
    }

    override fun initData() {
        // Fills layoutAds with a SMALL native ad whose unit id comes from the native_home string
        // resource.
        appComponent().frameAdsLoader.loadAdsToPosition(
            "native",
            requireActivity(),
            binding!!.layoutAds,
            NativeAdSize.SMALL,
            getString(R.string.native_home),
            AdEventListener(24)
        )
    }

    override fun setupListeners() {
        // Each observer takes the fragment as its lifecycle owner, so it stops receiving updates
        // once the fragment is destroyed. All four wrap a ChatMainObserverAction in an
        // ObserverAdapter.
        appComponent().preferences().categoryPromptLiveData()
            .observe(this, ObserverAdapter(ChatMainObserverAction(this, 2), 5))
        appComponent().preferences().askCountLiveData()
            .observe(this, ObserverAdapter(ChatMainObserverAction(this, 3), 5))
        // Purchase state and stored conversation data are read straight from raw preference keys
        // through LiveData wrappers built here over the same prefs.
        BooleanPreferenceLiveData(appComponent().preferences().prefs, "isAppPurchased")
            .observe(this, ObserverAdapter(ChatMainObserverAction(this, 0), 5))
        StringPreferenceLiveData(appComponent().preferences().prefs, "data_conversation_key")
            .observe(this, ObserverAdapter(ChatMainObserverAction(this, 1), 5))
    }

    // Shows four random prompts, at most once a minute
    fun showRandomPrompts() {
        val bj = binding!!
        // A missing key reads as 0, so on the first call the difference equals the current epoch
        // time and the minute check passes.
        val lastTimeChangePrompt =
            appComponent().preferences().prefs.getLong("key_lasttime_change_prompt", 0L)
        val timeDifference = System.currentTimeMillis() - lastTimeChangePrompt

        // Example: a last change at 1,000,000 ms and now 1,050,000 ms give 50,000, which is not
        // over 60,000, so the cards stay as they are. An empty templateList also skips the whole
        // block.
        if (templateList.isNotEmpty() && timeDifference > 60000L) {
            // Randomly select 4 distinct items
            val randomPrompts = templateList.shuffled().take(4)
            // Save the current time as the last time the prompts were changed
            val editor = appComponent().preferences().prefs.edit()
            // The time is saved before the cards are bound, so the one-minute window starts now.
            // apply() writes asynchronously.
            editor.putLong("key_lasttime_change_prompt", System.currentTimeMillis())
            editor.apply()

            // Each index maps to one card. The card gets its template field, name, description, a
            // Glide icon with ic_summarize as placeholder, and a click action.
            randomPrompts.forEachIndexed { index, prompt ->
                when (index) {
                    0 -> {
                        firstTemplate = prompt
                        bj.samplePrompt1.text = prompt.prompt_name
                        bj.samplePromptDes1.text = firstTemplate.prompt_description
                        // The icon URL is a fixed base concatenated directly with prompt_icon,
                        // with no separator added, so prompt_icon must begin with its own path
                        // separator.
                        Glide.with(requireContext()).load("https://app.example/prompts" + firstTemplate.prompt_icon)
                            .placeholder(R.drawable.ic_summarize).into(bj.samplePromptIcon1)
                        bj.btnPrompt1.onClick(ChatMainClickAction(this, 10))
                    }

                    1 -> {
                        secondTemplate = prompt
                        bj.samplePrompt2.text = prompt.prompt_name
                        bj.samplePromptDes2.text = secondTemplate.prompt_description
                        Glide.with(requireContext()).load("https://app.example/prompts" + secondTemplate.prompt_icon)
                            .placeholder(R.drawable.ic_summarize).into(bj.samplePromptIcon2)
                        bj.btnPrompt2.onClick(ChatMainClickAction(this, 11))
                    }

                    2 -> {
                        thirdTemplate = prompt
                        bj.samplePrompt3.text = prompt.prompt_name
                        bj.samplePromptDes3.text = thirdTemplate.prompt_description
                        Glide.with(requireContext()).load("https://app.example/prompts" + thirdTemplate.prompt_icon)
                            .placeholder(R.drawable.ic_summarize).into(bj.samplePromptIcon3)
                        bj.btnPrompt3.onClick(ChatMainClickAction(this, 12))
                    }

                    3 -> {
                        fourthTemplate = prompt
                        bj.samplePrompt4.text = prompt.prompt_name
                        bj.samplePromptDes4.text = fourthTemplate.prompt_description
                        Glide.with(requireContext()).load("https://app.example/prompts" + fourthTemplate.prompt_icon)
                            .placeholder(R.drawable.ic_summarize).into(bj.samplePromptIcon4)
                        bj.btnPrompt4.onClick(ChatMainClickAction(this, 13))
                    }
                }
            }
        }
    }

    /**
     * Holds the templates of every stored category, flattened into one list and rebuilt from
     * scratch on each onResume.
     */
    val templateList = ArrayList<ResCategory.Templates>()
    /**
     * These four fields hold the template bound to each card. They start as empty Templates()
     * instances until a shuffle assigns them.
     */
    var firstTemplate = ResCategory.Templates()
    var secondTemplate = ResCategory.Templates()
    var thirdTemplate = ResCategory.Templates()
    var fourthTemplate = ResCategory.Templates()

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the cards are reshuffled each time the screen comes back,
        // whatever the one-minute check in showRandomPrompts would say.
        val gson = Gson()
        // A missing key reads as an empty string, and the elvis below also turns a stored null
        // into one.
        val categoryPrompt = appComponent().preferences().prefs.getString("category_prompt_key", "")
        val data = gson.fromJson(
            categoryPrompt ?: "",
            ResCategory.Data::class.java
        )
        // The list is cleared before refilling so templates from an earlier resume are not added
        // twice.
        templateList.clear()
        // Any exception while reading the parsed data or binding the cards is caught and printed,
        // so the no-ads toggle below still runs.
        try {
            data.categories?.let {
                // Example: two categories with 3 and 2 templates give templateList 5 items, of
                // which 4 are shown.
                if (it.isNotEmpty()) { // Check if the list is not empty
                    it.forEach { item ->
                        templateList.addAll(item.templates)
                    }
                    val bj = binding!!
                    // Randomly select 4 distinct items
                    val randomPrompts = templateList.shuffled().take(4)
                    // Save the current time as the last time the prompts were changed
                    val editor = appComponent().preferences().prefs.edit()
                    // Saving the time here makes any showRandomPrompts call within the next minute
                    // skip its reshuffle.
                    editor.putLong("key_lasttime_change_prompt", System.currentTimeMillis())
                    editor.apply()
                    randomPrompts.forEachIndexed { index, prompt ->
                        when (index) {
                            0 -> {
                                firstTemplate = prompt
                                bj.samplePrompt1.text = prompt.prompt_name
                                bj.samplePromptDes1.text = firstTemplate.prompt_description
                                Glide.with(requireContext())
                                    .load("https://app.example/prompts" + firstTemplate.prompt_icon)
                                    .placeholder(R.drawable.ic_summarize)
                                    .into(bj.samplePromptIcon1)
                                bj.btnPrompt1.onClick(ChatMainClickAction(this, 0))
                            }
                            1 -> {
                                secondTemplate = prompt
                                bj.samplePrompt2.text = prompt.prompt_name
                                bj.samplePromptDes2.text = secondTemplate.prompt_description
                                Glide.with(requireContext())
                                    .load("https://app.example/prompts" + secondTemplate.prompt_icon)
                                    .placeholder(R.drawable.ic_summarize)
                                    .into(bj.samplePromptIcon2)
                                bj.btnPrompt2.onClick(ChatMainClickAction(this, 7))
                            }
                            2 -> {
                                thirdTemplate = prompt
                                bj.samplePrompt3.text = prompt.prompt_name
                                bj.samplePromptDes3.text = thirdTemplate.prompt_description
                                Glide.with(requireContext())
                                    .load("https://app.example/prompts" + thirdTemplate.prompt_icon)
                                    .placeholder(R.drawable.ic_summarize)
                                    .into(bj.samplePromptIcon3)
                                bj.btnPrompt3.onClick(ChatMainClickAction(this, 14))
                            }
                            3 -> {
                                fourthTemplate = prompt
                                bj.samplePrompt4.text = prompt.prompt_name
                                bj.samplePromptDes4.text = fourthTemplate.prompt_description
                                Glide.with(requireContext())
                                    .load("https://app.example/prompts" + fourthTemplate.prompt_icon)
                                    .placeholder(R.drawable.ic_summarize)
                                    .into(bj.samplePromptIcon4)
                                bj.btnPrompt4.onClick(ChatMainClickAction(this, 16))
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace() // Catching the exception if any nullpointer happen
        }
        // Sets the no-ads button from the stored purchase flag on every resume. It sits outside
        // the try, so a parsing failure does not affect it.
        if (appComponent().preferences().isAppPurchased()) {
            binding!!.btnNoAds.gone()
        } else {
            binding!!.btnNoAds.visible()
        }
    }
}
