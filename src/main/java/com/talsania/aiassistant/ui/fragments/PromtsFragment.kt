/*
 * Shows the prompts of one category in one of two grids, chosen by a position taken from the
 * fragment arguments. Position 0 gets a grid whose items can be dragged and swiped, plus an info
 * header. Other positions get a fixed two-column grid with its own span lookup. Both adapters pass
 * item events back to the fragment through callback objects. setupListeners connects the
 * prompt-category preference and three loading LiveData from the view model to handlers. The
 * adapters and the result launcher are lateinit and are only assigned in setupViews, so code that
 * reads them must run after it.
 */
package com.talsania.aiassistant.ui.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.fragment.BaseFragment
import com.talsania.aiassistant.datas.models.ResCategory
import unnamed.ActivityLauncher
import unnamed.AdClickListener
import unnamed.AdViewUtils
import unnamed.Callback
import unnamed.CallbackDispatcher
import unnamed.CallbackDispatcher2
import unnamed.ChatRepository
import unnamed.ClickableItemAdapter
import unnamed.ItemClickListener2
import unnamed.LiveDataObserver
import unnamed.Orientation
import unnamed.PromptAdapter
import unnamed.PromptItemCallback
import unnamed.PromptItemListener
import unnamed.PromptSpanSizeLookup
import unnamed.PromtsBinding
import unnamed.PromtsFragmentLambda
import unnamed.ResultContract
import unnamed.SwipeDirection

class PromtsFragment : BaseFragment<ChatRepository, PromtsBinding>(ChatRepository::class) {
    var categoriesPosition: Int = 0
    lateinit var adapterPromt: ClickableItemAdapter
    lateinit var adapterPromtNoChange: PromptAdapter
    var isLoading = false
    lateinit var goToAddPromt: ActivityLauncher
    /**
     * Because this is lateinit, reading it before assignment throws
     * UninitializedPropertyAccessException, which dismissPopup catches.
     */
    lateinit var popupWindow: PopupWindow
    /**
     * The first grid's layout manager and its column count both use this value, so they always
     * agree. The fixed grid hard-codes 2 instead.
     */
    val spanCount = 2
    var categories: ResCategory.Categories = ResCategory.Categories()
    var promptList: List<Any> = emptyList()
    /**
     * Starts at -1, which is below any valid adapter index.
     */
    var selectedPosition: Int = -1
    var isFirstLoad = true


    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): PromtsBinding {
        return PromtsBinding.inflate(inflater)
    }

    override fun setupViews() {
        binding.apply {
            adapterPromt = ClickableItemAdapter(
                PromtsFragmentLambda(this@PromtsFragment, 4),
                Callback(this@PromtsFragment, 4),
                CallbackDispatcher2(this@PromtsFragment, 2)::invoke,
                PromptItemCallback(25)
            )

            rcvPrompt.apply {
                layoutManager = GridLayoutManager(activity, spanCount)
                adapter = adapterPromt
                orientation = Orientation.GRID_LIST_WITH_HORIZONTAL_SWIPING
                numOfColumnsPerRowInGridList = spanCount
                itemLayoutId = R.layout.item_promts_main
                dividerDrawableId = null
                // A long press starts a drag, and the four calls below enable swiping up, down,
                // left and right. The null fields after them mean nothing is drawn behind a swiped
                // item.
                longPressToStartDragging = true
                setSwipeDirectionSupport(SwipeDirection.DOWN)
                setSwipeDirectionSupport(SwipeDirection.LEFT)
                setSwipeDirectionSupport(SwipeDirection.RIGHT)
                setSwipeDirectionSupport(SwipeDirection.UP)
                behindSwipedItemBackgroundColor = null
                behindSwipedItemBackgroundSecondaryColor = null
                behindSwipedItemIconDrawableId = null
                behindSwipedItemIconSecondaryDrawableId = null
                behindSwipedItemLayoutId = null
                behindSwipedItemSecondaryLayoutId = null
                dragListener = PromptItemListener(this@PromtsFragment)
            }

            adapterPromtNoChange = PromptAdapter(PromtsFragmentLambda(this@PromtsFragment, 5))

            rcvPromptNoChange.apply {

                // PromptSpanSizeLookup, which holds the fragment, decides how many of the 2
                // columns each position occupies.
                layoutManager = GridLayoutManager(requireContext(), 2).apply {
                    spanSizeLookup = PromptSpanSizeLookup(this@PromtsFragment)
                }
                adapter = adapterPromtNoChange
                // Declares that the list's own size does not depend on adapter content, so item
                // changes do not re-measure the RecyclerView itself.
                setHasFixedSize(true)
            }

            // registerForActivityResult must be called before the fragment reaches STARTED, so
            // this belongs in setup and not in a click handler.
            goToAddPromt = registerForActivityResult(
                ResultContract(1),
                CallbackDispatcher(this@PromtsFragment, 25)::onActivityResult
            )
            // The "categoriesEnum" argument must be present and of this type. The cast to a
            // non-null type throws if it is missing or different.
            categories = (arguments?.get("categoriesEnum")) as ResCategory.Categories
            categoriesPosition = arguments?.getInt("categoriesPosition") ?: 0
            // The first category uses the draggable list, the others the fixed one
            if (categoriesPosition == 0) {
                AdViewUtils.show(binding.layoutInfo)
                AdViewUtils.show(binding.rcvPrompt)
                AdViewUtils.hide(binding.rcvPromptNoChange)
            } else {
                AdViewUtils.hide(binding.layoutInfo)
                AdViewUtils.hide(binding.rcvPrompt)
                AdViewUtils.show(binding.rcvPromptNoChange)
            }
            binding.layoutInfo.setOnClickListener(AdClickListener())
        }
    }

    override fun setupListeners() {
        // All four observers use the fragment itself as lifecycle owner, not its view. They
        // therefore receive values while the fragment is at least STARTED and are removed only
        // when it is destroyed.
        getDiComponent().preferenceStore.categoryPromptLiveData().observe(
            this,
            LiveDataObserver(PromtsFragmentLambda(this, 0), 14)
        )
        getViewModel().loadingPromptLike.observe(
            this,
            LiveDataObserver(PromtsFragmentLambda(this, 1), 14)
        )
        getViewModel().loadingPromptCreate.observe(
            this,
            LiveDataObserver(PromtsFragmentLambda(this, 2), 14)
        )
        getViewModel().loadingPromptReorder.observe(
            this,
            LiveDataObserver(PromtsFragmentLambda(this, 3), 14)
        )
    }

    /**
     * Catching Exception also covers the case where popupWindow was never set. Calling this with
     * no popup then only prints a stack trace.
     */
    fun dismissPopup() {
        try {
            if (popupWindow.isShowing) popupWindow.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun setLayoutGravity(layout: LinearLayout, gravity: Int) {
            // The cast requires the layout's parent to be a LinearLayout, otherwise it throws
            // ClassCastException. Assigning the params back requests a new layout, so the new
            // gravity takes effect.
            val layoutParams = layout.layoutParams as LinearLayout.LayoutParams
            layoutParams.gravity = gravity
            layout.layoutParams = layoutParams
        }
    }

}
