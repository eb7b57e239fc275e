/*
 * Builds the app update prompt: inflateBinding checks that each required child view exists and
 * wraps some of them in UpdateAppBinding, and setupViews fills the message from AppConfig and
 * wires the buttons. When forceUpdate is set, only the confirm button stays visible; otherwise
 * close and cancel show too. Confirm opens updateURL, either directly or after an ad, and each
 * button ends in dismissAllowingStateLoss, which runs the onDismiss callback. Setting up the views
 * also stores a preference flag marking that the dialog was shown.
 */
package com.talsania.aiassistant.ui.dialogs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier

import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.fragment.BaseDialogFragment
import com.google.android.material.card.MaterialCardView
import com.mursaat.extendedtextview.AnimatedGradientTextView

import unnamed.AppConfig
import unnamed.BaseViewModel
import unnamed.BindingHolder
import unnamed.PromptActionHandler
import unnamed.SwitchedInitializer
import unnamed.UpdateAppBinding
import unnamed.ViewFinder
import unnamed.click
import unnamed.gone
import unnamed.saveBooleans
import unnamed.visible

class DialogUpdateApp(
    onAccept: SwitchedInitializer,
    private val onDismiss: PromptActionHandler,
) :
    BaseDialogFragment<BaseViewModel, UpdateAppBinding>(BaseViewModel::class) {

    /**
     * onDismiss runs after the base dismissal whenever dismiss() or dismissAllowingStateLoss() is
     * called.
     */
    override fun dismiss() {
        super.dismiss()
        onDismiss.invoke()
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        onDismiss.invoke()
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): BindingHolder {
        // The container is ignored: the layout is inflated with no parent and is not attached, so
        // its own root becomes the dialog's view.
        val view = inflater.inflate(R.layout.dialog_update_app, null, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.animatedGradientTextView
        // Each required view is looked up in a fixed order, and id is advanced before each lookup,
        // so the first missing one falls through to the throw. For example, if btnConfirm is
        // absent, id holds R.id.btnConfirm and the message names that resource. Views that are
        // only checked here, such as imvMain or tv_title, are not passed into the binding.
        if (ViewFinder.findChildViewById<AnimatedGradientTextView>(R.id.animatedGradientTextView, view) != null) {
            id = R.id.btnCancel
            val btnCancel = ViewFinder.findChildViewById<LinearLayout>(R.id.btnCancel, view)
            if (btnCancel != null) {
                id = R.id.btnClose
                val btnClose = ViewFinder.findChildViewById<ImageView>(R.id.btnClose, view)
                if (btnClose != null) {
                    id = R.id.btnConfirm
                    val btnConfirm = ViewFinder.findChildViewById<LinearLayout>(R.id.btnConfirm, view)
                    if (btnConfirm != null) {
                        id = R.id.imvMain
                        if (ViewFinder.findChildViewById<ImageView>(R.id.imvMain, view) != null) {
                            id = R.id.layoutButton
                            if (ViewFinder.findChildViewById<LinearLayout>(R.id.layoutButton, view) != null) {
                                id = R.id.line_topOfButtons
                                if (ViewFinder.findChildViewById<Barrier>(R.id.line_topOfButtons, view) != null) {
                                    id = R.id.tvMessage
                                    val tvMessage = ViewFinder.findChildViewById<TextView>(R.id.tvMessage, view)
                                    if (tvMessage != null) {
                                        id = R.id.tv_title
                                        if (ViewFinder.findChildViewById<TextView>(R.id.tv_title, view) != null) {
                                            id = R.id.txtCancel
                                            if (ViewFinder.findChildViewById<TextView>(R.id.txtCancel, view) != null) {
                                                id = R.id.txtConfirm
                                                if (ViewFinder.findChildViewById<TextView>(R.id.txtConfirm, view) != null) {
                                                    id = R.id.view_contentViewWrapper
                                                    val contentViewWrapper = ViewFinder.findChildViewById<FrameLayout>(
                                                        R.id.view_contentViewWrapper, view
                                                    )
                                                    if (contentViewWrapper != null) {
                                                        id = R.id.view_menuWrapper
                                                        if (ViewFinder.findChildViewById<MaterialCardView>(R.id.view_menuWrapper, view)
                                                            != null
                                                        ) {
                                                            // The root must be a RelativeLayout; any other root
                                                            // type fails this cast with a ClassCastException
                                                            // instead of the missing-view error.
                                                            val rootLayout = view as RelativeLayout
                                                            return UpdateAppBinding(
                                                                rootLayout, btnCancel, btnClose, btnConfirm, tvMessage,
                                                                contentViewWrapper
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; getResourceName turns the numeric id
        // into its package:type/name string for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        // The flag is written as true each time the views are set up, before any button is tapped,
        // so it records that the dialog was shown, not which choice was made.
        getDiComponent().appPreferences().preferences.saveBooleans("key_is_show_dialog_update_app", true)
        binding?.apply {
            // A null updateMessage shows as empty text.
            tvMessage.text = AppConfig.config.updateMessage ?: ""
            // Visibility is set in both branches, so the result depends only on the forceUpdate
            // value at the time setupViews runs.
            if (AppConfig.config.forceUpdate) {
                btnClose.gone()
                btnCancel.gone()
            } else {
                btnClose.visible()
                btnCancel.visible()
            }

            btnConfirm.click {
                // Forced updates, and cases where cannotShowAds is true, open the link at once;
                // otherwise an ad is shown first and the same steps run in onNext.
                if (AppConfig.config.forceUpdate || cannotShowAds()) {
                    try {
                        val intent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.config.updateURL))
                        // NEW_TASK lets the view intent start outside the current task; if no app
                        // handles the URL, the exception is printed and the dialog still
                        // dismisses.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        requireActivity().startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                    // Dismissing here also fires onDismiss through the override above, even in
                    // forced mode.
                    dismissAllowingStateLoss()
                } else showAdsOnClick(requireActivity(), onNext = {
                    try {
                        val intent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.config.updateURL))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        requireActivity().startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                    dismissAllowingStateLoss()
                })
            }
            // Close and cancel act the same way: they dismiss without the state check, which calls
            // onDismiss.
            btnClose.click {
                dismissAllowingStateLoss()
            }

            btnCancel.click {
                dismissAllowingStateLoss()
            }
        }
    }
}
