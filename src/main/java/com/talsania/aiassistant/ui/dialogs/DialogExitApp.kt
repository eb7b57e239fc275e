/*
 * Shows a confirm-or-cancel dialog in which only the confirm button runs the onAccept action, and
 * each way out closes it with dismissAllowingStateLoss. inflateBinding builds the view binding by
 * hand. It inflates dialog_exit_app, checks in a fixed order that each required child is present,
 * and returns a DialogExitAppBinding built from the root, both buttons and the content wrapper. If
 * a child is absent it throws an exception naming that child. setupViews then reads the buttons
 * and root from binding to attach the click listeners.
 */
package com.talsania.aiassistant.ui.dialogs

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

import unnamed.BaseViewModel
import unnamed.BindingHolder
import unnamed.DialogExitAppBinding
import unnamed.MainActivityAction
import unnamed.SwitchedInitializer
import unnamed.DismissAction
import unnamed.ViewLookup
import unnamed.ViewUtils2

/**
 * onAccept is kept as a property because it is needed only later, when the confirm listener runs.
 */
class DialogExitApp(private val onAccept: MainActivityAction, onDismiss: DismissAction) :
    BaseDialogFragment<BaseViewModel, DialogExitAppBinding>(BaseViewModel::class) {


    override fun setupViews() {
        binding.apply {
            // Cancel only closes. dismissAllowingStateLoss still works after the host's state has
            // been saved, where plain dismiss would throw IllegalStateException.
            ViewUtils2.setClickListener(btnCancel) {
                dismissAllowingStateLoss()
            }

            ViewUtils2.setClickListener(btnConfirm) {
                // The action runs first and the dialog closes second, so onAccept is called while
                // this dialog is still showing; if it throws, the dismiss below is never reached.
                onAccept()
                dismissAllowingStateLoss()
            }

            // A click that reaches the root view closes the dialog as cancel does, without calling
            // onAccept.
            ViewUtils2.setClickListener(viewRoot) {
                dismissAllowingStateLoss()
            }
        }

    }

    override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): BindingHolder {
        // Inflated with no parent and attachToRoot false, so the returned view is the layout's own
        // root, not yet placed in any hierarchy.
        val view = layoutInflater.inflate(R.layout.dialog_exit_app, null, false)
        // Every required child must be present; the id of the first missing one is reported
        var missingId = R.id.animatedGradientTextView
        // Each check is nested inside the previous one, and missingId is set just before each
        // lookup, so a failed lookup leaves missingId naming that child. For example, if
        // tv_message is absent the chain stops at its check with missingId = R.id.tv_message.
        // Views checked but not kept only have to exist.
        if ((ViewLookup.findChildViewById(R.id.animatedGradientTextView, view) as AnimatedGradientTextView?) != null) {
            missingId = R.id.btnCancel
            // The nullable cast gives null for an absent child, but a child of another type throws
            // ClassCastException instead of reaching the missing-view error.
            val btnCancel = ViewLookup.findChildViewById(R.id.btnCancel, view) as LinearLayout?
            if (btnCancel != null) {
                missingId = R.id.btnConfirm
                val btnConfirm = ViewLookup.findChildViewById(R.id.btnConfirm, view) as LinearLayout?
                if (btnConfirm != null) {
                    missingId = R.id.imvMain
                    if ((ViewLookup.findChildViewById(R.id.imvMain, view) as ImageView?) != null) {
                        missingId = R.id.layoutButton
                        if ((ViewLookup.findChildViewById(R.id.layoutButton, view) as LinearLayout?) != null) {
                            missingId = R.id.line_topOfButtons
                            // line_topOfButtons must be a ConstraintLayout Barrier for this cast
                            // to pass.
                            if ((ViewLookup.findChildViewById(R.id.line_topOfButtons, view) as Barrier?) != null) {
                                missingId = R.id.tv_message
                                if ((ViewLookup.findChildViewById(R.id.tv_message, view) as TextView?) != null) {
                                    missingId = R.id.tv_title
                                    if ((ViewLookup.findChildViewById(R.id.tv_title, view) as TextView?) != null) {
                                        missingId = R.id.txtCancel
                                        if ((ViewLookup.findChildViewById(R.id.txtCancel, view) as TextView?) != null) {
                                            missingId = R.id.txtConfirm
                                            if ((ViewLookup.findChildViewById(R.id.txtConfirm, view) as TextView?) != null) {
                                                missingId = R.id.view_contentViewWrapper
                                                // The content wrapper is the only non-button child
                                                // kept, and it goes into the binding.
                                                val viewContentViewWrapper =
                                                    ViewLookup.findChildViewById(R.id.view_contentViewWrapper, view) as FrameLayout?
                                                if (viewContentViewWrapper != null) {
                                                    missingId = R.id.view_menuWrapper
                                                    if ((ViewLookup.findChildViewById(R.id.view_menuWrapper, view) as MaterialCardView?) != null) {
                                                        // Reached only when all twelve lookups succeeded;
                                                        // this cast throws ClassCastException if the layout
                                                        // root is not a RelativeLayout.
                                                        val viewRoot = view as RelativeLayout
                                                        // The same RelativeLayout is passed in both the
                                                        // first and the last position.
                                                        return DialogExitAppBinding(
                                                            viewRoot,
                                                            btnCancel,
                                                            btnConfirm,
                                                            viewContentViewWrapper,
                                                            viewRoot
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
        // Reached when any lookup returned null. getResourceName turns the int id into its full
        // resource name, so the message names the absent child instead of giving a bare number.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
