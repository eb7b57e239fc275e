/*
 * Shows past group-chat conversations with pull-to-refresh, a native ad and a popup window.
 * setupViews builds the adapter and list, then calls refreshConversation, which asks the view
 * model for chats only when no conversation data is stored. The observers registered in
 * setupListeners follow purchase state, view-model loading flags and the stored conversation data.
 * onConversationDeleted removes a conversation from both local lists, identified through
 * selectedConversation, which must be set before the call.
 */
package com.talsania.aiassistant.ui.fragments.mainactivities

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.fragment.BaseFragment
import unnamed.BooleanPreferenceLiveData
import unnamed.AdEventListener
import unnamed.DelayedBindingTask
import unnamed.FragmentHistoryGroupChatBinding
import unnamed.FragmentItemAction
import unnamed.GroupChatAdapter
import unnamed.HistoryClickHandler
import unnamed.HistoryListener
import unnamed.HistoryObserver
import unnamed.ItemSelectAction
import unnamed.MainViewModel
import unnamed.NativeAdSize
import unnamed.frameAdsLoader
import unnamed.ObserverAdapter
import unnamed.RefreshAction
import unnamed.ResultContract
import unnamed.ActivityLauncher
import unnamed.HistoryGroupChatResultHandler
import unnamed.StringPreferenceLiveData
import unnamed.onClick
import unnamed.visible
import com.talsania.aiassistant.datas.models.ConversationData

class HistoryGroupChatFragment :
    BaseFragment<MainViewModel, FragmentHistoryGroupChatBinding>(
        MainViewModel::class
    ) {
    lateinit var pickerLauncher: ActivityLauncher
    lateinit var adapterGroupChat: GroupChatAdapter

    var currentPage = 0

    var isLoading = false

    companion object {
        @JvmStatic
        fun LinearLayout.alignLayoutEnd() {
            val params = layoutParams as LinearLayout.LayoutParams
            params.gravity = Gravity.END
            layoutParams = params
        }
    }

    lateinit var popupWindow: PopupWindow
    val conversationItems = ArrayList<Any>()
    val historyList = ArrayList<Any>()

    val pageSize = 15

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentHistoryGroupChatBinding {
        return FragmentHistoryGroupChatBinding.inflate(inflater)
    }

    override fun setupViews() {
        // registerForActivityResult must be called before the fragment is started, so the launcher
        // is registered first.
        pickerLauncher = registerForActivityResult(ResultContract(1), HistoryGroupChatResultHandler(this))

        adapterGroupChat = GroupChatAdapter(FragmentItemAction(this, 18), ItemSelectAction(this, 1))
        val fj = binding!!
        fj.scrollHistory.setOnScrollChangeListener(HistoryListener(this))
        fj.rcHistoryChat.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adapterGroupChat
        }
        refreshConversation()
        val fj2 = binding!!
        fj2.layoutPremium.onClick(HistoryClickHandler(this, 1))
        fj2.btnSettingApp.onClick(HistoryClickHandler(this, 2))
        fj2.swipeHistory.setOnRefreshListener(RefreshAction(15, this, fj2))
    }

    override fun setupListeners() {
        BooleanPreferenceLiveData(appComponent().preferences().prefs, "isAppPurchased")
            .observe(this, ObserverAdapter(HistoryObserver(this, 1), 10))
        viewModel.loadingGroupChat
            .observe(this, ObserverAdapter(HistoryObserver(this, 2), 10))
        StringPreferenceLiveData(appComponent().preferences().prefs, "data_conversation_key")
            .observe(this, ObserverAdapter(HistoryObserver(this, 3), 10))
        viewModel.isLoading.observe(this, ObserverAdapter(HistoryObserver(this, 4), 10))
    }

    fun dismissPopup() {
        // popupWindow is lateinit, so reading it before assignment throws, and the catch turns the
        // call into a no-op.
        try {
            if (popupWindow.isShowing) popupWindow.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showBanner() {
        // Unlike the chat screen, this screen loads the FIX native size into layoutAds.
        appComponent().frameAdsLoader.loadAdsToPosition(
            "native",
            requireActivity(),
            binding!!.layoutAds,
            NativeAdSize.FIX,
            getString(R.string.native_home),
            AdEventListener(24)
        )
    }

    // Loads the conversations when none is stored yet
    fun refreshConversation() {
        // Both a null and an empty stored value trigger the load. Once conversation data is
        // stored, the call does nothing.
        if (appComponent().preferences().prefs.getString("data_conversation_key", "").isNullOrEmpty()) {
            val fj = binding!!
            fj.swipeHistory.isRefreshing = true
            viewModel.getGroupChats()
            // The refresh spinner is started here, and a task bound to the binding is posted to
            // mainHandler to run 3000 ms later.
            mainHandler.postDelayed(DelayedBindingTask(fj, 1), 3000L)
        }
    }

    /** The chat launcher under the name LambdaDispatcher branch 17 uses. */
    val launcherChatActivity: ActivityLauncher get() = pickerLauncher

    /** The conversation whose row menu was opened last. */
    var selectedConversation: ConversationData? = null

    /**
     * Called by TaggedHolder.deleteConversation right after the delete is sent: the conversation
     * leaves the lists at once.
     */
    fun onConversationDeleted() {
        // With nothing selected, the call returns at once. selectedConversation is cleared at the
        // end, so a repeated call does nothing.
        val deleted = selectedConversation ?: return
        // Every item in both lists is cast to ConversationData, so a list holding any other type
        // throws here. Example: ids a, b and c with b selected leave a and c.
        historyList.removeAll { (it as ConversationData).conversationId == deleted.conversationId }
        conversationItems.removeAll { (it as ConversationData).conversationId == deleted.conversationId }
        // A fresh copy is passed, so the adapter does not share the fragment's conversationItems
        // list.
        adapterGroupChat.setItems(ArrayList(conversationItems))
        // The empty view is only ever shown here, never hidden.
        if (conversationItems.isEmpty()) binding.layoutEmptyView.visible()
        selectedConversation = null
    }
}
