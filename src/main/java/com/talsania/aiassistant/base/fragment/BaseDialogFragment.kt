package com.talsania.aiassistant.base.fragment

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding
import com.talsania.aiassistant.R
import com.talsania.aiassistant.ui.dialogs.DialogLoading
import kotlin.reflect.KClass
import unnamed.AppComponent2
import unnamed.BaseViewModel2
import unnamed.InsetsHelper
import unnamed.WindowHelper
import unnamed.isNetworkAvailable

/**
 * Base for full-screen dialog fragments. Subclasses supply the binding and setupViews, and may
 * override initData.
 */
abstract class BaseDialogFragment<viewModel : BaseViewModel2, viewBinding : ViewBinding>(viewModelClass: KClass<viewModel>) :
    DialogFragment() {

    val viewModelLazy = createViewModelLazy(viewModelClass, { viewModelStore })

    private var _binding: viewBinding? = null
    val binding: viewBinding get() = _binding!!

    // Named apart on the JVM from getDiComponent() below, which returns the same object.
    @get:JvmName("diComponentValue")
    val diComponent by lazy {
        AppComponent2()
    }

    /**
     * Runs on every start. The transparent background and MATCH_PARENT size replace the dialog
     * window's defaults, so the layout's own root decides what is drawn.
     */
    final override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }


    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init data before setup view
        initData()

        setupViews()

    }

    open fun initData() {}

    abstract fun setupViews()



    fun getDiComponent(): AppComponent2 {
        return diComponent
    }

    protected abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    /**
     * requestFeature must be called before the window gets its content. Doing it here, before the
     * inflated view is returned, keeps that order. The !! means this fragment must be shown as a
     * dialog.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawableResource(R.color.bg_dialog_color)
        dialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        _binding = inflateBinding(inflater, container) as viewBinding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is valid only between onCreateView and onDestroyView; afterwards reading it throws.
        _binding = null
    }


    // Hides the navigation bar while the window is temporarily not focusable
    final override fun onResume() {
        super.onResume()
        dialog?.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        // API 30 and up hide the bars through the insets controller. Older versions use the
        // deprecated flags, where IMMERSIVE_STICKY lets bars show briefly on a swipe and then hide
        // again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowHelper.prepareWindow(dialog?.window!!)
            dialog?.window!!.insetsController!!.hide(WindowInsets.Type.navigationBars())
            InsetsHelper.configureController(dialog?.window!!.insetsController!!)
        } else {
            @Suppress("DEPRECATION")
            dialog?.window!!.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
        // Clearing the flag gives the dialog back key input and focus once the system bars are
        // set.
        dialog?.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    private fun isDialogVisible(): Boolean {
        // The loading dialog is found by its tag, so a call while it is already added does
        // nothing.
        return childFragmentManager.findFragmentByTag("DialogLoading")?.isAdded == true
    }

    fun showLoadingDialog() {
        if (isDialogVisible()) return

        val dialog = DialogLoading()

        dialog.show(childFragmentManager, "DialogLoading")

    }

    fun dismissLoadingDialog() {
        // Does nothing when no loading dialog is present.
        val dialog = childFragmentManager.findFragmentByTag("DialogLoading") as? DialogFragment
        dialog?.dismiss()
    }

    /** Set by the host; the speech dialog's close button runs it. */
    var onCancelListener: (() -> Unit)? = null

    /** True when no interstitial can be shown: premium users get none, and none loads offline. */
    fun cannotShowAds(): Boolean = getDiComponent().prefs().isPremium() || !requireContext().isNetworkAvailable()

    /**
     * Shows an interstitial, then runs [onNext]; [onClose] is for an ad closed early. The ads
     * stand-in never fills, so [onNext] runs at once.
     */
    fun showAdsOnClick(activity: Activity, onNext: () -> Unit, onClose: () -> Unit = {}) = onNext()

    fun showLoading() = showLoadingDialog()

    fun hideLoading() = dismissLoadingDialog()
}

/** The dialog's view model, made on first read (a subclass's own viewModel member wins). */
val <VM : BaseViewModel2, B : ViewBinding> BaseDialogFragment<VM, B>.viewModel: VM get() = viewModelLazy.value
