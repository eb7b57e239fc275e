/*
 * Lets the user choose between two assistant providers, stored as "GOOGLE" or "OPENAI", shown as
 * the cards btnGemini and btnGPT. selectedProvider starts as the saved choice. Card taps change
 * it, restyle both cards and rescale them. It is written to preferences only when Accept is
 * tapped, and then onProviderSelected runs and the dialog closes. Back dismisses without saving,
 * and initData loads a banner ad into layoutAds.
 */
package com.talsania.aiassistant.ui.dialogs

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.fragment.BaseDialogFragment
import com.google.android.material.card.MaterialCardView
import unnamed.AdEventListener
import unnamed.AdFormat
import unnamed.BaseViewModel
import unnamed.DialogChooseAssistantsBinding
import unnamed.RemoteAdConfig
import unnamed.adsLoader
import unnamed.tap

class DialogChooseAssistants :
    BaseDialogFragment<BaseViewModel, DialogChooseAssistantsBinding>(BaseViewModel::class) {

    /**
     * Read from preferences once, when the fragment is constructed. Taps change only this field
     * until Accept persists it, so backing out keeps the old saved choice.
     */
    var selectedProvider: String? = diComponent.preferenceManager().selectedAssistant()
    /**
     * Takes no arguments. A listener reads the new choice from preferences, which Accept writes
     * before invoking this.
     */
    var onProviderSelected: (() -> Unit)? = null
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogChooseAssistantsBinding {
        return DialogChooseAssistantsBinding.inflate(inflater)
    }

    companion object {
        /**
         * Each ObjectAnimator is given only an end value, so it animates from the card's current
         * scale to targetScale over 300 ms. The X and Y animations run together. Because the
         * target is absolute, repeated taps on the same card do not compound the scale.
         */
        fun animateCardScale(card: MaterialCardView, targetScale: Float) {
            val scaleX = ObjectAnimator.ofFloat(card, "scaleX", targetScale)
            val scaleY = ObjectAnimator.ofFloat(card, "scaleY", targetScale)
            scaleX.duration = 300
            scaleY.duration = 300
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(scaleX, scaleY)
            animatorSet.start()
        }

        /**
         * The chosen card grows to 1.1 and the other shrinks to 0.8. For example, tapping btnGPT
         * while btnGemini is chosen animates btnGPT from 0.8 up to 1.1 and btnGemini from 1.1 down
         * to 0.8.
         */
        fun animateSelectedCards(fromCard: MaterialCardView, toCard: MaterialCardView) {
            animateCardScale(fromCard, 1.1f)
            animateCardScale(toCard, 0.8f)
        }
    }

    override fun setupViews() {
        // A null or unrecognised saved value matches neither branch. Both cards then keep their
        // layout styling and scale until one is tapped.
        when (selectedProvider) {
            "GOOGLE" -> {
                animateSelectedCards(binding.btnGemini, binding.btnGPT)
                applyGeminiStyle()
            }

            "OPENAI" -> {
                animateSelectedCards(binding.btnGPT, binding.btnGemini)
                applyOpenAiStyle()
            }
        }

        binding.btnBack.tap {
            dismiss()
        }
        binding.btnGemini.tap {
            selectedProvider = "GOOGLE"
            applyGeminiStyle()
            binding.apply {
                animateSelectedCards(btnGemini, btnGPT)
            }
        }

        binding.btnGPT.tap {
            selectedProvider = "OPENAI"
            applyOpenAiStyle()
            binding.apply {
                animateSelectedCards(btnGPT, btnGemini)
            }
        }

        // With no selection nothing is saved, but onProviderSelected still runs before the
        // dismiss.
        binding.btnAccept.tap {
            selectedProvider?.let {
                diComponent.preferenceManager().saveAssistantChoice(it)
            }

            onProviderSelected?.invoke()

            dismiss()
        }
    }

    override fun initData() {
        val adsLoader = diComponent.adsLoader()
        adsLoader.loadAdsToFrame(
            RemoteAdConfig.getChooseAssistantBannerId(),
            requireActivity(),
            binding.layoutAds,
            AdFormat.BANNER,
            bannerCallBack = object : AdEventListener {}
        )
    }

    /**
     * Sets every colour of both cards, so it gives the same result whatever style was applied
     * before. The GOOGLE card's texts go white and its card and stroke take the plain pair of
     * literal colours. The OPENAI card's texts, background, stroke and inner cards take the
     * highlight colours.
     */
    fun applyOpenAiStyle() {
        binding.apply {
            tvGeminiTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )

            tvGeminiSubtitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )

            tvGeminiCaption.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )

            tvGptTitle.setTextColor(Color.parseColor("#021E23"))
            tvGptSubtitle.setTextColor(Color.parseColor("#021E23"))
            tvGptCaption.setTextColor(Color.parseColor("#021E23"))
        }

        binding.btnGemini.apply {
            setCardBackgroundColor(Color.parseColor("#F5F5F5"))
            setStrokeColor(Color.parseColor("#D2D2D2"))
        }
        binding.btnGPT.apply {
            setCardBackgroundColor(Color.parseColor("#276972"))
            setStrokeColor(Color.parseColor("#69E14B"))
        }


        // Update inner card colors
        binding.cardGeminiInnerA.setCardBackgroundColor(Color.WHITE)
        binding.cardGeminiInnerB.setCardBackgroundColor(Color.WHITE)

        binding.cardGptInnerA.setCardBackgroundColor(Color.parseColor("#021E23"))
        binding.cardGptInnerB.setCardBackgroundColor(Color.parseColor("#021E23"))
    }

    /**
     * Mirrors applyOpenAiStyle with the two cards swapped: the GOOGLE card gets the highlight
     * colours and the OPENAI card gets the plain ones.
     */
    fun applyGeminiStyle() {
        binding.apply {
            tvGptTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )

            tvGptSubtitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )

            tvGptCaption.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )

            tvGeminiTitle.setTextColor(Color.parseColor("#021E23"))
            tvGeminiSubtitle.setTextColor(Color.parseColor("#021E23"))
            tvGeminiCaption.setTextColor(Color.parseColor("#021E23"))
        }

        binding.btnGemini.apply {
            setCardBackgroundColor(Color.parseColor("#276972"))
            setStrokeColor(Color.parseColor("#69E14B"))

        }
        binding.btnGPT.apply {
            setCardBackgroundColor(Color.parseColor("#F5F5F5"))
            setStrokeColor(Color.parseColor("#D2D2D2"))
        }

        // Update inner card colors
        binding.cardGptInnerA.setCardBackgroundColor(Color.WHITE)
        binding.cardGptInnerB.setCardBackgroundColor(Color.WHITE)

        binding.cardGeminiInnerA.setCardBackgroundColor(Color.parseColor("#021E23"))
        binding.cardGeminiInnerB.setCardBackgroundColor(Color.parseColor("#021E23"))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // If the dialog has no window yet, the safe calls skip this and no custom animation is
        // set.
        dialog.window?.attributes?.windowAnimations = R.style.DialogChooseAsissistantAnimation
        return dialog
    }


}
