/*
 * Runs the main prompt screen: a horizontal category strip, a drag-and-swipe prompt grid, a fixed
 * prompt grid, a pull-to-refresh layout and a row of debounced action buttons. setupViews builds
 * the adapters and layouts and registers result launchers. It then shows either an update dialog
 * or the first-open dialogs, and clears device state when the build info changes. initData loads a
 * native ad into the ad slot, and setupListeners subscribes numbered fragment callbacks to
 * view-model and preference LiveData. Shared fields such as templates, prompts and selectedIndex
 * live on the fragment, which is passed as `this` into every callback object.
 */
package com.talsania.aiassistant.ui.fragments.mainactivities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.content.edit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.fragment.BaseFragment
import com.talsania.aiassistant.datas.models.ResCategory
import com.talsania.aiassistant.ui.customview.dragdropswiperecyclerview.DragDropSwipeRecyclerView
import com.talsania.aiassistant.ui.dialogs.DialogAskPermissionOverlay
import com.talsania.aiassistant.ui.dialogs.DialogUpdateApp
import com.talsania.aiassistant.ui.services.pref.AppPref

import unnamed.ActivityLauncher
import unnamed.AdEventListener
import unnamed.AdType
import unnamed.AppConfigHolder
import unnamed.BindingClickAction
import unnamed.BooleanPrefLiveData
import unnamed.Callback
import unnamed.CallbackDispatcher2
import unnamed.CategoryAdapter
import unnamed.CategorySelectedCallback
import unnamed.MainViewModel
import unnamed.ClickableItemAdapter
import unnamed.CoroutineUtils
import unnamed.DelayedTask
import unnamed.DeviceResetHelper
import unnamed.FloatingStateManager
import unnamed.FragmentBindingAction
import unnamed.FragmentCallback
import unnamed.FragmentResultHandler
import unnamed.ItemClickListener2
import unnamed.LiveDataObserver
import unnamed.MainPromptActions
import unnamed.MainPromptBinding
import unnamed.NativeAdSize
import unnamed.NotificationParams
import unnamed.Orientation
import unnamed.PromptAdapter
import unnamed.MainPromptItemListener
import unnamed.PromptActionHandler
import unnamed.PromptRefreshListener
import unnamed.StartForResultContract
import unnamed.SwipeDirection
import unnamed.SwitchedInitializer
import unnamed.TaggedHolder
import unnamed.TooltipDialog
import unnamed.clickWithDebounce
import unnamed.frameAdsLoader
import unnamed.hide
import unnamed.show

class MainPromtFragment : BaseFragment<MainViewModel, MainPromptBinding>(MainViewModel::class) {
    /**
     * Passed once to the category adapter in setupViews, so it starts out as an empty list.
     */
    val templates = ArrayList<ResCategory.Categories>()
    /**
     * Used as the span count of both staggered grids and as numOfColumnsPerRowInGridList, so
     * changing it keeps the two grids matched.
     */
    val columnCount = 2
    var category: ResCategory.Categories = ResCategory.Categories()
    var prompts: List<ResCategory.Templates> = emptyList()
    /**
     * NO_POSITION (-1) means no prompt is selected yet.
     */
    var selectedIndex: Int = RecyclerView.NO_POSITION
    var isFirstLoad = true

    /**
     * Registered while the fragment is being constructed, which the Activity Result API permits
     * before the fragment reaches CREATED.
     */
    val overlayPermissionLauncher: ActivityLauncher =
        registerForActivityResult(StartForResultContract(1), FragmentResultHandler(this, 2))

    init {
        // Launcher registered without being kept
        registerForActivityResult(StartForResultContract(1), FragmentResultHandler(this, 3))
    }

    /**
     * These lateinit fields throw UninitializedPropertyAccessException if they are read before
     * they are assigned. The adapters are assigned in setupViews.
     */
    lateinit var adapterCatePromts: CategoryAdapter
    var isPremiumTooltipShown = false
    lateinit var adapterPromt: ClickableItemAdapter
    lateinit var adapterPromtNoChange: PromptAdapter
    lateinit var popupWindow: PopupWindow

    lateinit var launcherChatActivity: ActivityLauncher
    lateinit var goToAddPromt: ActivityLauncher
    var pendingCount = 0
    var isTooltipShown = false

    /**
     * Nullable. setupViews creates it and wires its accept and deny buttons to handler values 8
     * and 9.
     */
    var askPermissionDialog: DialogAskPermissionOverlay? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MainPromptBinding {
        return MainPromptBinding.inflate(inflater,)
    }
    override fun setupViews() {
        // FragmentResultHandler gets 0 here, 1 for goToAddPromt, 2 for the overlay launcher and 3
        // in init, so each launcher has its own value.
        launcherChatActivity = registerForActivityResult(StartForResultContract(1), FragmentResultHandler(this, 0))
        askPermissionDialog = DialogAskPermissionOverlay().apply {
            onAcceptCallback = PromptActionHandler(this@MainPromtFragment, 8)
            onDenyCallback = PromptActionHandler(this@MainPromtFragment, 9)
        }
        adapterCatePromts = CategoryAdapter(CategorySelectedCallback(this, binding))
        binding.categoriesRecycler.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = adapterCatePromts
            // The first list submitted is the empty templates list.
            adapterCatePromts.submitList(templates)
        }
        // Four separate callbacks go to the item adapter, one of them as a function reference to
        // CallbackDispatcher2.invoke.
        adapterPromt = ClickableItemAdapter(
            FragmentCallback(this, 6),
            ItemClickListener2(this, 2),
            CallbackDispatcher2(this, 1)::invoke,
            Callback(7)
        )
        // The grid scrolls vertically, starts dragging on a long press and accepts swipes in all
        // four directions.
        binding.rcvPrompt.apply {
            layoutManager = StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL)
            adapter = adapterPromt
            orientation = Orientation.GRID_LIST_WITH_HORIZONTAL_SWIPING
            numOfColumnsPerRowInGridList = columnCount
            itemLayoutId = R.layout.item_promts_main

            dividerDrawableId = null
            longPressToStartDragging = true

            setSwipeDirectionSupport(SwipeDirection.DOWN)
            setSwipeDirectionSupport(SwipeDirection.LEFT)
            setSwipeDirectionSupport(SwipeDirection.RIGHT)
            setSwipeDirectionSupport(SwipeDirection.UP)

            // Every behind-swipe colour, icon and layout is set to null instead of a resource.
            behindSwipedItemBackgroundColor = null
            behindSwipedItemBackgroundSecondaryColor = null
            behindSwipedItemIconDrawableId = null
            behindSwipedItemIconSecondaryDrawableId = null
            behindSwipedItemLayoutId = null
            behindSwipedItemSecondaryLayoutId = null

            dragListener = MainPromptItemListener(this@MainPromtFragment)
        }

        // setHasFixedSize(true) tells RecyclerView that adapter changes do not change this grid's
        // own size.
        adapterPromtNoChange = PromptAdapter(FragmentCallback(this, 7))
        binding.rcvPromptNoChange.apply {
            layoutManager = StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL)
            adapter = adapterPromtNoChange
            setHasFixedSize(true)
        }
        val currentInfo = AppConfigHolder.config
        // The update dialog needs three things: the shown flag is false, the config's
        // lastVersionCode is above 21 and showUpdate is true. For example, 25 with showUpdate true
        // shows the dialog, while 21 falls through to checkFirstOpenDialogs. The two dialog paths
        // never both run in the same setup.
        if (!getDiComponent().preferenceStore.sharedPreferences.getBoolean("key_is_show_dialog_update_app",false) && 21 < currentInfo.lastVersionCode  && currentInfo.showUpdate) {
            val dialogUpdateApp = DialogUpdateApp(
                SwitchedInitializer(5),
                PromptActionHandler(this, 2)
            )
            dialogUpdateApp.show(parentFragmentManager, dialogUpdateApp.tag)
        }
        else{
            checkFirstOpenDialogs()
        }

        // Reset device-specific state when the device fingerprint changes
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val sdkInt = Build.VERSION.SDK_INT
        // Builds a comma-joined fingerprint like "Maker,Model,34" to compare with the value saved
        // in AppPref.
        val deviceInfo = "$manufacturer,$model,$sdkInt"
        DeviceResetHelper.instance.value
        // Reset runs only on an SDK of 31 or higher for the two manufacturer names below, or on
        // SDK 34 or higher for any device. A changed fingerprint on SDK 33 from any other maker
        // resets nothing.
        if (deviceInfo != AppPref.lastDeviceInfo) {
            if (manufacturer!!.contains("Xiaomi", ignoreCase = true) && sdkInt >= 31) {
                DeviceResetHelper.reset()
            } else if (manufacturer.contains("Blackshark", ignoreCase = true) && sdkInt >= 31) {
                DeviceResetHelper.reset()
            } else if (sdkInt >= 34) {
                DeviceResetHelper.reset()
            }
        }
        // Saved whether or not a reset ran, so the same fingerprint never triggers a reset on a
        // later launch.
        AppPref.lastDeviceInfo = deviceInfo

        // A null stored value becomes empty, and only an empty cache triggers a category fetch.
        val catData = getDiComponent().preferenceStore.sharedPreferences.getString("category_prompt_key","") ?: ""
        if (catData.isEmpty()) {
            getViewModel().getCategories()

        }
        goToAddPromt = registerForActivityResult(StartForResultContract(1), FragmentResultHandler(this, 1))

        // Every button below goes through clickWithDebounce to limit rapid repeat taps.
        binding.swipeRefreshLayout.setOnRefreshListener(PromptRefreshListener(17, this, binding))

        binding.btnStartService.clickWithDebounce(FragmentBindingAction(this, binding, 0))
        binding.switchService.clickWithDebounce(BindingClickAction(binding, 2))
        binding.btnSettingApp.clickWithDebounce(PromptActionHandler(this, 3))
        binding.btnAskPics.clickWithDebounce(PromptActionHandler(this, 4))
        binding.btnAnalyze.clickWithDebounce(PromptActionHandler(this, 5))
        binding.btnFindOnline.clickWithDebounce(BindingClickAction(binding, 0))
        binding.btnWorkPDF.clickWithDebounce(PromptActionHandler(this, 0))
        binding.btnNoAds.clickWithDebounce(BindingClickAction(binding, 1))
        binding.layoutCountAskAI.clickWithDebounce(PromptActionHandler(this, 1))
    }
    override fun initData() {
        val adType = AdType.ADAPTIVE_BANNER
        // Loads a small native ad into layoutAds, using the native_home string resource as the
        // last text argument.
        getDiComponent().frameAdsLoader.loadAdsToPosition(
            "native",
            requireActivity(),
            binding.layoutAds,
            NativeAdSize.SMALL,
            getString(R.string.native_home),
            AdEventListener(24)
        )
    }

    override fun setupListeners() {
        // Every observer here is tied to the fragment's own lifecycle and dispatches through
        // FragmentCallback with a distinct number.
        getViewModel().loadingCategories.observe(this@MainPromtFragment, LiveDataObserver(FragmentCallback(this, 8), 13))

        val categories = getDiComponent().preferenceStore.categoryPromptLiveData()
        categories.observe(this@MainPromtFragment, LiveDataObserver(FragmentCallback(this, 9), 13))

        // A boolean preference is wrapped as LiveData here, and likewise for the service-enabled
        // and purchase keys below.
        BooleanPrefLiveData(getDiComponent().preferenceStore.sharedPreferences, "is_service_running_key").observe(this@MainPromtFragment, LiveDataObserver(FragmentCallback(this, 10), 13))

        BooleanPrefLiveData(getDiComponent().preferenceStore.sharedPreferences, "is_service_enable_key")
            .observe(this@MainPromtFragment, LiveDataObserver(FragmentCallback(this, 11), 13))

        BooleanPrefLiveData(getDiComponent().preferenceStore.sharedPreferences, "isAppPurchased").observe(this@MainPromtFragment, LiveDataObserver(FragmentCallback(this, 0), 13))

        // A second observer on the same categories LiveData, so every emitted value reaches both
        // callback 9 and callback 1.
        categories.observe(this@MainPromtFragment, LiveDataObserver(FragmentCallback(this, 1), 13))

        getViewModel().loadingPromptLike.observe(this@MainPromtFragment, LiveDataObserver(FragmentCallback(this, 2), 13))
        getViewModel().loadingPromptCreate.observe(this@MainPromtFragment, LiveDataObserver(FragmentCallback(this, 3), 13))

        getViewModel().loadingPromptReorder.observe(this@MainPromtFragment, LiveDataObserver(FragmentCallback(this, 4), 13))

        getViewModel().deletedPrompts.observe(this@MainPromtFragment, LiveDataObserver(FragmentCallback(this, 5), 13))
    }

    /**
     * Mutates the list it is given. It inserts the "plus_promt" placeholder at index 0 only when
     * no item already has that id. For example, [A, B] becomes [plus, A, B], and a second call
     * leaves it unchanged. It needs an attached context for its strings.
     */
    fun addPlusPromptIfMissing(list: ArrayList<ResCategory.Templates>) {
        val hasPlusPrompt = list.any { it.prompt_id == "plus_promt" }
        if (!hasPlusPrompt) {
            list.add(
                0,
                ResCategory.Templates(
                    prompt_id = "plus_promt",
                    prompt_name = requireContext().getString(R.string.add_prompts),
                    prompt_description = requireContext().getString(R.string.add_prompts_to_your_liking),
                    liked = false,
                    is_from_app = false,
                    created_by = "admin"
                )
            )
        }
    }
    fun requestOverlayPermission() {
        // The package URI opens the overlay settings page for this app.
        val intent =
            Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${requireContext().packageName}")
            )
        // The flag is set before launching, so it is already true when the result comes back.
        CoroutineUtils.isOverlayRequested = true
        try {
            overlayPermissionLauncher.launch(intent)
        }
        catch (e: ActivityNotFoundException) {
            // If no activity handles the overlay action, it falls back to the general application
            // settings screen.
            overlayPermissionLauncher.launch(Intent(Settings.ACTION_APPLICATION_SETTINGS))
        }
    }

    override fun onResume() {
        super.onResume()
        val isOverlayGranted = FloatingStateManager.getInstance().isRunning
        // Writes the live floating-window state into the preference that setupListeners observes
        // under is_service_running_key.
        getDiComponent().preferenceStore.setServiceRunning(isOverlayGranted)
        mainHandler.postDelayed(DelayedTask(10), 2000)
        if (getDiComponent().preferenceStore.isPremium()) {
            binding.btnNoAds.hide()
        }
        else{
            binding.btnNoAds.show()
        }


        // The premium tooltip needs the shown flag unset and at least one chat use.
        // isPremiumTooltipShown stops a second post within this fragment instance, so the second
        // and later resumes skip it.
        if (!getDiComponent().preferenceStore.sharedPreferences.getBoolean("key_is_show_tool_tip_premium_feature",false) && getDiComponent().preferenceStore.sharedPreferences.getInt("key_count_use_chat_in_app",0) >= 1) {
            if (!isPremiumTooltipShown) {
                isPremiumTooltipShown = true
                mainHandler.postDelayed(MainPromptActions(this, 4), 1000)
            }
        }

    }

    fun dismissTooltip() {
        // The broad catch also absorbs the exception thrown when the lateinit popupWindow has
        // never been assigned.
        try {
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Requires view holders at adapter positions 0 and 1 to be laid out; otherwise the !! calls
     * throw a NullPointerException. Two tooltips are built, but only the second is shown here. Its
     * dismiss listener holds the first tooltip.
     */
    fun showTooltips(binding : DragDropSwipeRecyclerView) {
        val listener = NotificationParams(this, 25)
        val location = IntArray(2)
        binding.findViewHolderForAdapterPosition(1)!!.itemView.getLocationInWindow(location)

        // Tooltip: pre-made prompts
        val tooltipDialog = TooltipDialog(requireContext(), requireActivity())
        tooltipDialog.setTitle(binding.context.getString(R.string.use_pre_made_prompts_for_various_tasks_and_workflows))

        // Anchor at the horizontal center of the second item
        TooltipDialog.positionTooltip(
            tooltipDialog,
            location[0] + binding.findViewHolderForAdapterPosition(1)!!.itemView.width / 2,
            location[1]
        )

        tooltipDialog.dismissListener = listener
        tooltipDialog.addHighlightedView(binding.findViewHolderForAdapterPosition(1)!!.itemView)

        // Tooltip: Create Prompt
        val secondItemLocation = IntArray(2)
        binding.findViewHolderForAdapterPosition(1)!!.itemView.getLocationInWindow(secondItemLocation)

        val secondTooltip = TooltipDialog(requireContext(), requireActivity())
        secondTooltip.setTitle(binding.context.getString(R.string.create_custom_prompts_tailored_to_your_preferences))
        TooltipDialog.positionTooltip(
            secondTooltip,
            secondItemLocation[0] + binding.findViewHolderForAdapterPosition(0)!!.itemView.width / 2,
            secondItemLocation[1] - binding.findViewHolderForAdapterPosition(0)!!.itemView.height
        )

        secondTooltip.dismissListener = TaggedHolder(27,this,tooltipDialog)
        secondTooltip.addHighlightedView(binding.findViewHolderForAdapterPosition(0)!!.itemView)
        // The create-prompt tooltip shows only while its flag in preferences is still false.
        if (!getDiComponent().preferenceStore.sharedPreferences.getBoolean("key_is_show_tooltip_add_prompt",false)) {
            secondTooltip.show()
        }


    }

    /**
     * On the first ever call, it stores the flag and then posts action 1 after 500 ms. On later
     * calls, it posts action 2 after 1000 ms, but only while the premium-on-open flag is unset and
     * the user is not premium.
     */
    fun checkFirstOpenDialogs(){
        val isGenerateKey = getDiComponent().preferenceStore.sharedPreferences.getBoolean("key_is_show_dialog_ask_permission_first_open_app", false)
        if (!isGenerateKey) {
            // The flag is written before the post, so the first-open action is never scheduled
            // twice, even if the fragment is gone before it runs.
            getDiComponent().preferenceStore.sharedPreferences.edit {
                putBoolean("key_is_show_dialog_ask_permission_first_open_app", true)
            }
            mainHandler.postDelayed(MainPromptActions(this, 1), 500)
        }
        else if (!getDiComponent().preferenceStore.sharedPreferences.getBoolean("key_is_show_premium_when_open_app", false) && !getDiComponent().preferenceStore.isPremium()) {
            mainHandler.postDelayed(MainPromptActions(this, 2), 1000)
        }
    }

    companion object {
        @JvmStatic
        fun setLayoutGravity(layout: LinearLayout, gravity: Int) {
            // The cast only succeeds when the layout sits in a LinearLayout parent. Any other
            // LayoutParams type throws ClassCastException. Assigning the params back makes the
            // view apply the new gravity.
            val params = layout.layoutParams as LinearLayout.LayoutParams
            params.gravity = gravity
            layout.layoutParams = params
        }
    }
}
